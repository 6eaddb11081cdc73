/*
 * Groups a title with a list of DetailReachBuyBean items; it is Serializable, and so is
 * DetailReachBuyBean, so the whole group can be serialized.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class DetailGiftBean implements Serializable {
    String title;
    List<DetailReachBuyBean> items;

    public List<DetailReachBuyBean> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(List<DetailReachBuyBean> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
