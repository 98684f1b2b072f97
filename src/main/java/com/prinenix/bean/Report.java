/*
 * Read-only assessment report filled from JSON: the car's identity and registration facts, four
 * inspection results with their notes, accident codes, three prices, brand, series and model names
 * with their ids, and a price trend list. It has no setters and no logic; number parsing, code
 * splitting and label cutting are left to the code that reads it.
 */
package com.prinenix.bean;

import java.util.List;

/**
 * 评估报告。Prices are in 万.
 */
public class Report {

    private String carType;
    private String vin;
    private String licence;
    private String regArea;
    private String engineNo;
    private String factoryDate;
    private String regDate;
    /**
     * Parsed as a double by the sell-car and mortgage actions (0 when empty or not a number).
     */
    private String km;
    private String color;
    private String displacement;
    private String kw;
    private String useType;
    /**
     * "true" when the car is mortgaged.
     */
    private String isMortgage;
    private String transferNumber;
    /**
     * 1 to 4; each value picks one maintenance text.
     */
    private int carMaintenance;
    private String appearance;
    private String engineNacelle;
    private String structure;
    private String carInner;
    private String remark;
    /**
     * Check results for appearance (clwg), engine nacelle (fdjc), structure (csjg) and interior
     * (csns): 0 passed, anything else failed.
     */
    private int clwg;
    /**
     * Like clwg, these three default to 0 when the key is missing, which reads as passed.
     */
    private int fdjc;
    private int csjg;
    private int csns;
    /**
     * One code or codes separated by commas: 19 事故车, 7 水泡车, 8 调表车, 9 火烧车, 1 none.
     */
    private String accidentType;
    /**
     * The three prices are text in 万, so "12.5" stands for 125,000.
     */
    private String indicativePrice;
    private String salePrice;
    private String purchasingPrice;
    private String assessTime;
    private String orderNumber;
    private String brand;
    /**
     * Each name has a numeric id beside it; a missing id becomes 0.
     */
    private int brandId;
    private String serial;
    private int serialId;
    private String model;
    private int modelId;
    private String img;
    private String area;
    private int areaId;
    private String standard;
    /**
     * Points of the price chart, in the order the JSON lists them; null when the key is absent.
     */
    private List<PriceTrendBean> priceTrend;

    public String getCarType() {
        return carType;
    }

    public String getVin() {
        return vin;
    }

    public String getLicence() {
        return licence;
    }

    public String getRegArea() {
        return regArea;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getFactoryDate() {
        return factoryDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getKm() {
        return km;
    }

    public String getColor() {
        return color;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getKw() {
        return kw;
    }

    public String getUseType() {
        return useType;
    }

    /**
     * Returns text, not a boolean, so a check must compare it with "true"; null means the key was
     * missing.
     */
    public String getIsMortgage() {
        return isMortgage;
    }

    public String getTransferNumber() {
        return transferNumber;
    }

    /**
     * Returns 0 when the JSON omits the field, a value outside the 1 to 4 range.
     */
    public int getCarMaintenance() {
        return carMaintenance;
    }

    public String getAppearance() {
        return appearance;
    }

    public String getEngineNacelle() {
        return engineNacelle;
    }

    public String getStructure() {
        return structure;
    }

    public String getCarInner() {
        return carInner;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Because an absent check result defaults to 0, a missing key reads as passed.
     */
    public int getClwg() {
        return clwg;
    }

    public int getFdjc() {
        return fdjc;
    }

    public int getCsjg() {
        return csjg;
    }

    public int getCsns() {
        return csns;
    }

    /**
     * Splitting on commas gives the codes, for example "19,7" yields 19 and 7, meaning an accident
     * car that was also flooded.
     */
    public String getAccidentType() {
        return accidentType;
    }

    public String getIndicativePrice() {
        return indicativePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getPurchasingPrice() {
        return purchasingPrice;
    }

    public String getAssessTime() {
        return assessTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getBrand() {
        return brand;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getSerial() {
        return serial;
    }

    public int getSerialId() {
        return serialId;
    }

    public String getModel() {
        return model;
    }

    public int getModelId() {
        return modelId;
    }

    public String getImg() {
        return img;
    }

    public String getArea() {
        return area;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getStandard() {
        return standard;
    }

    public List<PriceTrendBean> getPriceTrend() {
        return priceTrend;
    }

    /**
     * One chart point; it is static, so it needs no enclosing Report.
     */
    public static class PriceTrendBean {

        /**
         * The text before the first '-' is the chart label.
         */
        private String key;
        /**
         * A float as text.
         */
        private String value;

        /**
         * For a key "x-y" the label is "x"; a key without '-' has nothing to cut at.
         */
        public String getKey() {
            return key;
        }

        /**
         * Text such as "8.35" parses to 8.35f, while Float.parseFloat throws on empty text.
         */
        public String getValue() {
            return value;
        }
    }
}
