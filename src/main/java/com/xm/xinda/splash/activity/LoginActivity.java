/*
 * Signs the user in through a web login page and routes the result. setWebview clears cookies and
 * loads the auth page. The WebViewClient set in initListener watches redirects, and when one
 * reaches default.html with a mobile_token parameter it stores the token and asks the presenter to
 * log in. The contract callbacks then route: showLogin opens the main screen, showPhone opens
 * phone binding, and onFail clears cookies and closes the screen after three seconds.
 * onActivityResult handles a second path, where a screen returns a user profile and token for
 * request code 1.
 */
package com.xm.xinda.splash.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.xm.base.bean.CheckModel;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.contract.LoginContract;
import com.xm.xinda.mine.activity.BindPhoneActivity;
import com.xm.xinda.model.LoginsModel;
import com.xm.xinda.presenter.LoginPresenter;
import com.xm.xinda.widget.MyWebView;

public class LoginActivity extends MyBaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Starting page for the login web view; the app id in its query matches APPID.
     */
    private String LoginUrl = "https://authserver.example/authserver/mobile/auth?appId=YOUR_APP_ID";

    private String APPID = "YOUR_APP_ID";
    @BindView(R.id.webview)
    MyWebView mWebView;
    private boolean isFind;
    private String mMobile_token;
    private boolean mIsSwitch;
    private boolean mIsBind;

    @Override
    protected void createPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initIntent(Intent intent) {
        mIsSwitch = intent.getBooleanExtra(SpConstant.SP_SWITCH, false);
        // mIsBind is only forwarded to the phone binding screen, and mIsSwitch is only logged in
        // this class.
        mIsBind = intent.getBooleanExtra(IntentConstant.IS_BIND, false);
        LogUtils.e("mIsSwitch:" + mIsSwitch);
    }
    @Override
    protected void initView() {
        setWebview();

    }

    private void setWebview() {
        // Cookies are cleared before loading, so a previous session's cookies are not sent to the
        // login page.
        closeCook();
        mWebView.loadUrl(LoginUrl);
    }

    @Override
    protected void initListener() {
        mWebView.setWebViewClient(new WebViewClient() {
            //重定向
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This overload is used from API 24 on. Returning true stops the web view from
                // loading the URL itself.
                String url = request.getUrl().toString();
                LogUtils.d(url);
                if (url.contains("default.html") && url.contains("mobile_token=")) {
                    isFind = true;
                    // The limit of 2 keeps everything after the first marker. For
                    // …/default.html?mobile_token=abc&x=1 the token is "abc&x=1", trailing
                    // parameters included.
                    String[] split = url.split("mobile_token=", 2);
                    mMobile_token = split[1];
                    //校验用户，获取信息
                    isFind = true;
                    // The token is stored before the login request, so the splash and countdown
                    // screens find it on the next start.
                    SPUtils.getInstance().put(SpConstant.MOBILE_TOKEN, mMobile_token);
                    mPresenter.sendLogin(APPID, mMobile_token);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // Payment links with a custom scheme go to an external app instead of the web
                    // view.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // If starting the app fails, a dialog says the client is missing. Both buttons
                    // only dismiss it, and the URL is still reported as handled.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(LoginActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

                    }

                    return true;
                }

                // All other URLs load normally in the web view.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d(url);
                if (url.contains("default.html") && url.contains("mobile_token=")) {
                    isFind = true;
                    String[] split = url.split("mobile_token=", 2);
                    mMobile_token = split[1];
                    //校验用户，获取信息
                    isFind = true;
                    SPUtils.getInstance().put(SpConstant.MOBILE_TOKEN, mMobile_token);
                    mPresenter.sendLogin(APPID, mMobile_token);
                    return true;
                }


                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                CookieManager cookieManager = CookieManager.getInstance();
                // Takes whatever cookie string the finished page has, possibly null; each page
                // load overwrites the stored value.
                String CookieStr = cookieManager.getCookie(url);
                LogUtils.e("CookieStr:"+ url);
                //保存到sharedpreferences里
                SPUtils.getInstance().put(SpConstant.SP_COOKIE, CookieStr);


                super.onPageFinished(view, url);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled. Here data must be non-null and the
        // profile JSON must contain a data object, since getCn and getUid are read from it
        // directly.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 获取回传的数据
            String userProfileJson = data.getStringExtra("userProfile");
            String token = data.getStringExtra("token");
            LogUtils.d(userProfileJson);
            SPUtils.getInstance().put(SpConstant.TOKEN, token);
            Gson gson = new Gson();
            LoginsModel userModel = gson.fromJson(
                    userProfileJson,
                    LoginsModel.class
            );
            SPUtils.getInstance().put(SpConstant.SP_ALIAS, userModel.getData().getCn());
            SPUtils.getInstance().put(SpConstant.SP_UID, userModel.getData().getUid());
            // The uid saved above is the one showLogin and showPhone later register as the push
            // alias.
            mPresenter.checkUser(userModel.getData().getUid());

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLogin(CheckModel checkLoginModel) {
        // Navigation comes first; the alias and identity type are saved afterwards from the stored
        // uid.
        toLogin();
        JPushInterface.setAlias(getApplicationContext(), 1, SPUtils.getInstance().getString(SpConstant.SP_UID));
        SPUtils.getInstance().put(SpConstant.SP_IDENTITY_TYPE, checkLoginModel.identityType);
    }

    public void toLogin() {
        //登錄成功，跳转首页
        SPUtils.getInstance().put(SpConstant.SP_ISLOGIN, true);
        ActivityUtils.startActivity(MainActivity.class);
        ActivityUtils.finishActivity(LoginActivity.class);
    }

    @Override
    public void showPhone(String mobile, CheckModel checkLoginModel) {
        Intent intent = new Intent(getApplicationContext(), BindPhoneActivity.class);
        // A null mobile becomes an empty string, both in the extra and in preferences.
        intent.putExtra(IntentConstant.PHONE, mobile == null ? "" : mobile);
        intent.putExtra(IntentConstant.TYPE, checkLoginModel.getType());
        intent.putExtra(IntentConstant.CODE, checkLoginModel.getCode());
        intent.putExtra(IntentConstant.IS_BIND, mIsBind);
        // Saves the web-login mobile token under TOKEN, the same key onActivityResult fills with
        // its returned token.
        SPUtils.getInstance().put(SpConstant.TOKEN, mMobile_token);
        SPUtils.getInstance().put(SpConstant.PHONE, mobile == null ? "" : mobile);
        JPushInterface.setAlias(getApplicationContext(), 1, SPUtils.getInstance().getString(SpConstant.SP_UID));
        SPUtils.getInstance().put(SpConstant.SP_IDENTITY_TYPE, checkLoginModel.identityType);

        ActivityUtils.startActivity(intent);
        ActivityUtils.finishActivity(LoginActivity.class);
    }

    @Override
    public void onFail() {
        // Cookies are cleared and the page steps back at once, while the screen itself closes
        // three seconds later.
        closeCook();
        mWebView.goBack();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.finishActivity(LoginActivity.class);
            }
        }, 3000);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    public void closeCook() {
        // The sync manager is created for older platforms. Cookies are removed only on API 21 and
        // above, so below that this method clears nothing.
        CookieSyncManager.createInstance(LoginActivity.this.getApplicationContext()); //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);// 移除
            cookieManager.removeAllCookie();
            cookieManager.flush();
        }
    }
}
