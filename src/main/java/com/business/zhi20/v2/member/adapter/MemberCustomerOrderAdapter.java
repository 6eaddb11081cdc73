/*
 * Binds each RetailOrderBean into an order card. A FourLineView receives the whole bean, and the
 * bean's type picks the header dot color, the title text and whether a separator line shows. Taps
 * on the "all" text and the icon are registered as child clicks, so whoever sets the adapter's
 * child click listener handles them.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.customView.FourLineView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.RetailOrderBean;

import java.util.List;

public class MemberCustomerOrderAdapter extends BaseQuickAdapter<RetailOrderBean, BaseViewHolder> {
    public MemberCustomerOrderAdapter(@Nullable List<RetailOrderBean> data) {
        super(R.layout.item_member_customer_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailOrderBean item) {
        View line = helper.getView(R.id.tool_round);
        FourLineView findView = helper.getView(R.id.fourLineView);
        TextView textView = helper.getView(R.id.tool_title);
        View line1 = helper.getView(R.id.line);
        findView.setData(item);
        // Type 1 gets the blue dot, the distribution-order title and a visible line. Every other
        // value, including 0, gets the green dot and the retail-order title, and the line is
        // removed from layout.
        if (item.getType() == 1){
            line.setBackgroundResource(R.drawable.shape_circle_849dff);
            textView.setText("分销订单");
            line1.setVisibility(View.VISIBLE);
        }else{
            line.setBackgroundResource(R.drawable.shape_circle_75da9b);
            textView.setText("零售订单");
            line1.setVisibility(View.GONE);
        }
        // Registers both ids for the adapter's item-child click callback rather than handling the
        // taps here.
        helper.addOnClickListener(R.id.tool_allText,R.id.tool_icon);
    }
}
