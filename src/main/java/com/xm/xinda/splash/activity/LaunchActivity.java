/*
 * Shows the start-page image passed in by the splash screen and counts down before leaving it. A
 * Handler message ticks once a second, writing the remaining seconds into mTvTime. When the count
 * hits zero, or the user taps mTvMain, the saved mobile token decides between the login screen and
 * an automatic login through the presenter. showLogin and showMain finish both this screen and the
 * splash screen that started it.
 */
package com.xm.xinda.splash.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.xm.base.bean.ServiceModel;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.BannerAdapter;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.LaunchContract;
import com.xm.xinda.presenter.LaunchPresenter;
import com.xm.xinda.splash.SplashActivity;
import com.xm.xinda.utils.GlideUtils;
import com.xm.xinda.utils.Utils;

import java.util.List;

public class LaunchActivity extends MyBaseActivity<LaunchPresenter> implements LaunchContract.View {
    @BindView(R.id.tv_main)
    TextView mTvMain;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.iv_launch)
    ImageView mIvLaunch;

    private int time;
    private List<ServiceModel> mList;
    private BannerAdapter mAdapter;
    private List<String> mSplit;
    private String mImage;
    private String mMobile_token;
    private static final String APPID = "YOUR_APP_ID";

    @Override
    protected void createPresenter() {
        mPresenter = new LaunchPresenter();
    }

    @Override
    protected void initIntent(Intent intent) {
        // Three seconds when the extra is missing.
        time = intent.getIntExtra(IntentConstant.TIME, 3);
        mImage = intent.getStringExtra(IntentConstant.LAUNCH_IMG);

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)//透明状态栏，不写默认透明色
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();

        // Utils.isGif picks the animated loader; either way the URL from the intent is loaded into
        // mIvLaunch.
        if (Utils.isGif(mImage)) {
            GlideUtils.setImageGifView(this, mImage, mIvLaunch);
        } else {
            GlideUtils.setImageView(this, mImage, mIvLaunch);
        }
        // Starts the countdown at once, and the first tick shows the full time.
        mHandler.sendEmptyMessage(0);
        mTvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the pending tick first keeps the countdown from also navigating after
                // the tap.
                mHandler.removeMessages(0);
                mMobile_token = SPUtils.getInstance().getString(SpConstant.MOBILE_TOKEN);
                if (mMobile_token.isEmpty()) {
                    showLogin();
                } else {
                    senLogin();
                }
            }
        });
    }

    private void jumpLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showServiceBanner(List<ServiceModel> list) {
        // Queues one more countdown tick; the list argument is not read.
        mHandler.sendEmptyMessage(0);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With time 3 the screen shows 3s, 2s and 1s a second apart. The fourth message
            // arrives with time 0 and navigates, about three seconds after the first tick.
            if (time != 0) {
                mTvTime.setText(time + "s");
                time--;
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                mHandler.removeMessages(0);
                // The token is read at expiry rather than at start, so a value saved in the
                // meantime is used.
                mMobile_token = SPUtils.getInstance().getString(SpConstant.MOBILE_TOKEN);
                if (mMobile_token.isEmpty()) {
                    showLogin();
                } else {
                    senLogin();
                }
            }
            super.handleMessage(msg);
        }
    };

    private void senLogin() {
        mPresenter.sendLogin(APPID, mMobile_token);
    }

    //跳转登录
    @Override
    public void showLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
        // Both screens are finished so that back does not return to the splash or the countdown.
        ActivityUtils.finishActivity(SplashActivity.class);
        ActivityUtils.finishActivity(LaunchActivity.class);
    }

    //跳转主页
    @Override
    public void showMain() {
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
        ActivityUtils.finishActivity(LaunchActivity.class);
    }


    @Override
    protected void onDestroy() {
        // The countdown stops with the screen, so a left screen opens nothing later.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_launch;
    }
}
