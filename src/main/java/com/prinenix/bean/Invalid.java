package com.prinenix.bean;

import java.util.List;

/**
 * 不予评估的原因, one string per row.
 */
public class Invalid {

    private List<String> content;

    public List<String> getContent() {
        return content;
    }
}
