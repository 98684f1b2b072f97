/*
 * Resubmission body: the evaluation id and the replacement images, both set only in the
 * constructor.
 */
package com.prinenix.bean;

import java.util.List;

/**
 * 驳回后重新提交的请求体, sent as JSON.
 */
public class RejectModify {

    private String evaluateId;
    private List<ImagesBean> images;

    /**
     * No copy is made, so later changes to the passed list show up in the body.
     */
    public RejectModify(String evaluateId, List<ImagesBean> images) {
        this.evaluateId = evaluateId;
        this.images = images;
    }

    /**
     * Same shape as Priority.PicturesBean.
     */
    public static class ImagesBean extends Priority.PicturesBean {
    }
}
