/*
 * Gives every fragment the same loading dialog, error text and refresh toggles as MyBaseActivity,
 * reusing its static createErrorView and toLogin. The error text is added to the fragment's
 * mLayout, and the refresh calls do nothing when the layout lacks srl_layout.
 */
package com.xm.xinda.base;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.base.IBasePresenter;
import com.xm.base.StateFragment;
import com.xm.xinda.dialog.LodingDialog;

/**
 * 描述    app 的 fragment 基类：绑定视图，加载框、错误提示、刷新控件与登录失效跳转
 * mRvView / mSrlLayout 由 MyBaseFragment_ViewBinding 按 rv_view / srl_layout 绑定，布局没有时为 null。
 */
public abstract class MyBaseFragment<T extends IBasePresenter> extends StateFragment<T> {

    protected RecyclerView mRvView;
    protected SmartRefreshLayout mSrlLayout;
    /**
     * true：下一次返回的数据替换列表；false：追加到列表
     */
    protected boolean isRefresh;

    private LodingDialog mLodingDialog;
    private View mErrorView;

    @Override
    protected void initButterKnife(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void showLodingView() {
        if (mLodingDialog == null) {
            // Built from mContext on first use, so it must be called while the fragment's mContext
            // is set.
            mLodingDialog = new LodingDialog(mContext);
        }
        if (!mLodingDialog.isShowing()) {
            mLodingDialog.show();
        }
    }

    @Override
    public void hideLodingView() {
        if (mLodingDialog != null && mLodingDialog.isShowing()) {
            mLodingDialog.dismiss();
        }
    }

    @Override
    public void showErrorView() {
        if (mErrorView == null) {
            // The same single-copy rule as in the activity: nothing is added while a view is
            // attached.
            mErrorView = MyBaseActivity.createErrorView(mContext);
            mLayout.addView(mErrorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void hideErrorView() {
        if (mErrorView != null) {
            ((FrameLayout) mErrorView.getParent()).removeView(mErrorView);
            mErrorView = null;
        }
    }

    @Override
    public void showRefreshView() {
        // SmartRefreshLayout 只在下拉时显示刷新头，这里无需显示
    }

    @Override
    public void hideRefreshView() {
        if (mSrlLayout != null) {
            mSrlLayout.finishRefresh();
        }
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        if (mSrlLayout != null) {
            // Both gestures follow the one flag, as in the activity.
            mSrlLayout.setEnableRefresh(isRefresh);
            mSrlLayout.setEnableLoadMore(isRefresh);
        }
    }

    @Override
    public void toLoginView() {
        // Runs the activity's full logout, passing mContext as the Activity whose state is cleared
        // and from which the login page starts.
        MyBaseActivity.toLogin(mContext);
    }
}
