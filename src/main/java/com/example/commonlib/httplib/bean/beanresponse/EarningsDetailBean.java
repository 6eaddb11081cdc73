/*
 * Describes one earnings entry as plain data. Unlike the neighbouring beans, it does not extend
 * BaseResponseBean and declares its own status, error_code, error_msg and list fields, so changes
 * to that base class do not reach it. DataBean links the entry to an OrderBean, which lists
 * GoodsBean items, and to a UserBean. Every accessor simply stores or returns its field.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class EarningsDetailBean {


    private DataBean data;
    /**
     * Kept as a String, not an int, so comparisons must be textual; it is null when unset.
     */
    private String error_code;
    private String error_msg;
    /**
     * Wildcard list, so its elements need a cast before use.
     */
    private List<?> list;
    /**
     * A primitive boolean, so an unset value reads false and cannot be told apart from an explicit
     * false.
     */
    private boolean status;

    public DataBean getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<?> getList() {
        return list;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * A single earnings entry. Its money and id fields are stored as given, with no sign, unit or
     * range checks.
     */
    public static class DataBean {

        private String created_at;
        private String dec;
        /**
         * An int, so it cannot hold fractional amounts; nothing here converts units.
         */
        private int get_money;
        private int id;
        /**
         * The nested order stays null until set, so getOrder().getGoods() needs null checks at
         * both levels.
         */
        private OrderBean order;
        /**
         * Declared long here, while OrderBean.order_id and GoodsBean.order_id are int. Copying
         * this value into those fields needs a narrowing cast that can drop the high bits.
         */
        private long order_id;
        /**
         * pay_type and source are free text, unlike type, which is an int paired with the text in
         * type_msg.
         */
        private String pay_type;
        private String source;
        private int type;
        private String type_msg;
        private int user_id;
        /**
         * An int flag stored unchanged; this class gives no meaning to its values.
         */
        private int is_plus;
        private UserBean user;

        public String getCreated_at() {
            return created_at;
        }

        public String getDec() {
            return dec;
        }

        public int getGet_money() {
            return get_money;
        }

        public int getId() {
            return id;
        }

        public OrderBean getOrder() {
            return order;
        }

        public long getOrder_id() {
            return order_id;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getSource() {
            return source;
        }

        public int getType() {
            return type;
        }

        public String getType_msg() {
            return type_msg;
        }

        public UserBean getUser() {
            return user;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getIs_plus() {
            return is_plus;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public void setGet_money(int get_money) {
            this.get_money = get_money;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_plus(int is_plus) {
            this.is_plus = is_plus;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setOrder_id(long order_id) {
            this.order_id = order_id;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setType_msg(String type_msg) {
            this.type_msg = type_msg;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Order summary tied to the entry. pay_time is an int while created_at is a String, so the
         * two time fields need different handling.
         */
        public static class OrderBean {

            private int actual_price;
            private String created_at;
            private int id;
            private int order_id;
            private String order_sn;
            private int pay_time;
            private int type;
            /**
             * The line items of the order; getGoods returns this list without copying it.
             */
            private List<GoodsBean> goods;

            public int getActual_price() {
                return actual_price;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public int getId() {
                return id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getPay_time() {
                return pay_time;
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

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setPay_time(int pay_time) {
                this.pay_time = pay_time;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * One line item: a name, a quantity and the order it belongs to.
             */
            public static class GoodsBean {

                private String goods_name;
                /**
                 * The quantity is an int, and zero or negative values are accepted as stored.
                 */
                private int num;
                private int order_id;

                public String getGoods_name() {
                    return goods_name;
                }

                public int getNum() {
                    return num;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }
            }
        }

        /**
         * Has the same two-field shape as the user type in DistributionOrderaBean but is declared
         * separately, so the two are not interchangeable.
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

    }
}
