/*
 * Holds one accident-report row: the vehicle's plate and VIN, the creation time, the order number,
 * the payment state, the query status and that status's display text. All are strings and can only
 * be read.
 */
package com.prinenix.bean;

/**
 * 事故报告列表的一行。
 */
public class Accident {

    private String licenseNo;
    private String vin;
    private String createdOn;
    private String orderNumber;
    /**
     * "UNPAID" 待支付，"REFUND" 已退款，compared with equals.
     */
    private String payState;
    /**
     * "QUERYING" 查询中，"QUERIED" 已出结果。
     */
    private String status;
    /**
     * The status as display text.
     */
    private String statusCh;

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getVin() {
        return vin;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayState() {
        return payState;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCh() {
        return statusCh;
    }
}
