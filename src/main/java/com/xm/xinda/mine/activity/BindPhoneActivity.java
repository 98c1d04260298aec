/*
 * Verifies or binds a phone number with an SMS code. initIntent reads a preset phone, a type and a
 * bind flag. The code button validates the number and calls sendSms, after which showCode starts a
 * 60-second countdown on a Handler. The send button validates the number and code and calls
 * sendCheckCode. The presenter replies through showMain, showLogin or showBind, which respectively
 * store the login state, log out, or announce a bind and go to the main screen.
 */
package com.xm.xinda.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.BindPhoneContract;
import com.xm.xinda.model.BindEvent;
import com.xm.xinda.presenter.BindPhonePresenter;
import com.xm.xinda.splash.activity.LoginActivity;
import com.xm.xinda.splash.activity.MainActivity;
import com.xm.xinda.widget.edittext.NoEmojiEdittextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends MyBaseActivity<BindPhonePresenter> implements BindPhoneContract.View {


    @BindView(R.id.et_phone)
    NoEmojiEdittextView mEtPhone;
    @BindView(R.id.et_code)
    NoEmojiEdittextView mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String mPhone;
    private int mCode;
    private int mType;
    private boolean mIsBind;

    @Override
    protected void createPresenter() {
        mPresenter = new BindPhonePresenter();
    }

    @Override
    protected void initIntent(Intent intent) {
        mPhone = intent.getStringExtra(IntentConstant.PHONE);
        mCode = intent.getIntExtra(IntentConstant.CODE, -1);
        // A missing TYPE defaults to 1, which initView treats as verification; any other value
        // shows the bind title.
        mType = intent.getIntExtra(IntentConstant.TYPE, 1);
        mIsBind = intent.getBooleanExtra(IntentConstant.IS_BIND, false);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bind_phone;
    }



    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();
        ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) mIvBack.getLayoutParams();
        // With the status bar transparent and not fitted, the back button is pushed below it by
        // hand: left margin 20dp, top margin equal to the status bar height plus 12dp. For
        // example, a 72 px bar plus 36 px at density 3 gives 108 px.
        backParams.setMargins(SizeUtils.dp2px(20), BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12), 0, 0);
        mIvBack.setLayoutParams(backParams);
        if (mType == 1) {
            mTvTitle.setText("验证手机号");
        } else {
            mTvTitle.setText("绑定手机号");
        }
        // A preset phone disables editing; with an empty one, the user types the number.
        if (mPhone.isEmpty()) {
            mEtPhone.setEnabled(true);
        } else {
            mEtPhone.setEnabled(false);
        }
        mEtPhone.setText(mPhone);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(BindPhoneActivity.class);
                break;
            case R.id.tv_code:
                // This check uses the untrimmed text, so leading or trailing spaces make it fail.
                String phone = mEtPhone.getText().toString();
                if (!RegexUtils.isMobileSimple(phone)) {
                    showSnack("请正确填写手机号");
                    return;
                }
                mPresenter.sendSms(phone);
                break;
            case R.id.tv_send:
                String phone1 = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(phone1)) {
                    showSnack("请正确填写手机号");
                    return;
                }
                if (code.isEmpty()) {
                    showSnack("请输入验证码");
                    return;
                }
                // The type and bind flag are forwarded unchanged from the intent; the presenter
                // decides which view callback follows.
                mPresenter.sendCheckCode(phone1, code, mType, mIsBind);
                break;
        }
    }

    /**
     * Seconds left in the countdown; reset to 60 when it reaches 0, so the next code request
     * starts again from 60.
     */
    private int count = 60;
    /**
     * 获取验证码显示倒计时
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Each tick shows count, decrements it and reschedules after 1000 ms. Showing 60s down
            // to 1s takes 60 ticks; the next tick finds 0, restores the label, color and enabled
            // state, and resets count.
            if (count == 0) {
                count = 60;
                mTvCode.setTextColor(getResources().getColor(R.color.color66));
                mTvCode.setText("获取验证码");
                mTvCode.setEnabled(true);
                handler.removeMessages(0);
            } else {
                mTvCode.setTextColor(getResources().getColor(R.color.color86));
                mTvCode.setText(count + "s");
                count--;
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }

    };

    @Override
    public void showCode() {
        mTvCode.setEnabled(false);
        // Called directly rather than posted, so 60s appears at once; later ticks come from the
        // delayed messages.
        handler.handleMessage(new Message());
    }

    @Override
    public void showMain() {
        // Reads the number from the field, which either initView filled from the intent or the
        // user typed. It is saved with the logged-in flag before MainActivity opens.
        String phone = mEtPhone.getText().toString();
        SPUtils.getInstance().put(SpConstant.SP_ISLOGIN, true);
        SPUtils.getInstance().put(SpConstant.PHONE, phone);
        ActivityUtils.startActivity(MainActivity.class);
        ActivityUtils.finishActivity(BindPhoneActivity.class);
    }

    @Override
    public void showLogin() {
        closeCook();
        ActivityUtils.startActivity(LoginActivity.class);
        ActivityUtils.finishActivity(BindPhoneActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick, so the countdown does not touch views after the screen is
        // destroyed.
        handler.removeMessages(0);
    }

    //清除cookie即注销
    public void closeCook() {
        // On Lollipop and above, removes session cookies and all cookies and then flushes; on
        // older versions nothing is removed.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        }
    }

    @Override
    public void showBind() {
        showToast("绑定成功");
        // Posted before finishing so that BindListActivity can reload; the rest matches showMain.
        EventBus.getDefault().post(new BindEvent());
        String phone = mEtPhone.getText().toString();
        SPUtils.getInstance().put(SpConstant.SP_ISLOGIN, true);
        SPUtils.getInstance().put(SpConstant.PHONE, phone);
        ActivityUtils.startActivity(MainActivity.class);
        ActivityUtils.finishActivity(BindPhoneActivity.class);
    }
}
