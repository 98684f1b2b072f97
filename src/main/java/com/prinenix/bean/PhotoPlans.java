package com.prinenix.bean;

/**
 * 拍照示例图, one per photo slot in slot order.
 */
public class PhotoPlans {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
