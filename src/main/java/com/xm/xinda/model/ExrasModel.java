package com.xm.xinda.model;

/**
 * 描述    推送消息的附加字段（json）：type 为 1 时 num 是用户 usrid 的待办数量；linkUrl 为点开通知后打开的网址
 */
public class ExrasModel {
    public int type;
    public String usrid;
    public int num;
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }
}
