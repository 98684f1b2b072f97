package com.prinenix.bean;

/**
 * 金融方案。
 */
public class Financeplan {

    private String id;
    private String planName;
    private String features;
    private String advantageV2;
    private String serviceArea;
    private String productFeatures;
    /**
     * Logo URL for the list row.
     */
    private String imgSmall;
    /**
     * Logo URL for the details dialog.
     */
    private String imgLarge;
    /**
     * Local selection state of the list, not part of the JSON (transient, so Gson skips it).
     */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public String getFeatures() {
        return features;
    }

    public String getAdvantageV2() {
        return advantageV2;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public String getProductFeatures() {
        return productFeatures;
    }

    public String getImgSmall() {
        return imgSmall;
    }

    public String getImgLarge() {
        return imgLarge;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
