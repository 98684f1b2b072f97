/*
 * A list row that is either a header carrying a title string or an item wrapping a Brand,
 * depending on which SectionEntity constructor builds it.
 */
package com.prinenix.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class BrandSection extends SectionEntity<Brand> {
    /**
     * Only stored and returned here; it stays 0 until setPostion is called.
     */
    private int postion;

    public BrandSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BrandSection(Brand brand) {
        super(brand);
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
