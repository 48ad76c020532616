/*
 * Holds materials grouped by type in the BaseBean envelope. Each DataBean pairs a type name with a
 * MaterialDTOPage, whose list holds the Material items, so a material is reached through
 * getData(), then getMaterialDTOPage(), then getList().
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the materials grouped by type.
 */
public class MaterialBean extends BaseBean implements Serializable {
    /**
     * Each element is one type; the list keeps the order it was given, and nothing here sorts or
     * merges types.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One material type and a page of its materials.
     */
    public static class DataBean {
        private String typeName;
        private MaterialDTOPage materialDTOPage;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public MaterialDTOPage getMaterialDTOPage() {
            return materialDTOPage;
        }

        public void setMaterialDTOPage(MaterialDTOPage materialDTOPage) {
            this.materialDTOPage = materialDTOPage;
        }

        public static class MaterialDTOPage {
            /**
             * Null or empty means the type has no materials to show in this page.
             */
            private List<Material> list;

            public List<Material> getList() {
                return list;
            }

            public void setList(List<Material> list) {
                this.list = list;
            }
        }
    }
}
