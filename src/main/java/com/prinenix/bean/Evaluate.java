/*
 * Bean whose evaluateStatus defaults to one of the four string constants declared here; every
 * other field is a String, set and read through plain accessors.
 */
package com.prinenix.bean;

public class Evaluate {

    /**
     * The status is a String, not an enum, so these constants are compared with equals against
     * getEvaluateStatus().
     */
    public static final String BEING_EVALUATED = "BEING_EVALUATED";
    public static final String REJECT = "REJECT";
    public static final String EVALUATE_COMPLETION = "EVALUATE_COMPLETION";
    public static final String INVALID = "INVALID";

    private String model;
    private String createdOn;
    /**
     * A new instance reports BEING_EVALUATED until setEvaluateStatus is called.
     */
    private String evaluateStatus = BEING_EVALUATED;
    private String id;
    private String ordeNum;
    /**
     * Defaults to the literal "UNPAID", which, unlike the status values, has no constant here.
     */
    private String payState = "UNPAID";
    private String vehicleTitle;
    private String vin;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    /**
     * Accepts any string; nothing limits it to the four constants.
     */
    public void setEvaluateStatus(String evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrdeNum() {
        return ordeNum;
    }

    public void setOrdeNum(String ordeNum) {
        this.ordeNum = ordeNum;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getVehicleTitle() {
        return vehicleTitle;
    }

    public void setVehicleTitle(String vehicleTitle) {
        this.vehicleTitle = vehicleTitle;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
