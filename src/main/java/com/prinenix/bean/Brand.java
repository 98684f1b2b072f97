package com.prinenix.bean;

import java.io.Serializable;

/**
 * 车辆品牌。Serializable, because it is passed in Intent extras.
 */
public class Brand implements Serializable {

    private int id;
    private String name;
    /**
     * Logo image URL.
     */
    private String logo;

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

    public String getLogo() {
        return logo;
    }
}
