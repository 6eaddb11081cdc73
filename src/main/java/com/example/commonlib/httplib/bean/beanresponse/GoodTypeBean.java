package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

/**
 * Exposes public mutable fields that the constructor sets once. The constructor takes typeName
 * before goodsType, the reverse of the field order, so swapped arguments compile silently because
 * both are strings.
 */
public class GoodTypeBean implements Serializable {

    public String goodsType;
    public boolean isSelete;
    public String typeName;

    public GoodTypeBean(String typeName, String goodsType, boolean isSelete) {
        this.typeName = typeName;
        this.goodsType = goodsType;
        this.isSelete = isSelete;
    }
}
