/*
 * Models a paged list of order registrations. The data wrapper (DataBeanX) holds the list,
 * last_page and total. Each DataBean entry groups goods with its own total_num and total_price.
 * Those totals are read as given, not summed from the goods here.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class OrderRegisterListBean extends BaseResponseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;
        /**
         * last_page and total both stay 0 when no value was written, so a zero last_page ends
         * paging straight away.
         */
        private int last_page;
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getTotal() {
            return total;
        }

        /**
         * One registration group: provide_name, created_at, a goods list and the group's totals.
         */
        public static class DataBean implements Serializable {

            private String created_at;
            private List<GoodsBean> goods;
            private String provide_name;
            /**
             * Read directly, not computed from goods; for example, it stays 5 even if the goods
             * list holds only two entries.
             */
            private int total_num;
            private int total_price;

            public String getCreated_at() {
                return created_at;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public String getProvide_name() {
                return provide_name;
            }

            public int getTotal_num() {
                return total_num;
            }

            public int getTotal_price() {
                return total_price;
            }

            /**
             * Each goods line keeps limit_show_price and sale_price as separate ints; nothing here
             * chooses between them.
             */
            public static class GoodsBean implements Serializable {

                private String goods_cover;
                private String goods_name;
                private int limit_show_price;
                private int num;
                private int sale_price;

                public String getGoods_cover() {
                    return goods_cover;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getLimit_show_price() {
                    return limit_show_price;
                }

                public int getNum() {
                    return num;
                }

                public int getSale_price() {
                    return sale_price;
                }
            }
        }
    }
}
