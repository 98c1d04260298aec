/*
 * sendSid reply: return code, message, a data string and a success flag.
 */
package com.xm.base.bean;

public class SidBean {

    public String return_code;
    public String data;
    public String return_msg;
    public boolean success;
}
