package com.prinenix.bean;

/**
 * 违章查询列表的一行。degree, count and total are shown with setText, so they are strings.
 */
public class Violation {

    private String licenseNo;
    private String degree;
    private String count;
    private String total;
    /**
     * "QUERYING" 查询中，"QUERIED" 已出结果，anything else is a failed query.
     */
    private String status;
    private String orderNumber;

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getDegree() {
        return degree;
    }

    public String getCount() {
        return count;
    }

    public String getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
