/*
 * Shows return orders as a table whose first adapter position is a header row. At position 0 the
 * item's fields are ignored and fixed column labels are written, so callers should put a
 * placeholder element first. The earnings and supplier columns are hidden on every row.
 */
package com.business.zhi20.v2.workbench.sales_revenue.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.SaleReturnOrderBean;

import java.util.List;

public class ReturnOrderListAdapter extends BaseQuickAdapter<SaleReturnOrderBean, BaseViewHolder> {
    public ReturnOrderListAdapter(@Nullable List<SaleReturnOrderBean> data) {
        super(R.layout.item_transaction_orders_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleReturnOrderBean item) {
        LinearLayout layoutRoot = helper.getView(R.id.llOrderRoot);
        helper.setGone(R.id.tvEarnings, false);
        helper.setGone(R.id.tvSupplierName, false);
        if (helper.getAdapterPosition() == 0) {
            // The header row is 40dp tall and data rows are 48dp tall; both heights are set on
            // every bind because views are reused.
            layoutRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(mContext, 40.0F)));
            helper.setText(R.id.tvOrderId, "序号");
            helper.setText(R.id.tvType, "账单类型");
            helper.setText(R.id.tvSource, "渠道");
            helper.setText(R.id.tvIncome, "退货金额(元)");
            helper.setText(R.id.tvCreatedTime, "退货时间");
        } else {
            layoutRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(mContext, 48.0F)));
            helper.setText(R.id.tvOrderId, item.order_id);
            helper.setText(R.id.tvType, item.order_type);
            // Source 1 gets one channel label, and any other value gets the second one.
            helper.setText(R.id.tvSource, item.source == 1 ? "云创" : "瘦吧");
            helper.setText(R.id.tvIncome, item.refund_price);
            helper.setText(R.id.tvCreatedTime, item.refund_at_format);
        }
        // Positions 1, 3, 5 get the grey background and positions 0, 2, 4 get white. For example,
        // position 1 gives (1+1)%2 == 0, so that row is grey.
        boolean singular = (helper.getAdapterPosition() + 1) % 2 == 0;
        layoutRoot.setBackgroundResource(singular ? R.color.zhi20_v2_color_f5f6f9 : R.color.white);
    }
}
