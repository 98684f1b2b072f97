/*
 * Holds a car series id and its display name, both of which can be read and set.
 */
package com.prinenix.bean;

import java.io.Serializable;

/**
 * 车系。Serializable, because it is passed in Intent extras.
 */
public class CarSeries implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
