/*
 * Candidate model from a VIN match: its name, its model id and two key/value lists, has and diff,
 * read-only after JSON parsing.
 */
package com.prinenix.bean;

import java.util.List;

/**
 * VIN 匹配出的一个候选车型 with its configuration items.
 */
public class VinConfig {

    private String name;
    private int modelid;
    private List<HasBean> has;
    private List<DiffBean> diff;

    public String getName() {
        return name;
    }

    /**
     * Spelled modelid, so it binds only to that exact JSON key.
     */
    public int getModelid() {
        return modelid;
    }

    public List<HasBean> getHas() {
        return has;
    }

    public List<DiffBean> getDiff() {
        return diff;
    }

    /**
     * HasBean and DiffBean have identical key/value fields but stay separate types, so each list
     * keeps its own element class.
     */
    public static class HasBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class DiffBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
