/*
 * Shows a web page in a MyWebView after copying the cookie string saved in SPUtils under SP_COOKIE
 * into the platform CookieManager for that page's URL. onCreate applies the cookies before the
 * first load. It then installs a WebViewClient that keeps every navigation inside this view, and
 * re-applies the same cookies whenever the target host matches the start URL's host. setCookies is
 * the one routine that turns the stored string into individual cookie entries, and the shared
 * preference value is re-read on every call, so a changed login cookie takes effect on the next
 * navigation.
 */
package com.xm.xinda.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.R;
import com.xm.xinda.widget.MyWebView;

public class CheckActivity extends AppCompatActivity {

    /**
     * Convenience launcher; it adds no extras, so the activity needs nothing but the stored cookie
     * string.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,CheckActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        MyWebView webView = findViewById(R.id.webview);
        final String URL = "https://authserver.campus.example/authserver/mobile/auth?appId=YOUR_APP_ID";
        // Cookies must be registered before loadUrl, or the first request would go out without the
        // session.
        setCookies(URL, SPUtils.getInstance().getString(SpConstant.SP_COOKIE));
        webView.loadUrl(URL);
        // The client is attached after loadUrl, but redirects and link clicks after the first
        // request still pass through it.
        webView.setWebViewClient(new WebViewClient() {
            // Older-API overload. It loads the URL itself and returns true, so navigation never
            // leaves for an external browser. Cookies are re-applied only when the host equals the
            // start URL's host.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isSameHost(url, URL)) {
                    setCookies(url, SPUtils.getInstance().getString(SpConstant.SP_COOKIE));
                }
                view.loadUrl(url);
                return true;
            }

            // Request-based overload used by newer API levels; same rule as the String overload,
            // with the URL taken from request.getUrl().
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (isSameHost(request.getUrl().toString(), URL)) {
                    setCookies(request.getUrl().toString(), SPUtils.getInstance().getString(SpConstant.SP_COOKIE));
                }
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e("CookieStr:" + url );
                super.onPageFinished(view, url);
            }
        });

    }

    /**
     * Compares hosts case-insensitively. A URL with no parseable host (for example a "mailto:"
     * link) yields null and counts as a different host.
     */
    private static boolean isSameHost(String url, String base) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(base).getHost());
    }

    // Splits the stored "name=value;..." string and sets each cookie for the url
    public void setCookies(String url,String cookies){
        // TextUtils.isEmpty also covers null, so a missing preference sets nothing.
        if (!TextUtils.isEmpty(cookies)) {
            // Example: "a=1;b=x=y" splits into "a=1" and "b=x=y". Each piece is cut at its first
            // '=' into name "b" and value "x=y", then rejoined unchanged. Every piece is expected
            // to contain '=', and spaces after ';' remain part of the name.
            String [] cook = cookies.split(";");
            for (int i = 0; i < cook.length; i++) {
                int startIndex = cook[i].indexOf("=");
                String cookie = cook[i].substring(0,startIndex)+"="+cook[i].substring(startIndex + 1);
                LogUtils.i("cookie",cook[i].substring(0,startIndex));
                CookieManager.getInstance().setCookie(url, cookie);
            }
        }
    }



}
