package com.xm.xinda.model;

/**
 * 描述    点开的通知的内容（json），extras 为推送的附加字段
 */
public class MessageBean {
    public ExrasModel extras;
}
