/*
 * Holds a city id and its name, both of which can be read and set.
 */
package com.prinenix.bean;

import java.io.Serializable;

/**
 * 城市。Serializable, because it is passed in Intent extras.
 */
public class City implements Serializable {

    private int id;
    private String cityName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
