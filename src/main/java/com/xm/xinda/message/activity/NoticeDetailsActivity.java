/*
 * Shows a web page whose address arrives as an intent extra, in a WebView with JavaScript and DOM
 * storage enabled and an AndroidJs object exposed under the name xjdx. initIntent stores the
 * address. initView configures the WebView, copies the saved cookie string into the CookieManager
 * for that address and loads it. initData installs the client that decides where later navigations
 * go. mWebUrl is read by the cookie step, the load and the host comparison.
 */
package com.xm.xinda.message.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.base.MyBaseActivity;
import com.xm.xinda.service.js.AndroidJs;

import java.util.HashMap;
import java.util.Map;

public class NoticeDetailsActivity extends MyBaseActivity {


    @BindView(R.id.webview)
    WebView mWebview;
    /**
     * Set from the IntentConstant.WEB_URL extra, and its host is what later navigations are
     * compared against.
     */
    private String mWebUrl;

    @Override
    protected void createPresenter() {


    }

    @Override
    protected int initLayout() {
        return R.layout.activity_notice_details;
    }

    @Override
    protected void initIntent(Intent intent) {
        mWebUrl = intent.getStringExtra(IntentConstant.WEB_URL);
    }

    @Override
    protected void initView() {
        mWebview.loadUrl("https://debugtbs.qq.com");
        WebSettings settings = mWebview.getSettings();
        mWebview.setVerticalScrollBarEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        //启用javascrip
        settings.setJavaScriptEnabled(true);
        //与js交互
        mWebview.addJavascriptInterface(new AndroidJs(), "xjdx");
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //缩放操作
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Cookies are set before loadUrl so that the request for mWebUrl already carries them.
        String cookie = SPUtils.getInstance().getString(SpConstant.SP_COOKIE);
        setCookies(mWebUrl, cookie);
        mWebview.loadUrl(mWebUrl);
    }

    @Override
    protected void initData() {
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only the notice's own site stays here, with the xjdx bridge; other sites open in the browser.
                if (TextUtils.equals(request.getUrl().getHost(), Uri.parse(mWebUrl).getHost())) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                }
                // Returning true in both branches keeps the WebView from loading the request
                // itself, so the same-host branch has to call loadUrl explicitly.
                return true;
            }
        });
    }
    /**
     * 设置webveiw的cookies
     * @param url url
     * @param cookies cookies
     */
    public void setCookies(String url, String cookies) {
        Map<String, String> cookiesMap = new HashMap<>();
        if(!TextUtils.isEmpty(cookies)){
            // The saved string is split on ';' and each part is split at its first '=' before
            // being set for url. For example, "a=1; b=x=y" yields "a=1" and " b=x=y", the second
            // with name " b" and value "x=y". A null or empty string sets nothing.
            String[] temp = cookies.split(";");
            for (int i = 0; i < temp.length; i++) {
                int index = temp[i].indexOf("=");
                String cookie = temp[i].substring(0, index) + "=" + temp[i].substring(index + 1);
                // Only the cookie's name part is logged, not its value.
                LogUtils.i("cookie", temp[i].substring(0, index));
                CookieManager.getInstance().setCookie(url, cookie);
            }
        }

    }

}
