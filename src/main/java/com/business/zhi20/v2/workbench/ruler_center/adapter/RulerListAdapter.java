/*
 * Binds each RulerCenterListBean to one item_ruler_list row for BaseQuickAdapter, showing its
 * title, its formatted creation time and its read count; the adapter only copies these three
 * fields into views and keeps no state of its own.
 */
package com.business.zhi20.v2.workbench.ruler_center.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.RulerCenterListBean;

import java.util.List;

public class RulerListAdapter extends BaseQuickAdapter<RulerCenterListBean, BaseViewHolder> {

    public RulerListAdapter(@Nullable List<RulerCenterListBean> data) {
        super(R.layout.item_ruler_list, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RulerCenterListBean bean) {
        viewHolder.setText(R.id.tvTitle, bean.title);
        viewHolder.setText(R.id.tvTime, bean.created_at_format);
        // read_num goes straight to setText, so BaseQuickAdapter treats it as display text rather
        // than as a string resource id.
        viewHolder.setText(R.id.tvEyeNum, bean.read_num);
    }

}
