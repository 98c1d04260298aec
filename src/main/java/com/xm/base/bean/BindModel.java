/*
 * One bound account: BindAdapter shows name and loginName in a list row, and loginName is the
 * value an unbind request sends.
 */
package com.xm.base.bean;

public class BindModel {

    private String loginName;
    private String name;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
