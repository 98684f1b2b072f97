package com.prinenix.bean;

/**
 * One chosen configuration item, sent in VinConfigSubmit.
 */
public class VinDiff {

    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
