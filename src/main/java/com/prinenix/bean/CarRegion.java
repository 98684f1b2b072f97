/*
 * Holds one plate region name, which can be read but not set.
 */
package com.prinenix.bean;

/**
 * 车牌省份简称, e.g. "京".
 */
public class CarRegion {

    private String name;

    public String getName() {
        return name;
    }
}
