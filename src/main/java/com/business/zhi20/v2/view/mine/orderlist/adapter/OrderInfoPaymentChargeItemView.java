/*
 * Shows one payment row: a title text and a value text inflated from a layout into this
 * FrameLayout. All three constructors call initView, so both text views exist however the view is
 * created. setData fills the two texts and sets the value's text color from a color string.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class OrderInfoPaymentChargeItemView extends FrameLayout {
    private TextView tv_payment_title;
    private TextView tv_payment_value;
    public OrderInfoPaymentChargeItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OrderInfoPaymentChargeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderInfoPaymentChargeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the inflated layout becomes a child of this view, and the
        // returned view is this view itself.
        View view = layoutInflater.inflate(R.layout.view_payment_method_item,this,true);
        tv_payment_title = view.findViewById(R.id.tv_payment_title);
        tv_payment_value = view.findViewById(R.id.tv_payment_value);
    }
    public void setData(String tv_payment_title, String tv_payment_value, String textcolor) {
        this.tv_payment_title.setText(tv_payment_title);
        this.tv_payment_value.setText(tv_payment_value);
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
        // for a string it cannot parse.
        this.tv_payment_value.setTextColor(Color.parseColor(textcolor));
    }
}
