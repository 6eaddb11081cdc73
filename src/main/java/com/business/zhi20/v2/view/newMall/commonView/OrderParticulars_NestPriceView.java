/*
 * Shows a price summary block for an order detail: a fixed benefits heading, a text passed by the
 * caller, and a formatted price. init looks up the four text views once, and setData writes three
 * of them.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

public class OrderParticulars_NestPriceView extends FrameLayout {

    TextView qyTitle,qyContent,priceText,bottomText;

    public OrderParticulars_NestPriceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderParticulars_NestPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderParticulars_NestPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_particulars_nest_price,this,true);

        qyTitle = view.findViewById(R.id.nest_bottom_qy_title);
        qyContent = view.findViewById(R.id.nest_bottom_qy_content);
        priceText = view.findViewById(R.id.nest_bottom_text_price);
        bottomText = view.findViewById(R.id.nest_bottom_text);
    }

    /**
     * The qyTitle argument goes into the content view, not the title view, which always gets the
     * fixed label 相关权益. The price is formatted by PriceSubstringUtil.centToYuanGrouped and shown
     * after a ¥ sign and a space.
     */
    public void setData(String qyTitle,long price) {
        this.qyTitle.setText("相关权益");
        this.qyContent.setText(qyTitle);
        priceText.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(price));
    }
}
