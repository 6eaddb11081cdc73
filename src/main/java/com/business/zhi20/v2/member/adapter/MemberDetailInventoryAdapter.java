/*
 * Lists inventory goods with a new-item marker, a total count and a name. The divider line is
 * removed on every third row, counted from the first.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailInventoryBean;

import java.util.List;

public class MemberDetailInventoryAdapter extends BaseQuickAdapter<MemberShipDetailInventoryBean.InventoryGoodBean, BaseViewHolder> {
    public MemberDetailInventoryAdapter(@Nullable List<MemberShipDetailInventoryBean.InventoryGoodBean> data) {
        super(R.layout.item_fragment_member_detail_inventory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShipDetailInventoryBean.InventoryGoodBean item) {
        // The marker shows only when is_new_add is 1. Otherwise it is set invisible, so it keeps
        // its space in the row.
        helper.setVisible(R.id.inventory_detail_icon, item.getIs_new_add() == 1);
        helper.setText(R.id.inventory_detail_num, item.getTotal_num());
        helper.setText(R.id.inventory_detail_name, item.getName());
        // Positions start at 0, so positions 2, 5, 8 and so on drop the line. For example,
        // position 5 gives (5 + 1) % 3 == 0, so its line is removed, while position 4 keeps it.
        if ((helper.getAdapterPosition() + 1) % 3 == 0) {
            helper.setGone(R.id.inventory_detail_line, false);
        } else {
            helper.setGone(R.id.inventory_detail_line, true);
        }
    }
}
