/*
 * Builds the bottom action bar of a goods details screen: four buttons are bound in init, two of
 * them styled as the halves of one rounded pill. Add-to-cart and buy clicks are forwarded to a
 * ParticularsButtonListener, which is present only after setData has been called; before that
 * these clicks do nothing.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.specification.ParticularsButtonListener;
import com.example.commonlib.commonutil.Util;

public class MallGoodParticularsButtonView extends FrameLayout {

    ParticularsButtonListener listener;


    public MallGoodParticularsButtonView(@NonNull Context context) {
        super(context);
        init(context);

    }

    public MallGoodParticularsButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallGoodParticularsButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mall_good_particulars_button, this, true);
        TextView shareBtn = view.findViewById(R.id.shareBtn);
        TextView shopBtn = view.findViewById(R.id.shopBtn);
        TextView buyBtn = view.findViewById(R.id.buyBtn);
        TextView addShopBtn = view.findViewById(R.id.addShopBtn);
        // Buy gets the filled right half and add-to-cart the outlined left half, so the two sit
        // side by side as one rounded shape.
        setBtnGradientDrawable(buyBtn, false);
        setBtnGradientDrawable(addShopBtn, true);
        addShopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers clicks that arrive before setData supplies a listener.
                if (listener != null) {
                    listener.addShop();
                }
            }
        });
        buyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.buyNow();
                }
            }
        });
        shareBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The corner array holds x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left, so isShopCar rounds the left side and the other case the right side, each with
     * a 22 dp radius.
     */
    private void setBtnGradientDrawable(TextView view, boolean isShopCar) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        int raduis = Util.dip2px(22);
        if (isShopCar) {
            // The outlined variant has a 1 dp stroke in the accent colour on a white fill; the
            // filled variant uses that accent colour as its fill and has no stroke.
            drawable.setStroke(Util.dip2px(1), Color.parseColor("#4567eb"));
            drawable.setCornerRadii(new float[]{raduis, raduis, 0, 0, 0, 0, raduis, raduis});
            drawable.setColor(Color.parseColor("#ffffff"));
        } else {
            drawable.setCornerRadii(new float[]{0, 0, raduis, raduis, raduis, raduis, 0, 0});
            drawable.setColor(Color.parseColor("#4567eb"));
        }
        view.setBackground(drawable);
    }

    /**
     * Stores the listener read by the add-to-cart and buy handlers; calling it again replaces the
     * previous one.
     */
    public void setData (String shopBean, ParticularsButtonListener listener) {
        this.listener = listener;
    }
}
