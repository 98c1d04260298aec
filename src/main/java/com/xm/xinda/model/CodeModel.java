package com.xm.xinda.model;

/**
 * 描述    本应用二维码的内容（json）：key 为 xd1 时用 WebView 打开 url，xd2 时用浏览器打开
 */
public class CodeModel {
    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
