/*
 * Holds the name and phone decoded from the sendMine reply.
 */
package com.xm.base.bean;

public class MineModel {
    public String name;
    public String phone;
}
