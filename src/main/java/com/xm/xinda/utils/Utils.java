/*
 * Static helpers for gif detection, the installed app's version, and copying saved cookies into
 * the WebView cookie store.
 */
package com.xm.xinda.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

/**
 * 描述    工具类：图片类型、版本信息、WebView cookie
 */
public class Utils {

    /**
     * 网址是否指向 gif 图片
     */
    public static boolean isGif(String url) {
        // The check ignores case, so "PIC.GIF" counts; null gives false.
        return url != null && url.toLowerCase().endsWith(".gif");
    }

    /**
     * 当前版本名，如 "1.0.0"
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Both version getters fall back, to "" or 0, when the package lookup fails and
        // getPackageInfo returns null.
        return info == null ? "" : info.versionName;
    }

    /**
     * 当前版本号
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 把保存的 cookie（"name=value;name=value"）逐个设给 url，供 WebView 打开时带上登录状态
     */
    public static void setCookies(String url, String cookies) {
        if (!TextUtils.isEmpty(cookies)) {
            String[] cook = cookies.split(";");
            // Each part is trimmed, e.g. "a=1; b=2" sets "a=1" and "b=2" for the url, and flush
            // then persists the store. Null or empty input sets nothing.
            for (int i = 0; i < cook.length; i++) {
                CookieManager.getInstance().setCookie(url, cook[i].trim());
            }
            CookieManager.getInstance().flush();
        }
    }
}
