/*
 * Holds a string list and uses the item_member_record layout, which MemberListAdapter also uses,
 * while convert only builds an empty MemberGoodAdapter and binds no data.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MemberRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MemberRecordAdapter(@Nullable List<String> data) {
        super(R.layout.item_member_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        new MemberGoodAdapter(new ArrayList<>());
    }
}
