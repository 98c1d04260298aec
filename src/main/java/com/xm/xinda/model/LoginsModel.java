/*
 * Reply wrapper; getData returns null when the reply had no data object, so check it before
 * reading uid or cn.
 */
package com.xm.xinda.model;

/**
 * 描述    登录返回的用户信息（json）：data 中 uid 为用户号，cn 为姓名
 */
public class LoginsModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String cn;

        public String getUid() {
            return uid;
        }

        public String getCn() {
            return cn;
        }
    }
}
