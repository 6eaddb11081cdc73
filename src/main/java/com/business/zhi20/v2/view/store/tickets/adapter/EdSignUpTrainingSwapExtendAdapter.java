/*
 * Fills the inner key/value rows of a swap ticket. The list is handed in at construction; each
 * entry's text plus a full-width colon goes to tv_key and its value to tv_values.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapBean;

import java.util.List;

/**
 * 票据换领-票据列表extend适配器
 */
public class EdSignUpTrainingSwapExtendAdapter extends BaseQuickAdapter<TicketSwapBean.DataBean.DataListBean.ExtendBean, BaseViewHolder> {
    public EdSignUpTrainingSwapExtendAdapter(int layoutResId, @Nullable List<TicketSwapBean.DataBean.DataListBean.ExtendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketSwapBean.DataBean.DataListBean.ExtendBean item) {
        // For example, text "Seat" and value "A1" show "Seat：" and "A1".
        helper.setText(R.id.tv_key, item.text + "：");
        helper.setText(R.id.tv_values, item.value);
    }
}
