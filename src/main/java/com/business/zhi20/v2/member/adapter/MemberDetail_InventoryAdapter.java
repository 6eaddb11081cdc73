/*
 * Shows a list of plain strings, one per row of the item_member_detail_inventory layout, with each
 * string written into the row's tool_text view.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 工具库存列表适配器
 */
public class MemberDetail_InventoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MemberDetail_InventoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_member_detail_inventory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tool_text, item);
    }
}
