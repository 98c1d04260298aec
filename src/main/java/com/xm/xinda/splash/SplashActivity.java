/*
 * Decides where the app goes after launch. initView asks for storage and camera permission and,
 * whether granted or denied, asks the presenter for start-page data. The presenter answers through
 * showStop, which waits one second. It then either opens LaunchActivity with the first entry's
 * display time and image or, with no entry, branches on the saved mobile token. showLogin and
 * showMain are the contract's exits and both finish this screen. On the LaunchActivity path this
 * screen stays open until LaunchActivity finishes it.
 */
package com.xm.xinda.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.xm.base.bean.StartStopModel;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.SplashContract;
import com.xm.xinda.presenter.SplashPresenter;
import com.xm.xinda.splash.activity.LaunchActivity;
import com.xm.xinda.splash.activity.LoginActivity;
import com.xm.xinda.splash.activity.MainActivity;

import java.util.List;

public class SplashActivity extends MyBaseActivity<SplashPresenter> implements SplashContract.View {
    @BindView(R.id.iv_splash)
    ImageView mIvSplash;
    private String mMobile_token;
    /**
     * App id sent with the mobile token in the presenter's login request.
     */
    private static final String APPID = "YOUR_APP_ID";

    @Override
    protected void createPresenter() {
        mPresenter = new SplashPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .fullScreen(true)
                .init();
        final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Read once here, before any permission result. SPUtils returns an empty string for a
        // missing key, which showStop treats as not logged in.
        mMobile_token = SPUtils.getInstance().getString(SpConstant.MOBILE_TOKEN);
        boolean granted = PermissionUtils.isGranted(permissions);
        if (!granted) {
            // Both callbacks continue with sendStop, so denying permission only shows a warning
            // and never blocks startup.
            PermissionUtils.permission(permissions)
                    .callback(
                            new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    mPresenter.sendStop();
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    showToast("拒绝权限某些功能会不能使用");
                                    mPresenter.sendStop();

                                }
                            })
                    .request();
        } else {
            mPresenter.sendStop();
        }
    }

    @Override
    protected void initData() {
    }


    @Override
    public void showStop(final List<StartStopModel> list) {
        // Navigation runs 1000 ms after the list arrives, on the looper of the thread that called
        // showStop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (list != null && list.size() > 0) {
                    // Only the first entry is used, and its image path is appended to a fixed
                    // server prefix before being passed on.
                    StartStopModel stopModel = list.get(0);
                    //启动页
                    Intent intent = new Intent(getApplicationContext(), LaunchActivity.class);
                    intent.putExtra(IntentConstant.TIME, stopModel.getBootDisplayTime());
                    intent.putExtra(IntentConstant.LAUNCH_IMG, "http://203.0.113.10/" + stopModel.getImgs());
                    ActivityUtils.startActivity(intent);
                } else {
                    // A null or empty list falls through to here. The token captured in initView
                    // then decides between the login screen and an automatic login.
                    if (mMobile_token.isEmpty()) {
                        showLogin();
                    } else {
                        senLogin();
                    }
                }
            }
        }, 1000);
    }

    private void senLogin() {
        mPresenter.sendLogin(APPID, mMobile_token);
    }

    //跳转登录
    @Override
    public void showLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
        ActivityUtils.finishActivity(SplashActivity.class);
    }

    //跳转主页
    @Override
    public void showMain() {
        // Main opens only when the login flag is true and a uid is stored. For example, flag true
        // with uid "" still lands on LoginActivity.
        boolean islogin = SPUtils.getInstance().getBoolean(SpConstant.SP_ISLOGIN);
        if (islogin) {
            String sp_uid = SPUtils.getInstance().getString(SpConstant.SP_UID);
            if (sp_uid.isEmpty()) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                ActivityUtils.startActivity(MainActivity.class);
            }
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
        ActivityUtils.finishActivity(SplashActivity.class);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }
}
