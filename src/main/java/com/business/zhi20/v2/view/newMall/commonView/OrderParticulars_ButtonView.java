/*
 * Builds the action row at the bottom of an order detail. It holds a fixed cancel button from the
 * layout, plus buttons that setData generates into otherLayout from the order's status. Clicks go
 * to the OrderBtnListener set through setListener, and do nothing until one is set. setData may be
 * called repeatedly, because it clears the generated buttons before adding new ones.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.httplib.bean.beanresponse.MallNestOrderConfirm;

public class OrderParticulars_ButtonView extends FrameLayout {

    LinearLayout otherLayout;
    TextView cancelBtn;
    /**
     * Receives cancel and pay clicks; it may stay null.
     */
    OrderBtnListener listener;

    public OrderParticulars_ButtonView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderParticulars_ButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderParticulars_ButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_particulars_button,this,true);
        otherLayout = view.findViewById(R.id.btn_other_layout);
        cancelBtn = view.findViewById(R.id.cancel_btn);

        // Cancel reports on every tap, with no FastClick check.
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.cancelOrder();
                }
            }
        });
    }

    /**
     * Heights, padding and margin are given in dp and converted with Util.dip2px. textSize goes to
     * setTextSize unchanged, so it is read as sp. orderInfo must not be null, because its status
     * is read directly.
     */
    public void setData(int btnHeight,int paddingToBg,int textSize,MallNestOrderConfirm orderInfo) {
        cancelBtn.setVisibility(VISIBLE);
        // Removing the old children first keeps a second call from adding a second pay button.
        otherLayout.removeAllViews();
        int padding = Util.dip2px(paddingToBg);
        int height = Util.dip2px(btnHeight);
        int margin = Util.dip2px(12);

        // Only status 0 gets the 立即付款 (pay now) button; any other status leaves otherLayout empty,
        // with only cancel shown.
        if ( orderInfo.status == 0 ) {
            TextView payBtn = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,height);
            payBtn.setBackgroundResource(R.drawable.shape_4567eb_22dp);
            payBtn.setTextColor(getContext().getResources().getColor(R.color.white));
            payBtn.setTextSize(textSize);
            payBtn.setGravity(Gravity.CENTER);
            payBtn.setText("立即付款");
            payBtn.setPadding(padding,0,padding,0);
            // Puts 12dp of space to the right of the pay button.
            params.setMargins(0,0,margin,0);
            payBtn.setLayoutParams(params);
            otherLayout.addView(payBtn);

            payBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // payOrder runs only when FastClick.isFastClick() returns true and a listener
                    // is set.
                    if (FastClick.isFastClick() && listener != null) {
                        listener.payOrder();
                    }
                }
            });
        }
    }

    public void setListener(OrderBtnListener listener) {
        this.listener = listener;
    }
}
