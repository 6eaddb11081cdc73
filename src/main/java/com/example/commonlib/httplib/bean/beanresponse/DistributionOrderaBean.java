/*
 * Carries one paged list of orders as plain data. The top level is a BaseResponseBean subtype that
 * holds a data page and an untyped list. DataBeanX holds the paging counters, the links and the
 * rows of the page, and each DataBean row nests an OrderBean and a UserBean. No method computes
 * anything: each getter returns its field and each setter replaces it, so values and lists pass
 * through as they were stored. The two @SerializedName fields tell Gson to fill statusX from the
 * JSON key status.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistributionOrderaBean extends BaseResponseBean {

    /**
     * The page object stays null until it is set, so callers reading getData().getData() must
     * check both levels.
     */
    private DataBeanX data;
    /**
     * Wildcard list, so its elements come back as an unknown type and a caller must cast them or
     * only count them.
     */
    private List<?> list;

    public DataBeanX getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * One page of results. Each counter is stored as given, and nothing checks that from, to,
     * per_page, total, current_page and last_page agree with each other; any int left unset reads
     * 0.
     */
    public static class DataBeanX {

        private int current_page;
        private String first_page_url;
        private int from;
        private int last_page;
        private String last_page_url;
        private String next_page_url;
        private String path;
        private int per_page;
        /**
         * Typed Object, unlike the String next_page_url, so it can hold whatever value was given,
         * including null. Callers must test its runtime type before treating it as text.
         */
        private Object prev_page_url;
        private int to;
        private int total;
        /**
         * The rows of this page. A null list and an empty list are both possible and behave
         * differently for callers that iterate without a check.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes this bean.
         */
        public List<DataBean> getData() {
            return data;
        }

        public String getFirst_page_url() {
            return first_page_url;
        }

        public int getFrom() {
            return from;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getLast_page_url() {
            return last_page_url;
        }

        public String getNext_page_url() {
            return next_page_url;
        }

        public String getPath() {
            return path;
        }

        public int getPer_page() {
            return per_page;
        }

        public Object getPrev_page_url() {
            return prev_page_url;
        }

        public int getTo() {
            return to;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setFirst_page_url(String first_page_url) {
            this.first_page_url = first_page_url;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setLast_page_url(String last_page_url) {
            this.last_page_url = last_page_url;
        }

        public void setNext_page_url(String next_page_url) {
            this.next_page_url = next_page_url;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setPrev_page_url(Object prev_page_url) {
            this.prev_page_url = prev_page_url;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the page, pairing an order with a user and a status. Apart from the selection
         * flag, every field is a plain value with no derived state.
         */
        public static class DataBean {
            /**
             * Public with no accessors, so source and source_text are read and written directly
             * rather than through getters.
             */
            public int source;
            public String source_text;
            private int id;
            private String supplier_tips;
            /**
             * Declared long while the other numbers are int, so values beyond the int range fit
             * here; this class fixes no unit for it.
             */
            private long expires_time;
            private int order_id;
            private int user_id;
            /**
             * Because of this annotation, Gson maps the JSON key status into statusX. Removing the
             * annotation would make Gson look for a key named statusX instead.
             */
            @SerializedName("status")
            private int statusX;
            private String status_msg;
            private OrderBean order;
            private UserBean user;

            /**
             * The element type is borrowed from AllOrderDetailBean, so changes to that nested
             * class change what this list holds.
             */
            private List<AllOrderDetailBean.DataBean.ButtonBean> button;

            /**
             * Selection flag that starts false on each new instance and is changed only through
             * setSelect in this class. With Gson, a JSON key isSelect would also set it.
             */
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Returns the held list reference, so edits made by the caller are shared with this
             * row.
             */
            public List<AllOrderDetailBean.DataBean.ButtonBean> getButton() {
                return button;
            }

            public void setButton(List<AllOrderDetailBean.DataBean.ButtonBean> button) {
                this.button = button;
            }

            public long getExpires_time() {
                return expires_time;
            }

            public int getId() {
                return id;
            }

            public OrderBean getOrder() {
                return order;
            }

            public int getOrder_id() {
                return order_id;
            }

            public int getStatusX() {
                return statusX;
            }

            public String getStatus_msg() {
                return status_msg;
            }

            public String getSupplier_tips() {
                return supplier_tips;
            }

            public UserBean getUser() {
                return user;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setExpires_time(long expires_time) {
                this.expires_time = expires_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public void setStatus_msg(String status_msg) {
                this.status_msg = status_msg;
            }

            public void setSupplier_tips(String supplier_tips) {
                this.supplier_tips = supplier_tips;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Minimal user reference holding only an id and a username.
             */
            public static class UserBean {

                private int id;
                private String username;

                public int getId() {
                    return id;
                }

                public String getUsername() {
                    return username;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            /**
             * Order summary nested in a row. The int price fields are stored as given, with no
             * unit or rounding applied here. Nothing recomputes total_price from goods,
             * express_price or actual_price.
             */
            public static class OrderBean {

                private int id;
                private String order_sn;
                private String created_at;
                private int type;
                private int is_comb;
                private int actual_price;
                private int pay_status;
                private int express_price;
                private int total_num;
                /**
                 * Same mapping as the row's statusX: the JSON key status fills this field, so the
                 * order and the row each carry their own status.
                 */
                @SerializedName("status")
                private int statusX;
                private int provide_user_id;
                private int total_price;
                /**
                 * The goods reuse the nested type from AllOrderListBean rather than a class
                 * declared here.
                 */
                private List<AllOrderListBean.DataBeanX.DataBean.GoodsBean> goods;

                public int getActual_price() {
                    return actual_price;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public int getExpress_price() {
                    return express_price;
                }

                public List<AllOrderListBean.DataBeanX.DataBean.GoodsBean> getGoods() {
                    return goods;
                }

                public int getId() {
                    return id;
                }

                public int getIs_comb() {
                    return is_comb;
                }

                public String getOrder_sn() {
                    return order_sn;
                }

                public int getPay_status() {
                    return pay_status;
                }

                public int getProvide_user_id() {
                    return provide_user_id;
                }

                public int getStatusX() {
                    return statusX;
                }

                public int getTotal_num() {
                    return total_num;
                }

                public int getTotal_price() {
                    return total_price;
                }

                public int getType() {
                    return type;
                }

                public void setActual_price(int actual_price) {
                    this.actual_price = actual_price;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setExpress_price(int express_price) {
                    this.express_price = express_price;
                }

                public void setGoods(List<AllOrderListBean.DataBeanX.DataBean.GoodsBean> goods) {
                    this.goods = goods;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIs_comb(int is_comb) {
                    this.is_comb = is_comb;
                }

                public void setOrder_sn(String order_sn) {
                    this.order_sn = order_sn;
                }

                public void setPay_status(int pay_status) {
                    this.pay_status = pay_status;
                }

                public void setProvide_user_id(int provide_user_id) {
                    this.provide_user_id = provide_user_id;
                }

                public void setStatusX(int statusX) {
                    this.statusX = statusX;
                }

                public void setTotal_num(int total_num) {
                    this.total_num = total_num;
                }

                public void setTotal_price(int total_price) {
                    this.total_price = total_price;
                }

                public void setType(int type) {
                    this.type = type;
                }

            }
        }
    }
}
