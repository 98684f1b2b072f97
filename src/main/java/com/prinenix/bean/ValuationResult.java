package com.prinenix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 估值结果。Serializable with all nested types, because it is passed in an Intent extra.
 */
public class ValuationResult implements Serializable {

    private int id;
    private VehicleInfo vehicleInfo;
    private Evaluation evaluation;
    private EvaluationExtend evaluationExtend;
    private List<FuturePrice> futurePrice;

    public int getId() {
        return id;
    }

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public EvaluationExtend getEvaluationExtend() {
        return evaluationExtend;
    }

    public List<FuturePrice> getFuturePrice() {
        return futurePrice;
    }

    /**
     * The valued car; also one row of the valuation list. It holds the fields of CarInfo and more.
     * Serializable, because it is passed in an Intent extra.
     */
    public static class VehicleInfo implements Serializable {

        /**
         * The valuation id, passed on as a String.
         */
        private String id;
        private String img;
        private String fullName;
        /**
         * 新车指导价, may end in 万.
         */
        private String guidingPrice;
        private String city;
        private String licensePlateDate;
        /**
         * In 万公里; parsed as a double.
         */
        private String mileage;
        /**
         * Emission standard.
         */
        private String standard;
        private String brand;
        private String series;
        private String model;
        private int brandId;
        private int seriesId;
        private int modelId;
        /**
         * The city id.
         */
        private int areaId;
        private int provinceId;
        /**
         * 估值, in 万.
         */
        private String price;
        private String evaluationTime;

        public VehicleInfo() {
        }

        public VehicleInfo(String img, String fullName, String guidingPrice, String city,
                           String licensePlateDate, String mileage, String standard,
                           String brand, String series, String model) {
            this.img = img;
            this.fullName = fullName;
            this.guidingPrice = guidingPrice;
            this.city = city;
            this.licensePlateDate = licensePlateDate;
            this.mileage = mileage;
            this.standard = standard;
            this.brand = brand;
            this.series = series;
            this.model = model;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public String getBrand() {
            return brand;
        }

        public String getSeries() {
            return series;
        }

        public String getModel() {
            return model;
        }

        public int getBrandId() {
            return brandId;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public int getModelId() {
            return modelId;
        }

        public int getAreaId() {
            return areaId;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getPrice() {
            return price;
        }

        public String getEvaluationTime() {
            return evaluationTime;
        }
    }

    /**
     * Prices for the three condition grades: good, normal and excellent.
     */
    public static class Evaluation implements Serializable {

        private EvaluationObj good;
        private EvaluationObj normal;
        private EvaluationObj excellent;

        public EvaluationObj getGood() {
            return good;
        }

        public EvaluationObj getNormal() {
            return normal;
        }

        public EvaluationObj getExcellent() {
            return excellent;
        }
    }

    /**
     * The price of one condition grade.
     */
    public static class EvaluationObj implements Serializable {

        private RetailBean retail;

        public RetailBean getRetail() {
            return retail;
        }

        public static class RetailBean implements Serializable {

            /**
             * 零售价, in 万.
             */
            private String price;

            public String getPrice() {
                return price;
            }
        }
    }

    public static class EvaluationExtend implements Serializable {

        private String hotCity;
        /**
         * 关注度, in percent.
         */
        private String concernRate;
        private ExcellentBean good;
        private ExcellentBean normal;
        private ExcellentBean excellent;

        public String getHotCity() {
            return hotCity;
        }

        public String getConcernRate() {
            return concernRate;
        }

        public ExcellentBean getGood() {
            return good;
        }

        public ExcellentBean getNormal() {
            return normal;
        }

        public ExcellentBean getExcellent() {
            return excellent;
        }

        /**
         * The details of one grade; used for all three grades despite the name.
         */
        public static class ExcellentBean implements Serializable {

            /**
             * Texts like "20万"; after removing 万 the guiding price and the depreciation
             * must parse as numbers.
             */
            private String guidingPrice;
            private String surplusValue;
            private String depreciation;
            private String perMonthDepreciation;
            /**
             * Tip lines; the first three are shown.
             */
            private List<String> description;

            public String getGuidingPrice() {
                return guidingPrice;
            }

            public String getSurplusValue() {
                return surplusValue;
            }

            public String getDepreciation() {
                return depreciation;
            }

            public String getPerMonthDepreciation() {
                return perMonthDepreciation;
            }

            public List<String> getDescription() {
                return description;
            }
        }
    }

    /**
     * One point of the price trend chart.
     */
    public static class FuturePrice implements Serializable {

        /**
         * Must contain '-'; the text before it is the chart label.
         */
        private String key;
        /**
         * A float as text.
         */
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
