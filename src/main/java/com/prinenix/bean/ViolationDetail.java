/*
 * Holds one violation query result as strings: licenseNo, degree, count and total at the top, and
 * in data a list of DataBean records, each with location, reason, time, degree, count and status.
 * Only getters exist, so values come back exactly as they were set, with no parsing or checks, and
 * any numbers must be parsed by the caller.
 */
package com.prinenix.bean;

import java.util.List;

/**
 * 违章查询详情。
 */
public class ViolationDetail {

    private String licenseNo;
    private String degree;
    private String count;
    private String total;
    /**
     * Stays null unless something fills it, and getData returns it as is, with no empty-list
     * fallback.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String location;
        private String reason;
        private String time;
        private String degree;
        private String count;
        /**
         * "1" 已处理, anything else 未处理.
         */
        private String status;

        public String getLocation() {
            return location;
        }

        public String getReason() {
            return reason;
        }

        public String getTime() {
            return time;
        }

        public String getDegree() {
            return degree;
        }

        public String getCount() {
            return count;
        }

        public String getStatus() {
            return status;
        }
    }
}
