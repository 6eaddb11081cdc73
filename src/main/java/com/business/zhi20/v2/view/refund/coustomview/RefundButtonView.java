/*
 * Compound view that inflates a single TextView button and styles it from a RefundButtonBean.
 * setData shows the bean's text and picks the background drawable and text color from the bean's
 * code. Codes 12 and 22 share one style, codes 1, 2, 23 and 31 share another, and every other code
 * gets the default style. Each call sets both the background and the color, so a reused view never
 * keeps an earlier style.
 */
package com.business.zhi20.v2.view.refund.coustomview;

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
import com.example.commonlib.httplib.bean.beanresponse.RefundButtonBean;

/**
 * 退款 & 投诉的按钮样式
 */
public class RefundButtonView extends FrameLayout {

    TextView refundButton;

    public RefundButtonView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RefundButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefundButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is attached to this view, so refundBtn must exist in view_refund_button. All
     * three constructors run this method.
     */
    private void init(Context context) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.view_refund_button, this, true);
        refundButton = inflateView.findViewById(R.id.refundBtn);

    }

    /**
     * Call only after construction; a null buttonBean throws. For example, code 23 gives
     * shape_tv_line with text #4567eb, and code 5 falls through to shape_gradient_bg_2 with text
     * #ffffff.
     */
    public void setData(RefundButtonBean buttonBean) {

        refundButton.setText(buttonBean.getText());
        switch (buttonBean.getCode()){
            case 12:
                refundButton.setBackgroundResource(R.drawable.shape_reject_e2544e_tv_bg);
                refundButton.setTextColor(Color.parseColor("#E2544E"));
                break;
            case 22:
                refundButton.setBackgroundResource(R.drawable.shape_reject_e2544e_tv_bg);
                refundButton.setTextColor(Color.parseColor("#E2544E"));
                break;
            case 1:
                refundButton.setBackgroundResource(R.drawable.shape_tv_line);
                refundButton.setTextColor(Color.parseColor("#4567eb"));
                break;
            case 2:
                refundButton.setBackgroundResource(R.drawable.shape_tv_line);
                refundButton.setTextColor(Color.parseColor("#4567eb"));
                break;
            case 23:
                refundButton.setBackgroundResource(R.drawable.shape_tv_line);
                refundButton.setTextColor(Color.parseColor("#4567eb"));
                break;
            case 31:
                refundButton.setBackgroundResource(R.drawable.shape_tv_line);
                refundButton.setTextColor(Color.parseColor("#4567eb"));
                break;
            // Reached for any code not listed above, including 0.
            default:
                refundButton.setBackgroundResource(R.drawable.shape_gradient_bg_2);
                refundButton.setTextColor(Color.parseColor("#ffffff"));
        }

    }

}
