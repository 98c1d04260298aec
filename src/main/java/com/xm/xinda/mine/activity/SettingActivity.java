/*
 * Settings screen with three click targets. The bind entries open BindListActivity and the switch
 * entry opens SwitchActivity. The logout entry clears the web cookie store through closeCook,
 * removes the stored session keys, opens LoginActivity, and finishes MainActivity and this
 * activity. The click wiring comes from SettingActivity_ViewBinding.
 */
package com.xm.xinda.mine.activity;

import android.os.Build;
import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.splash.activity.LoginActivity;
import com.xm.xinda.splash.activity.MainActivity;
import com.xm.xinda.utils.LauncherUtils;

public class SettingActivity extends MyBaseActivity {
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_bind, R.id.iv_bind, R.id.iv_bind_arrow, R.id.tv_switch, R.id.tv_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The label, icon and arrow of the same row share one action.
            case R.id.tv_bind:
            case R.id.iv_bind:
            case R.id.iv_bind_arrow:
                ActivityUtils.startActivity(BindListActivity.class);
                break;
            case R.id.tv_switch:
                ActivityUtils.startActivity(SwitchActivity.class);
                break;
            case R.id.tv_out:
                //退出登录
                closeCook();
                SPUtils.getInstance().remove(SpConstant.SP_UID);
                SPUtils.getInstance().remove(SpConstant.TOKEN);
                SPUtils.getInstance().remove(SpConstant.SP_ALIAS);
                SPUtils.getInstance().remove(SpConstant.SP_ISLOGIN);
                SPUtils.getInstance().remove(SpConstant.SP_COOKIE);
                SPUtils.getInstance().remove(SpConstant.MOBILE_TOKEN);
                ActivityUtils.startActivity(LoginActivity.class);
                ActivityUtils.finishActivity(MainActivity.class);
                ActivityUtils.finishActivity(SettingActivity.class);
                // The unread count and launcher badge are reset to 0 so no count from the old
                // account remains.
                SPUtils.getInstance().put(SpConstant.SP_MESSAGE_NUM, 0);
                LauncherUtils.closeNumNotification(this, 0);
                JPushInterface.deleteAlias(getApplicationContext(), 1);//清除极光别名
                break;
        }

    }

    /**
     * Uses the imported com.tencent.smtt.sdk CookieManager, not android.webkit's, so it clears
     * that engine's store. createInstance runs first so the sync manager exists. Below API 21
     * (LOLLIPOP) nothing is removed.
     */
    public void closeCook() {
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            // flush writes the removals to persistent storage right away instead of waiting for a
            // later sync.
            cookieManager.flush();
        }
    }
}
