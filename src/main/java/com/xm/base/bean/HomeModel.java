/*
 * Holds the decoded reply of the sendHomeList and sendNoticeMessage requests: a status code and
 * message, a count, and a list of ResultsBean entries, each with its own ZWBean and FJBean lists.
 * Gson fills the fields by reflection and matches JSON keys to field names exactly, so renaming a
 * field means its value is no longer read. Every class in the tree implements Serializable so that
 * a whole reply or a single entry can go through Java serialization. Any field added later must
 * also be serializable.
 */
package com.xm.base.bean;

import java.io.Serializable;
import java.util.List;

public class HomeModel implements Serializable{

    /**
     * Stays 0 when the reply has no code key, because Gson skips absent keys and no default is
     * assigned.
     */
    private int code;
    private String msg;
    /**
     * Null rather than empty when the key is absent or JSON null, so check for null before
     * iterating.
     */
    private List<ResultsBean> results;
    /**
     * Copied from the reply as sent; nothing here ties it to results.size(), so the two can
     * differ.
     */
    private int resultsCnt;

    public int getResultsCnt() {
        return resultsCnt;
    }

    public void setResultsCnt(int resultsCnt) {
        this.resultsCnt = resultsCnt;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One entry of results. The upper-case field names are the reply's own keys, because Gson's
     * default naming maps each key to the field of the same name.
     */
    public static class ResultsBean implements Serializable{
        private String DEPART_NAME;
        private String PUBLISHER_NAME;
        private String ATT_TOKEN;
        private String TOP_FLAG;
        private String PUBLISH_TIME;
        /**
         * Typed Object, so Gson stores whatever JSON value arrives: a String, a Double for any
         * number, a map for an object, or null. Check the runtime type before casting.
         */
        private Object FWID;
        private String WID;
        private String FBRQ;
        private String WEBOFFICE_TOKEN;
        private String WJBH;
        private String TITLE;
        /**
         * ZW and FJ are each null when their key is missing from the entry.
         */
        private List<ZWBean> ZW;
        private List<FJBean> FJ;

        public String getDEPART_NAME() {
            return DEPART_NAME;
        }

        public void setDEPART_NAME(String DEPART_NAME) {
            this.DEPART_NAME = DEPART_NAME;
        }

        public String getPUBLISHER_NAME() {
            return PUBLISHER_NAME;
        }

        public void setPUBLISHER_NAME(String PUBLISHER_NAME) {
            this.PUBLISHER_NAME = PUBLISHER_NAME;
        }

        public String getATT_TOKEN() {
            return ATT_TOKEN;
        }

        public void setATT_TOKEN(String ATT_TOKEN) {
            this.ATT_TOKEN = ATT_TOKEN;
        }

        public String getTOP_FLAG() {
            return TOP_FLAG;
        }

        public void setTOP_FLAG(String TOP_FLAG) {
            this.TOP_FLAG = TOP_FLAG;
        }

        public String getPUBLISH_TIME() {
            return PUBLISH_TIME;
        }

        public void setPUBLISH_TIME(String PUBLISH_TIME) {
            this.PUBLISH_TIME = PUBLISH_TIME;
        }

        public Object getFWID() {
            return FWID;
        }

        public void setFWID(Object FWID) {
            this.FWID = FWID;
        }

        public String getWID() {
            return WID;
        }

        public void setWID(String WID) {
            this.WID = WID;
        }

        public String getFBRQ() {
            return FBRQ;
        }

        public void setFBRQ(String FBRQ) {
            this.FBRQ = FBRQ;
        }

        public String getWEBOFFICE_TOKEN() {
            return WEBOFFICE_TOKEN;
        }

        public void setWEBOFFICE_TOKEN(String WEBOFFICE_TOKEN) {
            this.WEBOFFICE_TOKEN = WEBOFFICE_TOKEN;
        }

        public String getWJBH() {
            return WJBH;
        }

        public void setWJBH(String WJBH) {
            this.WJBH = WJBH;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public List<ZWBean> getZW() {
            return ZW;
        }

        public void setZW(List<ZWBean> ZW) {
            this.ZW = ZW;
        }

        public List<FJBean> getFJ() {
            return FJ;
        }

        public void setFJ(List<FJBean> FJ) {
            this.FJ = FJ;
        }

        /**
         * Element type of ZW: name and url as in FJBean, plus pdfurl, which stays null when the
         * reply omits it.
         */
        public static class ZWBean implements Serializable{

            private String name;
            private String url;
            private String pdfurl;

            public String getPdfurl() {
                return pdfurl;
            }

            public void setPdfurl(String pdfurl) {
                this.pdfurl = pdfurl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Element type of FJ, holding only a name and a url.
         */
        public static class FJBean implements Serializable{

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
