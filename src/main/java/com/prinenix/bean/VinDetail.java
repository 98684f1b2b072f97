package com.prinenix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * VIN 查询结果：the model and its configuration groups.
 */
public class VinDetail {

    private String fullname;
    private String referpriceNew;
    private List<PzListBean> pzList;

    public String getFullname() {
        return fullname;
    }

    public String getReferpriceNew() {
        return referpriceNew;
    }

    public List<PzListBean> getPzList() {
        return pzList;
    }

    /**
     * One configuration group; type is the tab title.
     */
    public static class PzListBean {

        private String type;
        private List<ItemBean> item;

        public String getType() {
            return type;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * Serializable, because a group's items are put in a fragment's arguments Bundle.
         */
        public static class ItemBean implements Serializable {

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
}
