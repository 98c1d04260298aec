/*
 * Background service that, once created, reloads a fixed authentication page in an off-screen
 * WebView every two hours until it is destroyed. A Timer thread measures the period but only posts
 * an empty message, and the Handler then runs KeepWebview on the main thread, where the WebView is
 * built. onDestroy stops the timer, drops pending messages and destroys the last WebView.
 */
package com.xm.xinda.splash.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xm.xinda.app.MyApp;

import java.util.Timer;
import java.util.TimerTask;

public class KeepService extends Service {

    private long firstTime = 0;

    //间隔时间 2小时
    private long period = 2 * 1000 * 60 * 60;

    private TimerTask mTask;
    private Timer mTimer;
    private WebView mWebView;

    /**
     * The no-argument Handler uses the Looper of the thread that creates it, which for a service
     * is the main thread, so WebView work never runs on the Timer thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            KeepWebview();

            super.handleMessage(msg);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service only works when it is started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        mTimer = new Timer();

        mTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendMessage(new Message());
            }
        };
        mTimer.schedule(mTask, 0, period);
        super.onCreate();
    }

    /**
     * Builds a fresh WebView on each tick, in place of the last one, and keeps every redirect inside it.
     */
    private void KeepWebview(){
        LogUtils.d("运行");
        if (mWebView != null) {
            mWebView.destroy();
        }
        WebView webView = new WebView(MyApp.getAppContext());
        mWebView = webView;
        webView.loadUrl("https://auth.campus.example/authserver/mobile/auth?appId=YOUR_APP_ID");
        // 在当前WebView内继续加载跳转的url
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }
    public void onDestroy() {
        mTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
