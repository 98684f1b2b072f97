/*
 * Serializable data bean that holds a brand, count, creation time and id, plus a list of nested
 * CaseMessageBean entries. Every value is read and written through plain getters and setters with
 * no checks.
 */
package com.prinenix.bean;

import java.io.Serializable;
import java.util.List;

public class AccidentDetail implements Serializable {

    /**
     * Starts as an empty string, so getBrand returns "" rather than null unless setBrand is given
     * null.
     */
    private String brand = "";
    /**
     * Kept as a String, so callers must parse it before doing arithmetic.
     */
    private String count;
    private String createdOn;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int id;
    /**
     * Null until set; getCaseMessage returns the stored list itself, so changes a caller makes to
     * it show up here.
     */
    private List<CaseMessageBean> caseMessage;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<CaseMessageBean> getCaseMessage() {
        return caseMessage;
    }

    public void setCaseMessage(List<CaseMessageBean> caseMessage) {
        this.caseMessage = caseMessage;
    }

    /**
     * Also implements Serializable, since serializing the outer bean serializes each element of
     * caseMessage too.
     */
    public static class CaseMessageBean implements Serializable{

        private String claimHappen;
        private String claimTime;
        /**
         * The three amount fields are Strings, so any sums or comparisons need parsing first.
         */
        private String damageAmount;
        private String dangerLocation;
        private String licenseNo;
        private String renewAmount;
        private String repairAmount;

        public String getClaimHappen() {
            return claimHappen;
        }

        public void setClaimHappen(String claimHappen) {
            this.claimHappen = claimHappen;
        }

        public String getClaimTime() {
            return claimTime;
        }

        public void setClaimTime(String claimTime) {
            this.claimTime = claimTime;
        }

        public String getDamageAmount() {
            return damageAmount;
        }

        public void setDamageAmount(String damageAmount) {
            this.damageAmount = damageAmount;
        }

        public String getDangerLocation() {
            return dangerLocation;
        }

        public void setDangerLocation(String dangerLocation) {
            this.dangerLocation = dangerLocation;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public void setLicenseNo(String licenseNo) {
            this.licenseNo = licenseNo;
        }

        public String getRenewAmount() {
            return renewAmount;
        }

        public void setRenewAmount(String renewAmount) {
            this.renewAmount = renewAmount;
        }

        public String getRepairAmount() {
            return repairAmount;
        }

        public void setRepairAmount(String repairAmount) {
            this.repairAmount = repairAmount;
        }
    }
}
