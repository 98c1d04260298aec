/*
 * Holds three ints: identityType as a public field, and type and code behind accessors, each 0
 * until set.
 */
package com.xm.base.bean;

public class CheckModel {

    public int identityType;
    private int type;
    private int code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
