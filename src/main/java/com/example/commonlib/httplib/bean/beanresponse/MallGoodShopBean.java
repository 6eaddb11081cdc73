/*
 * Holds one goods row for a multi-type list adapter. getItemType returns the public itemType
 * field, which stays 0 unless set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MallGoodShopBean implements MultiItemEntity {

    public int itemType;
    public String goods_id;
    public String goods_name;
    public int num;
    public long price;
    public String image;
    public int is_gift;
    public String titleStr;

    @Override
    public int getItemType() {
        return itemType;
    }
}
