package com.prinenix.bean;

import java.io.Serializable;

/**
 * 车型。Serializable, because it is passed in Intent extras.
 */
public class CarModel implements Serializable {

    private int id;
    /**
     * Short model name shown in the picker.
     */
    private String name;
    /**
     * Full name with brand and series (lower-case n, unlike VehicleInfo.fullName).
     */
    private String fullname;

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

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }
}
