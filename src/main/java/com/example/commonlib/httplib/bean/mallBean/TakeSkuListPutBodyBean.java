/*
 * Wraps a list of MallGoodSkuBean under the single field ssku; the getter returns the same list
 * the setter stored.
 */
package com.example.commonlib.httplib.bean.mallBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the list elements must be Serializable too, which MallGoodSkuBean is.
 */
public class TakeSkuListPutBodyBean implements Serializable {

    private List<MallGoodSkuBean> ssku;

    public List<MallGoodSkuBean> getSsku() {
        return ssku;
    }

    public void setSsku(List<MallGoodSkuBean> ssku) {
        this.ssku = ssku;
    }
}
