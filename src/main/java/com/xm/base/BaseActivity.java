/*
 * Base for screens paired with a presenter. onCreate locks portrait, reads the intent, inflates
 * the layout and registers with EventBus. It then has the subclass create its presenter and bind
 * views, attaches the presenter, builds views, loads data and wires listeners, in that order;
 * onDestroy detaches the presenter and unregisters. Rx disposables go to the presenter so they are
 * cleared with it, a touch outside a focused EditText hides the keyboard, and messages are shown
 * as toasts or snackbars.
 */
package com.xm.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements IBaseView {

    /**
     * Assigned by createPresenter, attached in onViewCreate and detached in onDestroy;
     * addRxDestroy and remove call it directly, so it must be set before either is used.
     */
    protected T mPresenter;

    /**
     * 初始化布局
     */
    protected abstract int initLayout();

    /**
     * 创建P层
     */
    protected abstract void createPresenter();

    /**
     * 数据的初始化
     */
    protected abstract void initData();

    /**
     * 视图的初始化
     */
    protected abstract void initView();

    /**
     * 装载自己view
     */

    protected abstract void initButterKnife();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initSave gets the saved state before super.onCreate and before any content view exists,
        // so overrides must not touch views.
        initSave(savedInstanceState);
        super.onCreate(savedInstanceState);
        //添加竖屏专用
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //获取外部参数
        initIntent(getIntent());

        // The layout has to be set before initButterKnife and initView, which work on the inflated
        // views.
        setContentView(initLayout());

        // Paired with unregister in onDestroy; EventBus accepts the registration because
        // onMessageEvent is a @Subscribe method.
        EventBus.getDefault().register(this);

        // createPresenter must assign mPresenter before onViewCreate, or attachView is skipped.
        createPresenter();

        initButterKnife();

        // Runs before initView and initData, so requests started in initData find the presenter
        // already attached to this view.
        onViewCreate();

        initView();

        initData();

        initListener();
    }

    protected void initSave(Bundle savedInstanceState) {

    }

    protected void initIntent(Intent intent) {

    }

    /**
     * StateActivity extends this hook; overrides must call super to keep the presenter attached.
     */
    protected void onViewCreate() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        showRefreshView();
    }

    // 逻辑层监听
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        // Detaching first clears the presenter's disposables, so pending Rx work stops before the
        // activity is torn down.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Typed Object, so with EventBus's default event inheritance it matches any posted event;
     * subclasses override it to react on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /**
     * 正常生命周期 绑定rx 生命周期
     */
    @Override
    public void addRxDestroy(Disposable disposable) {
        // The disposable joins the presenter's CompositeDisposable, which detachView clears in
        // onDestroy.
        mPresenter.addSubscribe(disposable);
    }

    @Override
    public void remove(Disposable disposable) {
        mPresenter.delSubscribe(disposable);
    }

    /**
     * 触屏事件 步增失去焦点
     * dispatchTouchEvent > onTouchEvent > onClick 点击子控件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN so each gesture is tested once; the event always goes on to
        // super so child views still get the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 如果当前焦点view在edittext 隐藏
     */
    private void hideSoftInput(IBinder token) {
        // A null token means the view has no window, so there is nothing to hide.
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds,
     * borders counting as outside; e.g. an EditText at (40,100) sized 200x50 keeps the keyboard
     * for a touch at (100,120) and hides it for (100,160), since 160 is past bottom 150.
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 使用Toast
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showToast(int msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 使用Snackbar,默认跟布局 3秒
     */
    @Override
    public void showSnack(String msg) {
        // The first child of android.R.id.content is the root of the layout set in onCreate, used
        // as the Snackbar anchor.
        showSnack(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    public void showSnack(int msg) {
        showSnack(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), msg);
    }

    @Override
    public void showSnack(View view, int msg) {
        // Resolves the resource id to text, then builds the same 3000 ms Snackbar as the String
        // overload, whose action button dismisses it.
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
     * An empty result only hides the loading view; no separate empty view is shown.
     */
    @Override
    public void stateEmpty() {
        hideLodingView();
    }
}
