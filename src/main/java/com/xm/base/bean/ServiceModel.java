/*
 * Holds an imgs string and an address string; BannerAdapter appends imgs to a fixed server prefix
 * to build each banner image's address.
 */
package com.xm.base.bean;

public class ServiceModel {

    private String imgs;
    private String address;

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
