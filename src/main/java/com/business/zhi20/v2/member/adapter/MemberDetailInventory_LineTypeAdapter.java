/*
 * Line-style variant of the inventory list. It binds only each good's total count and name into
 * its own layout, with no new-item marker and no divider logic.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailInventoryBean;

import java.util.List;

public class MemberDetailInventory_LineTypeAdapter extends BaseQuickAdapter<MemberShipDetailInventoryBean.InventoryGoodBean, BaseViewHolder> {
    public MemberDetailInventory_LineTypeAdapter(@Nullable List<MemberShipDetailInventoryBean.InventoryGoodBean> data) {
        super(R.layout.item_fragment_member_detail_inventory_line_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShipDetailInventoryBean.InventoryGoodBean item) {
        helper.setText(R.id.inventory_detail_num,  item.getTotal_num());
        helper.setText(R.id.inventory_detail_name, item.getName());

    }
}
