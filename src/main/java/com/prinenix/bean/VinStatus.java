/*
 * Holds a single String status field with a getter and setter; it is null until set, and any
 * string is accepted.
 */
package com.prinenix.bean;

public class VinStatus {

    private String vinSearchModelReportStatus;

    public String getVinSearchModelReportStatus() {
        return vinSearchModelReportStatus;
    }

    public void setVinSearchModelReportStatus(String vinSearchModelReportStatus) {
        this.vinSearchModelReportStatus = vinSearchModelReportStatus;
    }
}
