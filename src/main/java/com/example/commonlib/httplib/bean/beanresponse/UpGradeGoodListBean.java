/*
 * Holds a goods list plus two header texts and a popup, reusing ToProviderSetListBean.PopWind for
 * the popup. It is Serializable, so default serialization also writes the goods elements and the
 * popup.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class UpGradeGoodListBean implements Serializable {

    String header_text;
    String header_text_two;
    /**
     * Elements are NormalBookingInfo.DataBeanX.DataBean objects and are written along with this
     * bean when it is serialized.
     */
    List<NormalBookingInfo.DataBeanX.DataBean> goods;
    ToProviderSetListBean.PopWind popup;

    public List<NormalBookingInfo.DataBeanX.DataBean> getGoods() {
        return goods;
    }

    public String getHeader_text() {
        return header_text;
    }

    public String getHeader_text_two() {
        return header_text_two;
    }

    public ToProviderSetListBean.PopWind getPopup() {
        return popup;
    }

    public void setGoods(List<NormalBookingInfo.DataBeanX.DataBean> goods) {
        this.goods = goods;
    }

    public void setHeader_text(String header_text) {
        this.header_text = header_text;
    }

    public void setHeader_text_two(String header_text_two) {
        this.header_text_two = header_text_two;
    }

    public void setPopup(ToProviderSetListBean.PopWind popup) {
        this.popup = popup;
    }
}
