/*
 * Base for fragments paired with a presenter. onAttach stores the activity and passes the
 * arguments to initIntent; onCreateView inflates the layout once, wraps it in a new FrameLayout,
 * registers with EventBus and binds views; onViewCreated creates and attaches the presenter.
 * onActivityCreated runs initView, initData and initListener on first entry and afterwards only
 * when isReLoadView returns true. onDestroy detaches the presenter and unregisters, and the state
 * calls reduce to showing or hiding the loading view.
 */
package com.xm.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends IBasePresenter> extends Fragment implements IBaseView {

    protected T mPresenter;
    /**
     * A new wrapper on each onCreateView; the views of initLayout sit inside it.
     */
    protected FrameLayout mLayout;
    protected Activity mContext;
    /**
     * Inflated once and reused when the view is recreated, so the same view objects come back
     * after onCreateView runs again.
     */
    protected View mRootView;
    protected boolean isReFreshView = false;
    /**
     * True until the first onActivityCreated, which always loads the views once.
     */
    protected boolean isFirstEnter = true;

    private final int DURATION = 3;

    protected abstract int initLayout();

    protected abstract void createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initButterKnife(View view);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        initIntent(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = new FrameLayout(mContext);
        if (mRootView == null) {
            // container is passed only for layout params; attachToRoot is false because the view
            // goes into mLayout instead.
            mRootView = inflater.inflate(initLayout(), container, false);
        } else {
            // A recreated view: the kept root moves from the old wrapper into the new one.
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        mLayout.addView(mRootView);
        // Registered once for the fragment's lifetime; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding runs on every onCreateView, including when mRootView is reused.
        initButterKnife(mRootView);
        return mLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read on every view creation; e.g. a second visit with isReLoadView false keeps the
        // existing views and data without calling initView again.
        isReFreshView = isReLoadView();
        if (isFirstEnter) {
            reLoadView();
        } else {
            if (isReFreshView) {
                reLoadView();
            }
        }
        isFirstEnter = false;

    }

    protected void reLoadView() {
        initView();
        initData();
        initListener();
    }

    /**
     * Override to return true to rebuild views and reload data each time the fragment's view is
     * recreated.
     */
    protected boolean isReLoadView() {
        return false;
    }

    protected void initIntent(Bundle arguments) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createPresenter runs on every view creation, after onCreateView and before
        // onActivityCreated, so initData in reLoadView sees the presenter attached.
        showRefreshView();
        createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        // Detaching clears the presenter's tracked disposables before the fragment is destroyed.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void addRxDestroy(Disposable disposable) {
        // With no presenter the disposable is not tracked, so nothing disposes it on destroy.
        if (mPresenter != null) {
            mPresenter.addSubscribe(disposable);
        }
    }

    @Override
    public void remove(Disposable disposable) {
        if (mPresenter != null) {
            mPresenter.delSubscribe(disposable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showToast(int msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showSnack(String msg) {
        // mRootView's parent is mLayout, so the Snackbar anchors to the wrapper FrameLayout.
        showSnack(((View) mRootView.getParent()), msg);
    }

    @Override
    public void showSnack(int msg) {
        showSnack((View) mRootView.getParent(), msg);
    }

    @Override
    public void showSnack(View view, int msg) {
        String msgText = getResources().getString(msg);
        SnackbarUtils.with(view)
                .setMessage(msgText)
                .setDuration(3000)
                .setAction("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SnackbarUtils.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showSnack(View view, String msg) {

        SnackbarUtils.with(view)
                .setMessage(msg)
                .setDuration(3000)
                .setAction("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SnackbarUtils.dismiss();
                    }
                })
                .show();
    }

    /**
     * Nothing to reset here; StateFragment keeps the state machine.
     */
    @Override
    public void resetState() {

    }

    @Override
    public void stateLoading() {
        // Without a state machine, loading only shows the loading view and the error, empty and
        // main states hide it.
        showLodingView();
    }

    @Override
    public void stateError() {
        hideLodingView();
    }

    @Override
    public void stateEmpty() {
        hideLodingView();
    }

    @Override
    public void stateMain() {
        hideLodingView();
    }
}
