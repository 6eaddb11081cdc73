/*
 * Holds a shipping process performance response as a tree of plain holders. The outer object
 * exposes public fields for the current and previous assessment lists, the evaluation info and two
 * message strings. Each nested static class keeps package-private fields behind getters and
 * setters. No method computes anything: each getter returns the stored reference and each setter
 * overwrites it, so unset fields stay null, or 0 for the int is_edit. Lists and nested beans are
 * returned by reference, so a caller that edits them changes this object's state.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ShippingProcessPerformanceBean {


    /**
     * Read and written directly with no accessor, and null until something assigns it.
     */
    public  AssessmentFirst current_assessment_list;

    public  AssessmentSecond last_assessment_list;

    public  EvaluationInfo take_evaluation_info;
    public  String top_msg;
    public  String address_button_msg;

    /**
     * Current-period assessment: one sales target bean plus a list of goods target beans of the
     * same type, alongside a message and a statistics time kept as an unparsed string.
     */
    public static class AssessmentFirst {

        String msg;
        String take_statistics_time;
        ProcessPerformanceAssessmentBean assessment_sales_target;

        /**
         * Null rather than empty when never set, so callers iterating it should check for null
         * first.
         */
        List<ProcessPerformanceAssessmentBean> assessment_goods_target;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTake_statistics_time() {
            return take_statistics_time;
        }

        public void setTake_statistics_time(String take_statistics_time) {
            this.take_statistics_time = take_statistics_time;
        }

        public ProcessPerformanceAssessmentBean getAssessment_sales_target() {
            return assessment_sales_target;
        }

        public void setAssessment_sales_target(ProcessPerformanceAssessmentBean assessment_sales_target) {
            this.assessment_sales_target = assessment_sales_target;
        }

        public List<ProcessPerformanceAssessmentBean> getAssessment_goods_target() {
            return assessment_goods_target;
        }

        public void setAssessment_goods_target(List<ProcessPerformanceAssessmentBean> assessment_goods_target) {
            this.assessment_goods_target = assessment_goods_target;
        }
    }


    /**
     * Previous-period assessment; unlike AssessmentFirst it carries an evaluation status string
     * and a single order bean instead of target beans.
     */
    public static class AssessmentSecond {
        String msg;
        String take_statistics_time;
        String evaluation_status;
        ProcessPerformanceOrderBean order;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTake_statistics_time() {
            return take_statistics_time;
        }

        public void setTake_statistics_time(String take_statistics_time) {
            this.take_statistics_time = take_statistics_time;
        }

        public String getEvaluation_status() {
            return evaluation_status;
        }

        public void setEvaluation_status(String evaluation_status) {
            this.evaluation_status = evaluation_status;
        }

        public ProcessPerformanceOrderBean getOrder() {
            return order;
        }

        public void setOrder(ProcessPerformanceOrderBean order) {
            this.order = order;
        }
    }


    /**
     * Groups SKU info, an address typed as GetEditAddressBean.DataBean from this package, and
     * agree_data as a raw string.
     */
    public static class EvaluationInfo {
        SkuInfo ssku;
        GetEditAddressBean.DataBean address;
        String agree_data;

        public SkuInfo getSsku() {
            return ssku;
        }

        public void setSsku(SkuInfo ssku) {
            this.ssku = ssku;
        }

        public GetEditAddressBean.DataBean getAddress() {
            return address;
        }

        public void setAddress(GetEditAddressBean.DataBean address) {
            this.address = address;
        }

        public String getAgree_data() {
            return agree_data;
        }

        public void setAgree_data(String agree_data) {
            this.agree_data = agree_data;
        }
    }

    public static class SkuInfo{
        String ssku_id;
        String goods_id;
        String msg;
        /**
         * Int flag that reads 0 when unset; no values are checked or constrained here.
         */
        int is_edit;
        String name;

        public String getSsku_id() {
            return ssku_id;
        }

        public void setSsku_id(String ssku_id) {
            this.ssku_id = ssku_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getIs_edit() {
            return is_edit;
        }

        public void setIs_edit(int is_edit) {
            this.is_edit = is_edit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
