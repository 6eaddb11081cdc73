/*
 * Models the choices for a replacement application: data holds two lists of pairs, one of reasons
 * and one of types, each pair an int key with a string value. The data object and both pair
 * classes implement Serializable so a DataBean can be written with Java serialization; the outer
 * response class does not. ReasonTextBean also carries a selection flag beside the parsed pair.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class ApplyReplaceReasonBean extends BaseResponseBean {

    /**
     * data : {"reason_text":[{"key":1,"value":"售后就一个字"}],"type":[{"key":1,"value":"换货"}]}
     * list :
     */

    private DataBean data;
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Java serialization of DataBean succeeds only if its list objects are serializable too; Gson
     * fills List fields with ArrayList, which is.
     */
    public static class DataBean implements Serializable {
        private List<ReasonTextBean> reason_text;
        private List<TypeBean> type;

        public List<ReasonTextBean> getReason_text() {
            return reason_text;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public void setReason_text(List<ReasonTextBean> reason_text) {
            this.reason_text = reason_text;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public static class ReasonTextBean implements Serializable {
            /**
             * key : 1
             * value : 售后就一个字
             */

            private int key;
            private String value;
            /**
             * isSelect defaults to false. Its setter is setSelect and its getter isSelect(), and a
             * key named isSelect in the JSON would also set it through Gson.
             */
            private boolean isSelect;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class TypeBean implements Serializable {
            /**
             * key : 1
             * value : 换货
             */

            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
