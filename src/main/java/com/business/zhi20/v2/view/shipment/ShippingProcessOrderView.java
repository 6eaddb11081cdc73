/*
 * Shows one order row with its order number and creation time. Tapping the check view opens
 * MyDeliverOrderDetailActivity for that order. init inflates view_shipping_process_order and
 * caches the three text views. The check view does nothing until setData has been called, and each
 * later call replaces its click listener.
 */
package com.business.zhi20.v2.view.shipment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.example.commonlib.httplib.bean.beanresponse.ProcessPerformanceOrderBean;

public class ShippingProcessOrderView extends FrameLayout {

    private TextView orderNum;
    private TextView orderTime;
    private TextView orderCheck;


    public ShippingProcessOrderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShippingProcessOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShippingProcessOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_shipping_process_order, this, true);
        orderNum = contentView.findViewById(R.id.orderNum);
        orderTime = contentView.findViewById(R.id.orderTime);
        orderCheck = contentView.findViewById(R.id.orderCheck);

    }

    public void setData(ProcessPerformanceOrderBean bean) {
        orderNum.setText("订单编号:" + bean.getEvaluation_order_sn());
        orderTime.setText("创建时间:" + bean.getEvaluation_take_time());
        // The anonymous listener captures bean, so a tap opens the order from the most recent
        // setData call. Its evaluation order id is sent under the extra key order_id.
        orderCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent godetailActivity = new Intent(getContext(), MyDeliverOrderDetailActivity.class);
                godetailActivity.putExtra("order_id", bean.getEvaluation_order_id());
                getContext().startActivity(godetailActivity);
            }
        });
    }

}
