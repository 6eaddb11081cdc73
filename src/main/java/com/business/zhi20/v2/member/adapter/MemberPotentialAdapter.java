/*
 * Holds a string list and uses the item_member_potential layout for each row, while convert writes
 * no string data into the row.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberPotentialAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MemberPotentialAdapter(@Nullable List<String> data) {
        super(R.layout.item_member_potential, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
