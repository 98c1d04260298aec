/*
 * Holds one content string for a notice, read and written through accessors.
 */
package com.xm.base.bean;

public class NoticeModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
