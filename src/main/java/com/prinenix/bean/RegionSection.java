/*
 * A list row that is either a header carrying a title string or an item wrapping a Province, as
 * set by the chosen constructor.
 */
package com.prinenix.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RegionSection extends SectionEntity<Province> {
    /**
     * Only stored and returned here; it stays 0 until setPostion is called.
     */
    private int postion;

    public RegionSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RegionSection(Province province) {
        super(province);
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
