/*
 * Response wrapper with two data levels: getData() returns a DataBeanX whose own getData() returns
 * the list of entries, each holding headimg, self_integral_month and username as strings. Either
 * level can be null, so check both before iterating, and parse self_integral_month before any
 * arithmetic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MaketQuDaoJiFenBean extends BaseResponseBean {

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

            private String headimg;
            private String self_integral_month;
            private String username;

            public String getHeadimg() {
                return headimg;
            }

            public String getSelf_integral_month() {
                return self_integral_month;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
