/*
 * Binds one waiting-goods order row with the goods name, shortened if long, and its count.
 */
package com.business.zhi20.v2.member.workbench.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

import java.util.List;

public class WorkBenchOrderAdapter extends BaseQuickAdapter<WorkBenchBean.WaitGoodsBean, BaseViewHolder> {

    public WorkBenchOrderAdapter(@Nullable List<WorkBenchBean.WaitGoodsBean> data) {
        super(R.layout.item_work_bench_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenchBean.WaitGoodsBean item) {
        // Names longer than 20 characters are cut to the first 20 and followed by "...", so a
        // 25-character name shows 20 characters plus "..."; a 20-character name shows unchanged.
        // goods_name must not be null.
        helper.setText(R.id.order_goodName, item.goods_name.length() > 20 ? String.format("%s...", item.goods_name.substring(0, 20)) : item.goods_name);
        helper.setText(R.id.order_number, item.num);
    }
}
