/*
 * Shows one gift, giveaway or discount row. The view inflates view_gift_good into itself and keeps
 * its three text views, and callers fill it through the set method that matches the kind of row.
 * Each set method changes only the properties it touches, so visibility, size or colour set by one
 * call stay as they are if another set method is later called on the same instance.
 */
package com.business.zhi20.v2.view.store.activity;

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
import com.example.commonlib.httplib.bean.beanresponse.CalculateGoodsDiscount;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookGiftCalBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

public class GiftGoodView extends FrameLayout {

    TextView textView;
    TextView numView;
    TextView iconView;

    public GiftGoodView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * All three constructors share this. Passing this with attach true makes the inflated layout a
     * child of the FrameLayout, so the id lookups search under it.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_gift_good, this, true);
        textView = view.findViewById(R.id.gift_good_text);
        numView = view.findViewById(R.id.gift_good_num);
        iconView = view.findViewById(R.id.gift_good_icon);
    }

    public GiftGoodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftGoodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setData(ConfirmBookGiftCalBean giftsDetail,boolean isShowIcon) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
        iconView.setVisibility(isShowIcon? VISIBLE: INVISIBLE);
        // The quantity shows as x followed by the count, so a gift_num of 2 gives x2.
        numView.setText("x" + giftsDetail.getGift_num());
        textView.setText(giftsDetail.getGift_name());
    }

    public void setGiveData(CalculateGoodsDiscount.GiveGoodsBean giveGoodsBean,boolean isShowIcon) {
        iconView.setVisibility(isShowIcon? VISIBLE: INVISIBLE);
        numView.setText("x" + giveGoodsBean.getNum());
        textView.setText(giveGoodsBean.getGoods_name());
    }

    public void setSupperDiscountData(CalculateGoodsDiscount.DiscountBean discountBean) {
        iconView.setText("惠");
        textView.setText(discountBean.getMsg());
        // numView is hidden here, and none of the other set methods make it visible again.
        numView.setVisibility(GONE);
    }

    public void setFullDiscountData(CalculateGoodsDiscount.DiscountBean discountBean) {
        iconView.setText("惠");
        textView.setText(discountBean.getMsg());
        // The amount text is a minus sign, the yuan sign and the discount price as formatted by
        // PriceSubstringUtil. It is drawn at 15 sp in colour #FF717B.
        numView.setText("-"+"¥"+ PriceSubstringUtil.centToYuanGrouped(discountBean.getDiscount_price()));
        numView.setTextSize(15);
        numView.setTextColor(Color.parseColor("#FF717B"));
    }

    public void setPriceMsg(String string) {
        iconView.setText("享");
        textView.setText(string);
        numView.setVisibility(GONE);
    }
}
