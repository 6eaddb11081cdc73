/*
 * Holds the decoded response that gives amounts in three currencies: HKD, TWD and USD. The error
 * code, message and status come from BaseResponseBean, while this class adds data and list. data
 * is split into one fixed field per currency, each a small object with an amount before and after,
 * a rate and the currency code. All members are plain fields with accessors, so nothing is
 * computed or checked here.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class PaypalBean extends BaseResponseBean{

    /**
     * data : {"HKD":{"before_amount":"6000.00","after_amount":"5000.00","rate":5.9,"currency":"HKD"},"TWD":{"before_amount":"6000.00","after_amount":"5000.00","rate":5.9,"currency":"TWD"},"USD":{"before_amount":"6000.00","after_amount":"5000.00","rate":7.9,"currency":"USD"}}
     * list : []
     * error_code : 0
     * error_msg : 获取成功
     * status : true
     */

    private DataBean data;
    private List<?> list;


    /**
     * This returns null when the response has no data key, and reading a currency through a null
     * data throws NullPointerException.
     */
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
     * The data object is read by key, and only HKD, TWD and USD have fields. A currency sent under
     * any other key is not captured, and a missing one leaves its field null. Adding a currency
     * means adding a field, accessors and a class like the three below.
     */
    public static class DataBean {
        /**
         * HKD : {"before_amount":"6000.00","after_amount":"5000.00","rate":5.9,"currency":"HKD"}
         * TWD : {"before_amount":"6000.00","after_amount":"5000.00","rate":5.9,"currency":"TWD"}
         * USD : {"before_amount":"6000.00","after_amount":"5000.00","rate":7.9,"currency":"USD"}
         */

        private HKDBean HKD;
        private TWDBean TWD;
        private USDBean USD;

        public HKDBean getHKD() {
            return HKD;
        }

        public TWDBean getTWD() {
            return TWD;
        }

        public USDBean getUSD() {
            return USD;
        }

        public void setHKD(HKDBean HKD) {
            this.HKD = HKD;
        }

        public void setTWD(TWDBean TWD) {
            this.TWD = TWD;
        }

        public void setUSD(USDBean USD) {
            this.USD = USD;
        }

        /**
         * The amounts are Strings such as "6000.00", so their two-decimal form survives unchanged
         * but they must be parsed before any arithmetic. rate is a double such as 5.9. Nothing
         * here relates the three numbers: the sample's 6000.00, 5000.00 and 5.9 are stored as
         * sent.
         */
        public static class HKDBean {
            /**
             * before_amount : 6000.00
             * after_amount : 5000.00
             * rate : 5.9
             * currency : HKD
             */

            private String before_amount;
            private String after_amount;
            private double rate;
            /**
             * This repeats the key the object sits under, for example "HKD" for the HKD field, so
             * the object still names its currency when passed around on its own.
             */
            private String currency;

            public String getBefore_amount() {
                return before_amount;
            }

            public String getAfter_amount() {
                return after_amount;
            }

            public double getRate() {
                return rate;
            }

            public String getCurrency() {
                return currency;
            }

            public void setBefore_amount(String before_amount) {
                this.before_amount = before_amount;
            }

            public void setAfter_amount(String after_amount) {
                this.after_amount = after_amount;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }
        }

        /**
         * This class has the same fields and rules as HKDBean; the sample gives it the same
         * amounts and rate 5.9 with currency TWD. Because it is a separate class, a change made to
         * one currency class is not picked up by the others.
         */
        public static class TWDBean {
            /**
             * before_amount : 6000.00
             * after_amount : 5000.00
             * rate : 5.9
             * currency : TWD
             */

            private String before_amount;
            private String after_amount;
            private double rate;
            private String currency;

            public String getBefore_amount() {
                return before_amount;
            }

            public String getAfter_amount() {
                return after_amount;
            }

            public double getRate() {
                return rate;
            }

            public String getCurrency() {
                return currency;
            }

            public void setBefore_amount(String before_amount) {
                this.before_amount = before_amount;
            }

            public void setAfter_amount(String after_amount) {
                this.after_amount = after_amount;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }
        }

        /**
         * This class has the same shape again. In the sample only its rate differs: 7.9, against
         * 5.9 for the other two currencies.
         */
        public static class USDBean {
            /**
             * before_amount : 6000.00
             * after_amount : 5000.00
             * rate : 7.9
             * currency : USD
             */

            private String before_amount;
            private String after_amount;
            private double rate;
            private String currency;

            public String getBefore_amount() {
                return before_amount;
            }

            public String getAfter_amount() {
                return after_amount;
            }

            public double getRate() {
                return rate;
            }

            public String getCurrency() {
                return currency;
            }

            public void setBefore_amount(String before_amount) {
                this.before_amount = before_amount;
            }

            public void setAfter_amount(String after_amount) {
                this.after_amount = after_amount;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }
        }
    }
}
