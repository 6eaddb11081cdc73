/*
 * Holds one record of rates and integrals that Gson fills from JSON keys with the same names, plus
 * an unfold flag with its own accessors. All the rate and integral values are Strings, so they
 * keep the server's formatting and need parsing before any arithmetic. effective_month is a long
 * with a separate text form beside it. The class neither extends BaseResponseBean nor implements
 * Serializable.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class TakeSelfData {

    /**
     * Package-private fields without annotations; Gson reads and writes them by reflection, so
     * each field name must equal its JSON key exactly.
     */
    String id;
    String director_user_id;
    /**
     * A long, so Gson needs a JSON number here. effective_month_text carries a String form beside
     * it, and the two are not kept in step, because each setter changes only its own field.
     */
    long effective_month;
    String effective_month_text;
    /**
     * Stored as text; for example a value sent as "0.15" stays "0.15". Turning it into a number is
     * left to the caller, which must handle a null or non-numeric string.
     */
    String self_take_rate;
    String directly_channel_take_rate;
    String manage_channel_take_rate;
    String self_take_integral;
    String self_purchase_integral;
    String directly_channel_take_integral;
    String directly_channel_purchase_integral;
    String manage_channel_take_integral;
    String manage_channel_purchase_integral;
    /**
     * created_at and updated_at are plain strings and are not parsed into time types here.
     */
    String created_at;
    String updated_at;
    /**
     * Filled from an unfold key if the JSON has one and false otherwise; setUnfold changes it
     * after parsing, and isUnfold reads it.
     */
    boolean unfold;

    public boolean isUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDirector_user_id() {
        return director_user_id;
    }

    public void setDirector_user_id(String director_user_id) {
        this.director_user_id = director_user_id;
    }

    public long getEffective_month() {
        return effective_month;
    }

    public void setEffective_month(long effective_month) {
        this.effective_month = effective_month;
    }

    public String getEffective_month_text() {
        return effective_month_text;
    }

    public void setEffective_month_text(String effective_month_text) {
        this.effective_month_text = effective_month_text;
    }

    public String getSelf_take_rate() {
        return self_take_rate;
    }

    public void setSelf_take_rate(String self_take_rate) {
        this.self_take_rate = self_take_rate;
    }

    public String getDirectly_channel_take_rate() {
        return directly_channel_take_rate;
    }

    public void setDirectly_channel_take_rate(String directly_channel_take_rate) {
        this.directly_channel_take_rate = directly_channel_take_rate;
    }

    public String getManage_channel_take_rate() {
        return manage_channel_take_rate;
    }

    public void setManage_channel_take_rate(String manage_channel_take_rate) {
        this.manage_channel_take_rate = manage_channel_take_rate;
    }

    public String getSelf_take_integral() {
        return self_take_integral;
    }

    public void setSelf_take_integral(String self_take_integral) {
        this.self_take_integral = self_take_integral;
    }

    public String getSelf_purchase_integral() {
        return self_purchase_integral;
    }

    public void setSelf_purchase_integral(String self_purchase_integral) {
        this.self_purchase_integral = self_purchase_integral;
    }

    public String getDirectly_channel_take_integral() {
        return directly_channel_take_integral;
    }

    public void setDirectly_channel_take_integral(String directly_channel_take_integral) {
        this.directly_channel_take_integral = directly_channel_take_integral;
    }

    public String getDirectly_channel_purchase_integral() {
        return directly_channel_purchase_integral;
    }

    public void setDirectly_channel_purchase_integral(String directly_channel_purchase_integral) {
        this.directly_channel_purchase_integral = directly_channel_purchase_integral;
    }

    public String getManage_channel_take_integral() {
        return manage_channel_take_integral;
    }

    public void setManage_channel_take_integral(String manage_channel_take_integral) {
        this.manage_channel_take_integral = manage_channel_take_integral;
    }

    public String getManage_channel_purchase_integral() {
        return manage_channel_purchase_integral;
    }

    public void setManage_channel_purchase_integral(String manage_channel_purchase_integral) {
        this.manage_channel_purchase_integral = manage_channel_purchase_integral;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
