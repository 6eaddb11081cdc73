/*
 * Inflates an item_member_sort row for each string. convert is empty, so the row's content comes
 * only from the layout, and the list's length sets the row count.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BusinessSortAdapter(@Nullable List<String> data) {
        super(R.layout.item_member_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
