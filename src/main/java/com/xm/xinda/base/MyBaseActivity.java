/*
 * Fills in the view-state hooks of StateActivity for every screen: a lazily created loading
 * dialog, a centered error text added to the root layout, refresh toggles that do nothing when the
 * layout has no srl_layout, and a logout path. The loading and error methods can be called
 * repeatedly, because each checks the current state first. createErrorView and toLogin are static
 * and package-private, so MyBaseFragment reuses them.
 */
package com.xm.xinda.base;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.base.BasePresenter;
import com.xm.base.StateActivity;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.dialog.LodingDialog;
import com.xm.xinda.splash.activity.LoginActivity;
import com.xm.xinda.utils.LauncherUtils;

/**
 * 描述    app 的 activity 基类：绑定视图，加载框、错误提示、刷新控件与登录失效跳转
 * mRvView / mSrlLayout 由 MyBaseActivity_ViewBinding 按 rv_view / srl_layout 绑定，布局没有时为 null。
 */
public abstract class MyBaseActivity<T extends BasePresenter> extends StateActivity<T> {

    protected RecyclerView mRvView;
    protected SmartRefreshLayout mSrlLayout;
    /**
     * true：下一次返回的数据替换列表；false：追加到列表
     */
    protected boolean isRefresh;

    /**
     * Made on the first showLodingView call and kept for the activity's life.
     */
    private LodingDialog mLodingDialog;
    private View mErrorView;

    @Override
    protected void initButterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    public void showLodingView() {
        if (mLodingDialog == null) {
            mLodingDialog = new LodingDialog(this);
        }
        // Skips show when the dialog is already visible, so overlapping requests that each call
        // showLodingView open a single dialog.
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
        // Adds the view only while none is attached, so a second call does not stack another copy.
        if (mErrorView == null) {
            mErrorView = createErrorView(this);
            mRootLayout.addView(mErrorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void hideErrorView() {
        if (mErrorView != null) {
            mRootLayout.removeView(mErrorView);
            // Cleared so the next showErrorView builds and adds a fresh view instead of reusing
            // one that was already removed.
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
            // Pull-to-refresh and load-more are switched together; this method cannot enable one
            // without the other.
            mSrlLayout.setEnableRefresh(isRefresh);
            mSrlLayout.setEnableLoadMore(isRefresh);
        }
    }

    @Override
    public void toLoginView() {
        toLogin(this);
    }

    /**
     * 错误提示：居中的一行文字，盖在页面上
     */
    static View createErrorView(Activity activity) {
        TextView textView = new TextView(activity);
        textView.setText("加载失败");
        return textView;
    }

    /**
     * 登录失效：清除登录信息（同设置页的退出登录），关闭所有页面，打开登录页
     */
    static void toLogin(Activity activity) {
        CookieManager cookieManager = CookieManager.getInstance();
        // removeSessionCookies and flush exist only from API 21, so older devices keep their
        // WebView cookies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        }
        SPUtils.getInstance().remove(SpConstant.SP_UID);
        SPUtils.getInstance().remove(SpConstant.TOKEN);
        SPUtils.getInstance().remove(SpConstant.SP_ALIAS);
        SPUtils.getInstance().remove(SpConstant.SP_ISLOGIN);
        SPUtils.getInstance().remove(SpConstant.SP_COOKIE);
        SPUtils.getInstance().remove(SpConstant.MOBILE_TOKEN);
        // The message count is reset to 0 rather than removed, and the launcher badge is cleared
        // to match.
        SPUtils.getInstance().put(SpConstant.SP_MESSAGE_NUM, 0);
        LauncherUtils.closeNumNotification(activity, 0);
        JPushInterface.deleteAlias(activity.getApplicationContext(), 1);//清除极光别名
        // All open pages are finished before the login page starts, so the login page is left as
        // the only one.
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(LoginActivity.class);
    }
}
