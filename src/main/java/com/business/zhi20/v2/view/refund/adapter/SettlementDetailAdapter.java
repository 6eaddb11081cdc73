/*
 * Binds each settlement record into a row by copying its title, amount and time into three text
 * views as received, with no formatting.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.RefundDetailSettlementBean;

import java.util.List;

public class SettlementDetailAdapter extends BaseQuickAdapter<RefundDetailSettlementBean, BaseViewHolder> {


    public SettlementDetailAdapter(@Nullable List<RefundDetailSettlementBean> data) {
        // The item_settlement_detail layout supplies the settlement_title, settlement_money and
        // settlement_time views filled in convert.
        super(R.layout.item_settlement_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundDetailSettlementBean item) {

        helper.setText(R.id.settlement_title,item.getTitle());
        helper.setText(R.id.settlement_money,item.getAmount());
        helper.setText(R.id.settlement_time,item.getTime());

    }

}
