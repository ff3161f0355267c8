/*
 * Holds the image URL of one banner, read and written through a getter and a setter.
 */
package com.zenrirel.tjgl.home.seek.train.bean;

/**
 * 火车票页的广告图（Train/GetTrainBanner 的一项）
 */
public class BannerList {
    private String Url;//图片地址

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
