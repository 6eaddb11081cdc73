/*
 * Models logistics tracking as a list of DataBeanX. Each entry has an express name, number and
 * logo, a sign status and an is_open flag. Its nested content has a lastResult holding a list of
 * DataBean entries, each with context text and an ftime string. BarCodeDetailBean reuses DataBeanX
 * for its express list.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class CheckLogisticsBean extends BaseResponseBean {

    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private DataContentBean data_content;
        private String express_logo;
        private String express_name;
        private String express_num;
        /**
         * is_open is the only field with a setter, so it can be toggled after parsing; it starts
         * false when absent.
         */
        private boolean is_open;
        private int sign_status;

        public DataContentBean getData_content() {
            return data_content;
        }

        public String getExpress_logo() {
            return express_logo;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_num() {
            return express_num;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public int getSign_status() {
            return sign_status;
        }

        public static class DataContentBean implements Serializable {

            private LastResultBean lastResult;

            public LastResultBean getLastResult() {
                return lastResult;
            }

            public static class LastResultBean implements Serializable {

                /**
                 * Reaching these entries takes getData, getData_content, getLastResult and getData
                 * again, and each step may return null.
                 */
                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public static class DataBean implements Serializable {

                    private String context;
                    /**
                     * ftime is kept as a raw String.
                     */
                    private String ftime;

                    public String getContext() {
                        return context;
                    }

                    public String getFtime() {
                        return ftime;
                    }
                }
            }
        }
    }
}
