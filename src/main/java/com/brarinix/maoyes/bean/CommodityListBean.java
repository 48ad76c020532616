/*
 * Wraps one page of commodities in the BaseBean envelope. data is a DataBean whose list holds the
 * Commodity items, so reaching them takes getData().getList(), and either step can return null.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with one page of commodities.
 */
public class CommodityListBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Commodity> list;

        public List<Commodity> getList() {
            return list;
        }

        public void setList(List<Commodity> list) {
            this.list = list;
        }
    }
}
