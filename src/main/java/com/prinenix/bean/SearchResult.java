package com.prinenix.bean;

/**
 * 品牌/车系搜索结果。Also kept as JSON in the search history.
 */
public class SearchResult {

    private int id;
    private String name;
    /**
     * 0 for a brand. For a series it is the id of its brand, and mastername the brand name.
     */
    private int masterid;
    private String mastername;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMasterid() {
        return masterid;
    }

    public String getMastername() {
        return mastername;
    }
}
