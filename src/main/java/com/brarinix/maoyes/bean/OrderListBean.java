/*
 * Wraps one page of orders in the BaseBean envelope. data is a DataBean whose list holds the Order
 * items, so reaching them takes getData().getList(), and either step can return null.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with one page of the user's orders.
 */
public class OrderListBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Order> list;

        public List<Order> getList() {
            return list;
        }

        public void setList(List<Order> list) {
            this.list = list;
        }
    }
}
