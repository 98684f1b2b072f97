/*
 * Read-only mortgage loan application record filled from JSON; it carries the vehicle data, its
 * prices, the chosen plan and area, and the pictures sent for the priority audit.
 */
package com.prinenix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 抵押贷款申请记录。Serializable, because it is passed in an Intent extra.
 */
public class Mortgage implements Serializable {

    private String id;
    private String fullName;
    /**
     * In 万公里.
     */
    private String miles;
    /**
     * First registration date kept as text; nothing here parses it.
     */
    private String firstregtime;
    private String engineEnvirStandard;
    private String city;
    /**
     * 新车指导价, in 万.
     */
    private String novelVehiclePrice;
    /**
     * In 万.
     */
    private String mortgagePrice;
    private String vehiclePicture;
    /**
     * The pictures sent for the priority audit; null or empty when none were sent.
     */
    private List<Priority.PicturesBean> pictures;
    private String financePlanId;
    private int areaId;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMiles() {
        return miles;
    }

    public String getFirstregtime() {
        return firstregtime;
    }

    public String getEngineEnvirStandard() {
        return engineEnvirStandard;
    }

    public String getCity() {
        return city;
    }

    public String getNovelVehiclePrice() {
        return novelVehiclePrice;
    }

    public String getMortgagePrice() {
        return mortgagePrice;
    }

    public String getVehiclePicture() {
        return vehiclePicture;
    }

    /**
     * Because a Mortgage is serialized whole, its element type PicturesBean must itself be
     * Serializable, or writing the object fails with NotSerializableException.
     */
    public List<Priority.PicturesBean> getPictures() {
        return pictures;
    }

    public String getFinancePlanId() {
        return financePlanId;
    }

    /**
     * Returns 0 when the JSON has no areaId, since an int field defaults to 0.
     */
    public int getAreaId() {
        return areaId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
