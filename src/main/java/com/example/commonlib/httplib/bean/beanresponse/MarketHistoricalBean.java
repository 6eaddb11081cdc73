/*
 * Models a paged monthly bonus history response in three layers. The outer envelope carries
 * status, an error code and message, and HotData. HotData carries a notice text and one DataBeanX
 * page. DataBeanX carries the paging counters and the rows as DataBean objects. A reader goes
 * data, then list, then data to reach the rows, and each layer stays null until it is set.
 * DataBean also has an isExpend flag that does not appear in the sample rows.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MarketHistoricalBean {
    /**
     * list : {"current_page":1,"data":[{"bonus_month_total":"4.52","first_integral":"7","first_integral_bonus":"0.00","id":10375006,"my_first_integral":"7","my_integral":"11","my_second_integral":"0","second_integral":"0","second_integral_bonus":"0.00","self_integral":"15","talent_scout_bonus":"1.76","yc_bonus":"3.5000000000","year_month":"2023-02"},{"bonus_month_total":"0.01","first_integral":"0","first_integral_bonus":"0.00","id":10358102,"my_first_integral":"0","my_integral":"1","my_second_integral":"0","second_integral":"0","second_integral_bonus":"0.00","self_integral":"1","talent_scout_bonus":"0.01","yc_bonus":"0.0000000000","year_month":"2023-01"}],"first_page_url":"http://api.example/api/v3/market/manager-bonus?page=1","from":1,"last_page":1,"last_page_url":"http://api.example/api/v3/market/manager-bonus?page=1","next_page_url":null,"path":"http://api.example/api/v3/market/manager-bonus","per_page":10,"prev_page_url":null,"to":2,"total":2}
     * hint_msg : 该收益为您2023-11月的综合奖励，包含共创、人才引荐、裂变、销售等共创收益，截止至次月的14日总结出，15日优先发放，其他的奖励正常情况将会在次月6号开始陆续发放。
     */

    private HotData data;
    /**
     * data : {"hint_msg":"该收益为您2023-11月的综合奖励，包含共创、人才引荐、裂变、销售等共创收益，截止至次月的14日总结出，15日优先发放，其他的奖励正常情况将会在次月6号开始陆续发放。","list":{"current_page":1,"data":[{"bonus_month_total":"4.52","first_integral":"7","first_integral_bonus":"0.00","id":10375006,"my_first_integral":"7","my_integral":"11","my_second_integral":"0","second_integral":"0","second_integral_bonus":"0.00","self_integral":"15","talent_scout_bonus":"1.76","yc_bonus":"3.5000000000","year_month":"2023-02"},{"bonus_month_total":"0.01","first_integral":"0","first_integral_bonus":"0.00","id":10358102,"my_first_integral":"0","my_integral":"1","my_second_integral":"0","second_integral":"0","second_integral_bonus":"0.00","self_integral":"1","talent_scout_bonus":"0.01","yc_bonus":"0.0000000000","year_month":"2023-01"}],"first_page_url":"http://api.example/api/v3/market/manager-bonus?page=1","from":1,"last_page":1,"last_page_url":"http://api.example/api/v3/market/manager-bonus?page=1","next_page_url":null,"path":"http://api.example/api/v3/market/manager-bonus","per_page":10,"prev_page_url":null,"to":2,"total":2}}
     * error_code : 00000
     * error_msg :
     * list : []
     * status : true
     */

    private String error_code;
    /**
     * The error code just above is a String, so a code with leading zeros keeps them where an int
     * would drop them; the message is empty in the successful sample.
     */
    private String error_msg;
    /**
     * This top-level list is an empty array in the sample and is typed with a wildcard, so its
     * elements can only be read as Object; the bonus rows live under data, not here.
     */
    private List<?> list;
    /**
     * The field is a primitive, so it reads false both when the response says false and when it is
     * never set.
     */
    private boolean status;

    /**
     * Returns null until setData runs, so code walking down to the rows should null-check
     * getData(), then getList(), then the page's getData().
     */
    public HotData getData() {
        return data;
    }

    /**
     * The code comes back as text, so compare it with equals rather than ==.
     */
    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<?> getList() {
        return list;
    }

    /**
     * This is a bean-style boolean getter, so tools that go by accessor names see a property
     * called status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setData(HotData data) {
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
     * Static nested, so it can be built without an outer instance. Despite its name, list holds a
     * single DataBeanX page, not a collection.
     */
    public static class HotData {
        /**
         * hint_msg : 该收益为您2023-11月的综合奖励，包含共创、人才引荐、裂变、销售等共创收益，截止至次月的14日总结出，15日优先发放，其他的奖励正常情况将会在次月6号开始陆续发放。
         * list : {"current_page":1,"data":[{"bonus_month_total":"4.52","first_integral":"7","first_integral_bonus":"0.00","id":10375006,"my_first_integral":"7","my_integral":"11","my_second_integral":"0","second_integral":"0","second_integral_bonus":"0.00","self_integral":"15","talent_scout_bonus":"1.76","yc_bonus":"3.5000000000","year_month":"2023-02"},{"bonus_month_total":"0.01","first_integral":"0","first_integral_bonus":"0.00","id":10358102,"my_first_integral":"0","my_integral":"1","my_second_integral":"0","second_integral":"0","second_integral_bonus":"0.00","self_integral":"1","talent_scout_bonus":"0.01","yc_bonus":"0.0000000000","year_month":"2023-01"}],"first_page_url":"http://api.example/api/v3/market/manager-bonus?page=1","from":1,"last_page":1,"last_page_url":"http://api.example/api/v3/market/manager-bonus?page=1","next_page_url":null,"path":"http://api.example/api/v3/market/manager-bonus","per_page":10,"prev_page_url":null,"to":2,"total":2}
         */

        private String hint_msg;
        /**
         * The key list maps to one page object here, not to a List.
         */
        private DataBeanX list;

        public String getHint_msg() {
            return hint_msg;
        }

        /**
         * Returns the page object itself, or null when none was set.
         */
        public DataBeanX getList() {
            return list;
        }

        public void setHint_msg(String hint_msg) {
            this.hint_msg = hint_msg;
        }

        public void setList(DataBeanX list) {
            this.list = list;
        }
    }

    /**
     * Holds one page of a paged result. In the sample, page 1 with per_page 10 holds total 2 rows,
     * numbered from 1 to 2, so last_page is 1 because both rows fit on one page of 10.
     */
    public static class DataBeanX {
        /**
         * current_page : 1
         * data : [{"bonus_month_total":"4.52","first_integral":"7","first_integral_bonus":"0.00","id":10375006,"my_first_integral":"7","my_integral":"11","my_second_integral":"0","second_integral":"0","second_integral_bonus":"0.00","self_integral":"15","talent_scout_bonus":"1.76","yc_bonus":"3.5000000000","year_month":"2023-02"},{"bonus_month_total":"0.01","first_integral":"0","first_integral_bonus":"0.00","id":10358102,"my_first_integral":"0","my_integral":"1","my_second_integral":"0","second_integral":"0","second_integral_bonus":"0.00","self_integral":"1","talent_scout_bonus":"0.01","yc_bonus":"0.0000000000","year_month":"2023-01"}]
         * first_page_url : http://api.example/api/v3/market/manager-bonus?page=1
         * from : 1
         * last_page : 1
         * last_page_url : http://api.example/api/v3/market/manager-bonus?page=1
         * next_page_url : null
         * path : http://api.example/api/v3/market/manager-bonus
         * per_page : 10
         * prev_page_url : null
         * to : 2
         * total : 2
         */

        private int current_page;
        /**
         * Page links are kept as text; the next and previous links are typed Object because the
         * sample sends null for both.
         */
        private String first_page_url;
        private int from;
        private int last_page;
        private String last_page_url;
        /**
         * Because this is an Object, a non-null value must be checked and cast before it is used
         * as a link; it is null in the sample, where current_page equals last_page.
         */
        private Object next_page_url;
        private String path;
        private int per_page;
        private Object prev_page_url;
        private int to;
        private int total;
        /**
         * Holds the rows of this page only: 2 in the sample, against a per_page of 10.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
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

        /**
         * Returns the raw Object; test for null and for String before treating it as a link.
         */
        public Object getNext_page_url() {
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

        /**
         * The row count across all pages (2 in the sample), as opposed to the size of getData(),
         * which counts only this page.
         */
        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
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

        /**
         * Accepts any Object, so nothing here stops a non-String value from being stored as the
         * link.
         */
        public void setNext_page_url(Object next_page_url) {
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
         * Stores the given list itself, not a copy, so later changes to that list show through
         * getData().
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One month of figures. The five bonus amounts are kept as the text sent, in yuan with
         * decimals (4.52); the integral counts are ints.
         */
        public static class DataBean {
            /**
             * bonus_month_total : 4.52
             * first_integral : 7
             * first_integral_bonus : 0.00
             * id : 10375006
             * my_first_integral : 7
             * my_integral : 11
             * my_second_integral : 0
             * second_integral : 0
             * second_integral_bonus : 0.00
             * self_integral : 15
             * talent_scout_bonus : 1.76
             * yc_bonus : 3.5000000000
             * year_month : 2023-02
             */

            private String bonus_month_total;
            private int first_integral;
            private String first_integral_bonus;
            /**
             * The id is an int; the sample ids, around 10.4 million, are far below the int limit
             * of 2147483647.
             */
            private int id;
            private int my_first_integral;
            private int my_integral;
            private int my_second_integral;
            private int second_integral;
            private String second_integral_bonus;
            private int self_integral;
            private String talent_scout_bonus;
            /**
             * In the sample this is sent with ten decimals (3.5000000000), so a screen showing two
             * places has to format it. BigDecimal parses it exactly, while double may not.
             */
            private String yc_bonus;
            /**
             * Year and month as text in the sample's year-dash-month form; the sample rows come
             * newest month first.
             */
            private String year_month;
            /**
             * This key does not appear in the sample rows, so the flag starts false and changes
             * only through setExpend.
             */
            private boolean isExpend;

            /**
             * In the sample, 4.52 is not the sum of talent_scout_bonus 1.76 and yc_bonus 3.5, so
             * the total cannot be derived from those two fields.
             */
            public String getBonus_month_total() {
                return bonus_month_total;
            }

            public int getFirst_integral() {
                return first_integral;
            }

            public String getFirst_integral_bonus() {
                return first_integral_bonus;
            }

            public int getId() {
                return id;
            }

            public int getMy_first_integral() {
                return my_first_integral;
            }

            public int getMy_integral() {
                return my_integral;
            }

            public int getMy_second_integral() {
                return my_second_integral;
            }

            public int getSecond_integral() {
                return second_integral;
            }

            public String getSecond_integral_bonus() {
                return second_integral_bonus;
            }

            public int getSelf_integral() {
                return self_integral;
            }

            public String getTalent_scout_bonus() {
                return talent_scout_bonus;
            }

            /**
             * Returns the text exactly as sent, trailing zeros included.
             */
            public String getYc_bonus() {
                return yc_bonus;
            }

            public String getYear_month() {
                return year_month;
            }

            /**
             * The getter is isExpend() and the setter setExpend(), so tools that go by accessor
             * names see a property called expend.
             */
            public boolean isExpend(){
                return isExpend;
            }

            public void setBonus_month_total(String bonus_month_total) {
                this.bonus_month_total = bonus_month_total;
            }

            public void setFirst_integral(int first_integral) {
                this.first_integral = first_integral;
            }

            public void setFirst_integral_bonus(String first_integral_bonus) {
                this.first_integral_bonus = first_integral_bonus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMy_first_integral(int my_first_integral) {
                this.my_first_integral = my_first_integral;
            }

            public void setMy_integral(int my_integral) {
                this.my_integral = my_integral;
            }

            public void setMy_second_integral(int my_second_integral) {
                this.my_second_integral = my_second_integral;
            }

            public void setSecond_integral(int second_integral) {
                this.second_integral = second_integral;
            }

            public void setSecond_integral_bonus(String second_integral_bonus) {
                this.second_integral_bonus = second_integral_bonus;
            }

            public void setSelf_integral(int self_integral) {
                this.self_integral = self_integral;
            }

            public void setTalent_scout_bonus(String talent_scout_bonus) {
                this.talent_scout_bonus = talent_scout_bonus;
            }

            public void setYc_bonus(String yc_bonus) {
                this.yc_bonus = yc_bonus;
            }

            public void setYear_month(String year_month) {
                this.year_month = year_month;
            }

            /**
             * This is the only setter in DataBean whose parameter name differs from its field, so
             * it writes isExpend without this.
             */
            public void setExpend(boolean expend) {
                isExpend = expend;
            }
        }
    }
}
