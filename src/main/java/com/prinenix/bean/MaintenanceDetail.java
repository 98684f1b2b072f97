/*
 * Holds the vehicle header (brand, VIN, displacement, gearbox) and a list of service entries,
 * filled from JSON and read only through getters.
 */
package com.prinenix.bean;

import java.util.List;

/**
 * 维修保养记录详情。
 */
public class MaintenanceDetail {

    private String brand;
    private String vin;
    private String displacement;
    private String gearbox;
    private List<ItemsBean> items;

    public String getBrand() {
        return brand;
    }

    public String getVin() {
        return vin;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getGearbox() {
        return gearbox;
    }

    /**
     * Null when the JSON has no items key, since the field then keeps its default.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One service record; it is static, so an instance needs no enclosing MaintenanceDetail.
     */
    public static class ItemsBean {

        private String repairdate;
        /**
         * In 万公里.
         */
        private String km;
        /**
         * JSON key "_type".
         */
        private String _type;
        private String content;

        public String getRepairdate() {
            return repairdate;
        }

        public String getKm() {
            return km;
        }

        public String get_type() {
            return _type;
        }

        public String getContent() {
            return content;
        }
    }
}
