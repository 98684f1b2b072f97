package com.prinenix.bean;

import java.util.List;

/**
 * One page of a paged list. total counts the rows of all pages, so a list is complete when
 * total equals the number of rows loaded so far.
 */
public class CommonList<T> {

    private List<T> rows;
    private int total;

    public List<T> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
