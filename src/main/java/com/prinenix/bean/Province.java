package com.prinenix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省份 with its cities, for the region picker. Serializable, because it is passed in Intent
 * extras. The list Gson creates is an ArrayList, which is serializable too.
 */
public class Province implements Serializable {

    private int id;
    private String name;
    /**
     * The cities of this province, listed by the region picker once the province is tapped.
     */
    private List<City> cities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }
}
