/*
 * A list row that is either a header with a title string or an item wrapping a City, chosen by the
 * constructor used.
 */
package com.prinenix.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CitySection extends SectionEntity<City> {
    /**
     * Only stored and returned; it reads 0 until setPostion is called.
     */
    private int postion;

    public CitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CitySection(City city) {
        super(city);
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
