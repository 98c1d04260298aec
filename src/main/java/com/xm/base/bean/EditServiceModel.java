/*
 * Holds one id string behind a getter and setter.
 */
package com.xm.base.bean;

public class EditServiceModel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
