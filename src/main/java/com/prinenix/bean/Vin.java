/*
 * Read-only row of the VIN query list, filled from JSON with the id, VIN, brand, creation time and
 * report status.
 */
package com.prinenix.bean;

/**
 * VIN 查询列表的一行。
 */
public class Vin {

    private String id;
    private String vin;
    private String brand;
    private String createTime;
    /**
     * "COMPLETE", "DIFFERENT_CONFIGURATION", "UNPAID" or "NO_RESULT", compared with equals.
     */
    private String reportStatus;

    public String getId() {
        return id;
    }

    public String getVin() {
        return vin;
    }

    public String getBrand() {
        return brand;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Raw status text; a null or unlisted value matches none of the four equals checks.
     */
    public String getReportStatus() {
        return reportStatus;
    }
}
