/*
 * Extends the base response with a list of entries, each holding an id, image_index, name, int
 * type and a cost_price.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsSearchBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A boxed Double, so it is null when unset, and unboxing it to double then throws
         * NullPointerException; id and type are primitives that read 0 instead.
         */
        private Double cost_price;
        private int id;
        private String image_index;
        private String name;
        private int type;

        public Double getCost_price() {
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

        public int getType() {
            return type;
        }
    }
}
