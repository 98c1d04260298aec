/*
 * Holds an image string and an int bootDisplayTime behind plain accessors; a bootDisplayTime that
 * was never set reads as 0.
 */
package com.xm.base.bean;

public class StartStopModel {

    private String imgs;
    private int bootDisplayTime;

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getBootDisplayTime() {
        return bootDisplayTime;
    }

    public void setBootDisplayTime(int bootDisplayTime) {
        this.bootDisplayTime = bootDisplayTime;
    }
}
