/*
 * Holds a list of messages, each with a subject, content text, a mobileUrl string and a long
 * updateTime, all behind plain accessors.
 */
package com.xm.base.bean;

import java.util.List;

public class UpSystemModel {

    /**
     * Null until set; the getter hands back the stored list itself, not a copy.
     */
    private List<MsgsNewBean> msgsNew;

    public List<MsgsNewBean> getMsgsNew() {
        return msgsNew;
    }

    public void setMsgsNew(List<MsgsNewBean> msgsNew) {
        this.msgsNew = msgsNew;
    }

    /**
     * Static nested, so each message stands alone, without a reference to the outer model.
     */
    public static class MsgsNewBean {

        private String subject;
        private String content;
        private String mobileUrl;
        /**
         * A long, so values beyond the int range fit; reads as 0 when never set.
         */
        private long updateTime;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMobileUrl() {
            return mobileUrl;
        }

        public void setMobileUrl(String mobileUrl) {
            this.mobileUrl = mobileUrl;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
