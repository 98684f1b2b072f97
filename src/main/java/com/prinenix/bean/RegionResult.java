/*
 * One alphabet group of the region picker: an initial letter and the provinces listed under it,
 * read-only.
 */
package com.prinenix.bean;

import java.util.List;

/**
 * 省份按首字母分组：one initial and its provinces.
 */
public class RegionResult {

    private String initial;
    private List<Province> provinces;

    public String getInitial() {
        return initial;
    }

    public List<Province> getProvinces() {
        return provinces;
    }
}
