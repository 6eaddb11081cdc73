/*
 * Holds one row of long counts and amounts for a named goods item (sales, finished and difference
 * figures) plus an int status and an int type. Each field has a plain getter and setter, and no
 * method does arithmetic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ProcessPerformanceAssessmentBean {
    /**
     * The difference fields are stored, not derived: no method computes them from the sales or
     * finish values, so they match those only if whoever sets them makes them match. All counts
     * and amounts default to 0.
     */
    long differ_amount;
    long differ_num;
    long finish_amount;
    long finish_num;
    /**
     * finish_status and type are int codes with no constraint in this class.
     */
    int finish_status;
    String goods_name;
    long sales_amount;
    long sales_num;
    int type;

    public long getDiffer_amount() {
        return this.differ_amount;
    }

    public long getDiffer_num() {
        return this.differ_num;
    }

    public long getFinish_amount() {
        return this.finish_amount;
    }

    public long getFinish_num() {
        return this.finish_num;
    }

    public int getFinish_status() {
        return this.finish_status;
    }

    public String getGoods_name() {
        return this.goods_name;
    }

    public long getSales_amount() {
        return this.sales_amount;
    }

    public long getSales_num() {
        return this.sales_num;
    }

    public int getType() {
        return this.type;
    }

    public void setDiffer_amount(long differ_amount) {
        this.differ_amount = differ_amount;
    }

    public void setDiffer_num(long differ_num) {
        this.differ_num = differ_num;
    }

    public void setFinish_amount(long finish_amount) {
        this.finish_amount = finish_amount;
    }

    public void setFinish_num(long finish_num) {
        this.finish_num = finish_num;
    }

    public void setFinish_status(int finish_status) {
        this.finish_status = finish_status;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setSales_amount(long sales_amount) {
        this.sales_amount = sales_amount;
    }

    public void setSales_num(long sales_num) {
        this.sales_num = sales_num;
    }

    public void setType(int type) {
        this.type = type;
    }
}
