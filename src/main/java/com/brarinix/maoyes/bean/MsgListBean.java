/*
 * Holds one page of messages in the BaseBean envelope, nested three levels deep. data is a
 * DataBean, its list holds MsgBean objects, and each MsgBean may carry an ExtParametersBean that
 * tells what the message points to. Every class is a plain holder with getters and setters, so a
 * reader walks getData().getList() and then calls getExtParameters() for each message, checking
 * for null at each step.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with one page of the user's messages.
 */
public class MsgListBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MsgBean> list;

        public List<MsgBean> getList() {
            return list;
        }

        public void setList(List<MsgBean> list) {
            this.list = list;
        }

        /**
         * One message; readStatus is 0 when unread and 1 when read.
         */
        public static class MsgBean {
            /**
             * An int, so a missing id reads as 0.
             */
            private int id;
            private String title;
            /**
             * An int that defaults to 0, so a message without readStatus counts as unread.
             * setReadStatus(1) only assigns the field of this object.
             */
            private int readStatus;
            private ExtParametersBean extParameters;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public ExtParametersBean getExtParameters() {
                return extParameters;
            }

            public void setExtParameters(ExtParametersBean extParameters) {
                this.extParameters = extParameters;
            }

            /**
             * What the message points to: msgType is for example GET_COUPON or ORDER;
             * orderCode is set for ORDER.
             */
            public static class ExtParametersBean {
                /**
                 * Plain text with no enum behind it, so any value is kept as it is, including
                 * types this code does not know.
                 */
                private String msgType;
                /**
                 * Null for the other message types, so check msgType before using it.
                 */
                private String orderCode;

                public String getMsgType() {
                    return msgType;
                }

                public void setMsgType(String msgType) {
                    this.msgType = msgType;
                }

                public String getOrderCode() {
                    return orderCode;
                }

                public void setOrderCode(String orderCode) {
                    this.orderCode = orderCode;
                }
            }
        }
    }
}
