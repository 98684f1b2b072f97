/*
 * Plain holder of seven String fields with getters and setters; each field is null until set, and
 * nothing here checks or converts values.
 */
package com.prinenix.bean;

/**
 * Unlike AccidentDetail it does not implement Serializable, so it cannot be put into an Intent or
 * Bundle as a Serializable extra.
 */
public class CarInfo {
    private String city;
    private String fullName;
    /**
     * Price, mileage and date are Strings, so any number or date handling belongs to the caller.
     */
    private String guidingPrice;
    private String img;
    private String licensePlateDate;
    private String mileage;
    private String standard;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGuidingPrice() {
        return guidingPrice;
    }

    public void setGuidingPrice(String guidingPrice) {
        this.guidingPrice = guidingPrice;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLicensePlateDate() {
        return licensePlateDate;
    }

    public void setLicensePlateDate(String licensePlateDate) {
        this.licensePlateDate = licensePlateDate;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
