/*
 * Holds recipes grouped by type in the BaseBean envelope. Each DataBean pairs a type code and name
 * with a GrpcRecipesDTOPage, whose list holds the recipe summaries, reached through
 * getGrpcRecipesDTOPage().getList().
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the recipes grouped by type.
 */
public class RecipesSubListBean extends BaseBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recipe type and a page of its recipes.
     */
    public static class DataBean {
        /**
         * The code of the type; typeName is its readable name, and the two are set independently
         * of each other.
         */
        private String typeCode;
        private String typeName;
        /**
         * Null, or a page with an empty list, means the type has no recipes in this page.
         */
        private GrpcRecipesDTOPage grpcRecipesDTOPage;

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public GrpcRecipesDTOPage getGrpcRecipesDTOPage() {
            return grpcRecipesDTOPage;
        }

        public void setGrpcRecipesDTOPage(GrpcRecipesDTOPage grpcRecipesDTOPage) {
            this.grpcRecipesDTOPage = grpcRecipesDTOPage;
        }
    }
}
