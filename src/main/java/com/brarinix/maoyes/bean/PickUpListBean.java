/*
 * Wraps one page of pickup stations in the BaseBean envelope. data is a DataBean whose list holds
 * the PickUp items, so reaching them takes getData().getList(), and either step can return null.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with one page of pickup stations.
 */
public class PickUpListBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PickUp> list;

        public List<PickUp> getList() {
            return list;
        }

        public void setList(List<PickUp> list) {
            this.list = list;
        }
    }
}
