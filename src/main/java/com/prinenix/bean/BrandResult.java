/*
 * Groups the brands that share one initial letter; both parts can only be read.
 */
package com.prinenix.bean;

import java.util.List;

/**
 * 品牌按首字母分组：one initial and its brands.
 */
public class BrandResult {

    private String initial;
    private List<Brand> brands;

    public String getInitial() {
        return initial;
    }

    public List<Brand> getBrands() {
        return brands;
    }
}
