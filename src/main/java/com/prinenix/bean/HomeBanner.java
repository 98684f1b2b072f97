/*
 * One home carousel slide: only a picture URL, read from JSON.
 */
package com.prinenix.bean;

/**
 * 首页轮播图。
 */
public class HomeBanner {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
