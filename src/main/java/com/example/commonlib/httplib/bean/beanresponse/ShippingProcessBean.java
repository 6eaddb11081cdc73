/*
 * Holds what a shipping step shows: a top message, an address, the address button text, and a
 * protocol title and body. The address reuses GetEditAddressBean.DataBean, so it can be passed to
 * code that handles that type. Fields are package-private and accessors only store and return
 * values.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ShippingProcessBean {
    String top_msg;
    /**
     * Reused nested type, so changing GetEditAddressBean.DataBean changes this field too. Null
     * when no address is sent.
     */
    GetEditAddressBean.DataBean address;
    String address_button_msg;
    String protocol_title;
    /**
     * Kept as received; nothing here formats or escapes it.
     */
    String protocol_content;

    public String getTop_msg() {
        return top_msg;
    }

    public GetEditAddressBean.DataBean getAddress() {
        return address;
    }

    public String getAddress_button_msg() {
        return address_button_msg;
    }

    public String getProtocol_title() {
        return protocol_title;
    }

    public String getProtocol_content() {
        return protocol_content;
    }

    public void setTop_msg(String top_msg) {
        this.top_msg = top_msg;
    }

    public void setAddress(GetEditAddressBean.DataBean address) {
        this.address = address;
    }

    public void setAddress_button_msg(String address_button_msg) {
        this.address_button_msg = address_button_msg;
    }

    public void setProtocol_title(String protocol_title) {
        this.protocol_title = protocol_title;
    }

    public void setProtocol_content(String protocol_content) {
        this.protocol_content = protocol_content;
    }
}
