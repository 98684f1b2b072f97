package com.prinenix.bean;

import java.util.List;

/**
 * 评估驳回：the rejected photos with their reasons.
 */
public class Reject {

    private String id;
    private List<Image> images;

    public String getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
    }
}
