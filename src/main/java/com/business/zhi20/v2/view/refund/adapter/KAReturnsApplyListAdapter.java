/*
 * Shows refund-application orders: each row gets the order number, goods total, deducted amount,
 * amount applied for and refund percentage, followed by one ReturnListGoodView per goods entry
 * built into a plain LinearLayout.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.refund.coustomview.ReturnListGoodView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.StockOrder;
import com.example.commonlib.httplib.bean.beanresponse.StockOrderGoodBean;

import java.util.List;

/**
 * 退货申请订单列表
 */
public class KAReturnsApplyListAdapter extends BaseQuickAdapter<StockOrder,BaseViewHolder> {

    public KAReturnsApplyListAdapter(@Nullable List<StockOrder> data) {
        super(R.layout.item_list_return_ka_apply, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StockOrder item) {
        helper.setText(R.id.orderNumber,"订单号："+item.getOrder_sn());
        helper.setText(R.id.orderGoodTotalMoney,"¥"+item.getApply_goods_money());
        helper.setText(R.id.orderReduceMoney,"-¥"+item.getRefund_percent_money());
        helper.setText(R.id.orderRealMoney,"¥"+item.getApply_money());
        // The percentage value is shown as given, between the label and a percent sign.
        helper.setText(R.id.orderReduceText,"退货系数("+item.getRefund_percent()+"%)");
        LinearLayout goodLayout = helper.getView(R.id.goodLayout);
        // A recycled row still holds the previous order's goods views, so they are cleared before
        // rebuilding; without this, goods would pile up across binds.
        goodLayout.removeAllViews();
        for (StockOrderGoodBean bean : item.getGoods_list()){
            ReturnListGoodView returnListGoodView = new ReturnListGoodView(mContext);
            returnListGoodView.setData(bean);
            goodLayout.addView(returnListGoodView);
        }
    }
}
