/*
 * Holds the about page's HTML text, which AboutActivity loads into its WebView.
 */
package com.xm.base.bean;

public class AboutModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
