/*
 * Inflates item_member_detail_personnel_level for each string in the list. convert sets no views,
 * so every row shows the layout as it is inflated.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberShipDetailPersonnelLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MemberShipDetailPersonnelLevelAdapter(@Nullable List<String> data) {
        super(R.layout.item_member_detail_personnel_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
