/*
 * Holds the recipe hot words in the BaseBean envelope as data, then list, then Key objects that
 * each hold one keyWord. Unlike the flat string list in HotKeyBean, each word is reached through
 * getData().getList() and then getKeyWord().
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the hot search words for recipes.
 */
public class RecipesHotKeyBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Key> list;

        public List<Key> getList() {
            return list;
        }

        public void setList(List<Key> list) {
            this.list = list;
        }

        /**
         * One hot search word.
         */
        public static class Key {
            /**
             * The only value a Key holds; if it is null, that Key gives no word to show.
             */
            private String keyWord;

            public String getKeyWord() {
                return keyWord;
            }

            public void setKeyWord(String keyWord) {
                this.keyWord = keyWord;
            }
        }
    }
}
