/*
 * Every instance is configured the same way through init, whichever of the two constructors
 * creates it.
 */
package com.xm.xinda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 描述    app 的 WebView：开启 JavaScript 与 DOM 存储，页面内的跳转留在本 WebView 中
 * （调用方可再设自己的 WebViewClient）
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        // JavaScript is switched on for loaded pages, and DOM storage gives them localStorage and
        // sessionStorage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
