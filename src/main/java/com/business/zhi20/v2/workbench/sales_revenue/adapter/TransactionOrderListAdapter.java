/*
 * Shows transaction orders as a table in which position 0 is a column-header row and each later
 * position is one order. Each bind sets height, texts and a striped background, so a recycled row
 * gets all three reset.
 */
package com.business.zhi20.v2.workbench.sales_revenue.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenuOrderBean;

import java.util.List;

/**
 * 交易单列表
 */
public class TransactionOrderListAdapter extends BaseQuickAdapter<SaleRevenuOrderBean.OrderListBean, BaseViewHolder> {

    public TransactionOrderListAdapter(@Nullable List<SaleRevenuOrderBean.OrderListBean> data) {
        super(R.layout.item_transaction_orders_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SaleRevenuOrderBean.OrderListBean item) {
        LinearLayout llOrderRoot = baseViewHolder.getView(R.id.llOrderRoot);
        // At position 0 the item's fields are ignored and fixed column titles are shown instead.
        // The list therefore needs a placeholder entry at index 0 for the first real order to
        // appear.
        if (baseViewHolder.getAdapterPosition() == 0) {
            // Height is set in both branches because a holder reused from the 40dp header would
            // otherwise keep that height.
            llOrderRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(mContext, 40)));
            baseViewHolder.setText(R.id.tvOrderId, "序号");
            baseViewHolder.setText(R.id.tvType, "账单类型");
            baseViewHolder.setText(R.id.tvSource, "渠道");
            baseViewHolder.setText(R.id.tvIncome, "订单金额(元)");
            baseViewHolder.setText(R.id.tvEarnings, "收益(元)");
            baseViewHolder.setText(R.id.tvCreatedTime, "订单时间");
            baseViewHolder.setText(R.id.tvSupplierName, "供货人");
        } else {
            llOrderRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(mContext, 48)));
            baseViewHolder.setText(R.id.tvOrderId, item.order_id);
            // Type 1 reads as retail, and every other value, including unknown ones, reads as
            // distribution.
            baseViewHolder.setText(R.id.tvType, item.type == 1 ? "零售订单" : "分销订单");
            baseViewHolder.setText(R.id.tvIncome, item.income);
            baseViewHolder.setText(R.id.tvEarnings, item.earnings);
            baseViewHolder.setText(R.id.tvCreatedTime, item.created_at);
            baseViewHolder.setText(R.id.tvSupplierName, item.supplier_name);
            // Sources 2 and 3 have their own labels, and any other code falls through to the
            // default channel label.
            switch (item.source) {
                case 2:
                    baseViewHolder.setText(R.id.tvSource, "瘦吧");
                    break;
                case 3:
                    baseViewHolder.setText(R.id.tvSource, "云商城");
                    break;
                default:
                    baseViewHolder.setText(R.id.tvSource, "云创");
                    break;
            }
        }
        // Stripes go by position. Positions 1, 3 and 5 get the grey color and 0, 2 and 4 get
        // white, so the header is white and the first order is grey.
        llOrderRoot.setBackgroundResource((baseViewHolder.getAdapterPosition() + 1) % 2 == 0 ? R.color.zhi20_v2_color_f5f6f9 : R.color.white);
    }
}
