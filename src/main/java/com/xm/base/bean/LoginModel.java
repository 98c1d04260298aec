/*
 * Holds the uid and cn strings behind accessors; LoginsModel carries the same pair nested under
 * its data field.
 */
package com.xm.base.bean;

public class LoginModel {

    private String uid;
    private String cn;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }
}
