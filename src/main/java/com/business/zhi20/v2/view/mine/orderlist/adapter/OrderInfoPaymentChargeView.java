/*
 * Turns an order's payment_info into rows inside a LinearLayout inflated into this FrameLayout.
 * setData hides the whole view when there is no payment_info. Otherwise it clears the old rows and
 * adds a main row from the payment's name and text. After that, each sub_text entry adds a spacer
 * followed by its own row. Rows are OrderInfoPaymentChargeItemView instances; the main row uses
 * one fixed value color and sub rows use another.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.OrderPayMethodBean;

public class OrderInfoPaymentChargeView extends FrameLayout {
    private LinearLayout order_detail_payment_layout;
    public OrderInfoPaymentChargeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OrderInfoPaymentChargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderInfoPaymentChargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_detail_order_payment_method,this,true);
        order_detail_payment_layout = view.findViewById(R.id.order_detail_payment_method_layout);
    }
    /**
     * For example, a payment_info with two sub_text entries gives five children: the main row, a
     * spacer, a row, a spacer and a row.
     */
    public void setData(AllOrderDetailBean.DataBean dataBean) {
        OrderPayMethodBean payment_info = dataBean.getPayment_info();
        // When payment_info is null, the rows from an earlier call are not removed; they are only
        // hidden with the view.
        if (payment_info == null) {
            this.setVisibility(GONE);
        } else {
            // Clearing first makes a repeated call replace the rows instead of adding to them.
            order_detail_payment_layout.removeAllViews();
            this.setVisibility(VISIBLE);
            OrderInfoPaymentChargeItemView item = new OrderInfoPaymentChargeItemView(getContext());
            item.setData(payment_info.getName(),
                    payment_info.getText(), "#333333");
            order_detail_payment_layout.addView(item);
            // A null or empty sub_text list leaves only the main row.
            if (payment_info.getSub_text() != null && payment_info.getSub_text().size() > 0) {
                for (OrderPayMethodBean model : payment_info.getSub_text()) {
                    View view = new View(getContext());
                    // Each spacer is 8 dp tall, converted by dip2px, and comes before its sub row,
                    // so there is no spacer after the last row.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(8)));
                    order_detail_payment_layout.addView(view);
                    OrderInfoPaymentChargeItemView mItem = new OrderInfoPaymentChargeItemView(getContext());
                    mItem.setData(model.getName(),
                            model.getText(), "#ffe2544e");
                    order_detail_payment_layout.addView(mItem);
                }
            }
        }
    }
}
