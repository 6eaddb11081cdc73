/*
 * Wraps one DataBean of fourteen int values under the base response type, plus an untyped list.
 * Every member is a plain getter or setter. The class sums, compares and interprets none of the
 * values, so any combined count is the caller's job.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class RedPointBean extends BaseResponseBean{

    private DataBean data;
    /**
     * The element type is unknown, so elements can only be read as Object.
     */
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
     * A static nested holder. Each of its fourteen fields is a primitive int starting at 0, so an
     * unset value and a real zero look the same to callers.
     */
    public static class DataBean {

        /**
         * Each value is read and written only through its own accessor pair. If a caller adds them
         * up, it does so as ints, so a sum past 2147483647 wraps negative: 2147483647 + 1 gives
         * -2147483648.
         */
        private int setting;
        private int ticket;
        private int lottery;
        private int take;
        private int contract;
        private int provider;
        private int retail;
        private int meeting_apply;
        private int meeting_root;

        private int message;
        private int apply_provider_list;
        private int supplier_purchase;
        private int supplier_retail;

        private int potential_investor;

        /**
         * The accessors for potential_investor come before the getter and setter blocks of the
         * other fields, which are in alphabetical order. Where an accessor sits has no effect on
         * behaviour.
         */
        public int getPotential_investor() {
            return potential_investor;
        }

        public void setPotential_investor(int potential_investor) {
            this.potential_investor = potential_investor;
        }

        public int getApply_provider_list() {
            return apply_provider_list;
        }

        public int getContract() {
            return contract;
        }

        public int getLottery() {
            return lottery;
        }

        public int getMeeting_apply() {
            return meeting_apply;
        }

        public int getMeeting_root() {
            return meeting_root;
        }



        public int getMessage() {
            return message;
        }

        public int getProvider() {
            return provider;
        }

        public int getRetail() {
            return retail;
        }

        public int getSetting() {
            return setting;
        }

        public int getSupplier_purchase() {
            return supplier_purchase;
        }

        public int getSupplier_retail() {
            return supplier_retail;
        }

        public int getTake() {
            return take;
        }

        public int getTicket() {
            return ticket;
        }

        public void setApply_provider_list(int apply_provider_list) {
            this.apply_provider_list = apply_provider_list;
        }

        public void setContract(int contract) {
            this.contract = contract;
        }


        public void setLottery(int lottery) {
            this.lottery = lottery;
        }

        public void setMeeting_apply(int meeting_apply) {
            this.meeting_apply = meeting_apply;
        }

        public void setMeeting_root(int meeting_root) {
            this.meeting_root = meeting_root;
        }


        public void setMessage(int message) {
            this.message = message;
        }

        public void setProvider(int provider) {
            this.provider = provider;
        }

        public void setRetail(int retail) {
            this.retail = retail;
        }

        public void setSetting(int setting) {
            this.setting = setting;
        }

        public void setSupplier_purchase(int supplier_purchase) {
            this.supplier_purchase = supplier_purchase;
        }

        public void setSupplier_retail(int supplier_retail) {
            this.supplier_retail = supplier_retail;
        }

        public void setTake(int take) {
            this.take = take;
        }

        public void setTicket(int ticket) {
            this.ticket = ticket;
        }
    }
}
