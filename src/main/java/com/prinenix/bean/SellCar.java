/*
 * Read-only row of the sell-car list filled from JSON: car names, price, city, mileage and
 * creation time, all as text.
 */
package com.prinenix.bean;

/**
 * 我要卖车列表的一行。The price is in 万 and the mileage in 万公里.
 */
public class SellCar {

    private String brand;
    private String series;
    private String model;
    private String indicativePrice;
    private String city;
    private String mileage;
    private String createdOn;

    public String getBrand() {
        return brand;
    }

    public String getSeries() {
        return series;
    }

    public String getModel() {
        return model;
    }

    /**
     * Text in 万, so "8.8" stands for 88,000.
     */
    public String getIndicativePrice() {
        return indicativePrice;
    }

    public String getCity() {
        return city;
    }

    /**
     * Also text, in 万公里: "3.2" means 32,000 km.
     */
    public String getMileage() {
        return mileage;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
