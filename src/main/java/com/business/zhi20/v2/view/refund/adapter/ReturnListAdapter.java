/*
 * Lists returned orders with their goods: each row shows a numbered label and rebuilds one
 * ReturnListGoodView per goods entry. The otherReturn flag switches the label between return
 * number and order number.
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
 * 退货列表adapter
 */

public class ReturnListAdapter extends BaseQuickAdapter<StockOrder,BaseViewHolder> {


    boolean otherReturn;
    public ReturnListAdapter(@Nullable List<StockOrder> data) {
        super(R.layout.item_list_return, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StockOrder item) {
        // otherReturn is read at bind time, so set it before the data is shown or refresh the
        // adapter afterwards.
        helper.setText(R.id.orderNumber,otherReturn ? "退货编号："+item.getOrder_sn() : "订单号："+item.getOrder_sn());
        LinearLayout goodLayout = helper.getView(R.id.goodLayout);
        // Clears the goods views left by the order this recycled row showed before, so goods are
        // not appended twice.
        goodLayout.removeAllViews();
        for (StockOrderGoodBean bean : item.getGoods_list()){
            ReturnListGoodView returnListGoodView = new ReturnListGoodView(mContext);
            returnListGoodView.setData(bean);
            goodLayout.addView(returnListGoodView);
        }
    }

    public void setOtherReturn(boolean otherReturn) {
        this.otherReturn = otherReturn;
    }

}
