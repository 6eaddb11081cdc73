/*
 * Compound view that inflates its own layout and fills it from an order-confirmation bean. It
 * shows an explanation heading and text, a bold price string and a fixed quantity line. All three
 * constructors run initView, so the child fields are ready before setBuyGroup is called.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.MallNestOrderConfirm;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

public class ConfirmationNestPriceView extends FrameLayout {
    TextView qyTitle;
    TextView qyContent;
    TextView buyTitle;
    TextView buyPrice;
    TextView textNum;

    public ConfirmationNestPriceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfirmationNestPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfirmationNestPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children to this FrameLayout and returns
     * this view, so the lookups search those new children.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_confirmation_nest_price, this, true);
        qyTitle = view.findViewById(R.id.nest_bottom_qy_title);
        qyContent = view.findViewById(R.id.nest_bottom_qy_content);
        buyTitle = view.findViewById(R.id.nest_bottom_buy_title);
        buyPrice = view.findViewById(R.id.nest_bottom_buy_price);
        textNum = view.findViewById(R.id.nest_bottom_text_num);
    }

    /**
     * The bean must be non-null. buyTitle is not touched, so it keeps the layout's text. The price
     * is comb_price passed through PriceSubstringUtil.centToYuanGrouped and prefixed with the yuan
     * sign and a space. The quantity always reads x1 after a tab, whatever the bean holds.
     */
    public void setBuyGroup(MallNestOrderConfirm bean) {
        qyTitle.setText("升级说明");
        qyContent.setText(bean.rights_text);
        buyPrice.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(bean.comb_price));
        buyPrice.setTypeface(Typeface.DEFAULT_BOLD);
        textNum.setText("订货数量\tx1");
    }
}
