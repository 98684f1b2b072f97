package com.prinenix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 优先审核请求体, sent as JSON.
 */
public class Priority {

    private String mortgageId;
    private List<PicturesBean> pictures;

    public Priority(String mortgageId, List<PicturesBean> pictures) {
        this.mortgageId = mortgageId;
        this.pictures = pictures;
    }

    /**
     * One uploaded picture: available, imageUrl, reason, 1-based sn and name. The same shape is
     * used by RejectModify.ImagesBean and by Mortgage.getPictures(). Serializable, because a
     * Mortgage travels in an Intent extra.
     */
    public static class PicturesBean implements Serializable {

        private int available;
        private String imageUrl;
        private String reason;
        private int sn;
        private String name;

        public PicturesBean() {
        }

        public PicturesBean(int available, String imageUrl, String reason, int sn) {
            this.available = available;
            this.imageUrl = imageUrl;
            this.reason = reason;
            this.sn = sn;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
