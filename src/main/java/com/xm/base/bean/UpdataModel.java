/*
 * Holds update details: an int versionCode, a versionName, a downPath string, a pubdate string,
 * content text and a public int sign.
 */
package com.xm.base.bean;

public class UpdataModel {

    /**
     * Kept as an int, unlike versionName, so it can be compared numerically; reads as 0 when never
     * set.
     */
    private int versionCode;
    private String versionName;
    private String downPath;
    private String pubdate;
    private String content;
    /**
     * Public and without accessors, unlike the other fields, so it is read and written directly.
     */
    public int sign;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
