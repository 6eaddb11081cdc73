/*
 * Models a list of picture materials without extending BaseResponseBean. Items are reached through
 * data (DataBeanX), then its data list of DataBean entries, each holding id, name, image_index and
 * an int cost_price.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class PictureMaterialBean implements Serializable {

    /**
     * Stays null when no data object was written into it, so check it before reading the inner
     * list.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            /**
             * An int that stays 0 when no value was written into it.
             */
            private int cost_price;
            private int id;
            /**
             * A String, so it is not usable as a list index without parsing.
             */
            private String image_index;
            private String name;

            public int getCost_price() {
                return cost_price;
            }

            public int getId() {
                return id;
            }

            public String getImage_index() {
                return image_index;
            }

            public String getName() {
                return name;
            }
        }
    }
}
