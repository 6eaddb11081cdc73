/*
 * A small card view that inflates a title-and-amount layout into itself and fills both texts
 * through setData. init runs from each constructor, so the two text views are ready right after
 * construction. setData can be called any number of times, and each call replaces both texts.
 */
package com.business.zhi20.v2.view.wallet.customView;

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

public class ShareCardNumView extends FrameLayout {
    TextView titleTv;
    TextView moneyTv;

    public ShareCardNumView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShareCardNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareCardNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot set to true puts the layout inside this view, so the two
        // lookups below search its children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_share_card_num, this, true);
        titleTv = rootView.findViewById(R.id.title_tv);
        moneyTv = rootView.findViewById(R.id.money_tv);
    }
    /**
     * money is passed unchanged to PriceSubstringUtil.walletCentToYuan. The title is shown
     * as given.
     */
    public void setData(String title, long money) {
        titleTv.setText(title);
        moneyTv.setText(PriceSubstringUtil.walletCentToYuan(money));
    }


}
