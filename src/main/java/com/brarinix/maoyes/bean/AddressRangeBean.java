/*
 * Holds an address-range payload: the fields inherited from BaseBean plus one Data object that
 * splits Address entries into two lists, inside and outside.
 */
package com.brarinix.maoyes.bean;

import java.util.List;

//地址范围
public class AddressRangeBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Both lists stay null until set, and each setter keeps the caller's list reference rather
     * than a copy.
     */
    public static class Data {
        private List<Address> inside;
        private List<Address> outside;

        public List<Address> getInside() {
            return inside;
        }

        public void setInside(List<Address> inside) {
            this.inside = inside;
        }

        public List<Address> getOutside() {
            return outside;
        }

        public void setOutside(List<Address> outside) {
            this.outside = outside;
        }
    }


}
