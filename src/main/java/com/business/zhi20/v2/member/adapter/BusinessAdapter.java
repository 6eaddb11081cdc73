/*
 * Binds plain strings into item_member_month_data rows, but convert leaves every row exactly as
 * inflated, so the items only decide how many rows appear.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BusinessAdapter(@Nullable List<String> data) {
        super(R.layout.item_member_month_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
