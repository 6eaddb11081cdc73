/*
 * A header view for the income wallet list that inflates its layout into itself and shows a title,
 * a formatted total and a two-state icon. Every constructor runs init, so the three child views
 * are found before any setter can be called. setBg and setData can then be called in any order and
 * as often as needed.
 */
package com.business.zhi20.v2.view.wallet.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.widget.PingFangBoldTextView;

public class IncomeWalletTopView extends FrameLayout {
    PingFangBoldTextView totalMoney;
    TextView incomeTopTitle;
    ImageView incomeImg;

    public IncomeWalletTopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IncomeWalletTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IncomeWalletTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot set to true, the layout's views become children of this FrameLayout,
        // and the lookups through rootView find them.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_wallet_income_list_top, this, true);
        totalMoney = rootView.findViewById(R.id.total_money);
        incomeTopTitle = rootView.findViewById(R.id.income_top_title);
        incomeImg = rootView.findViewById(R.id.income_img);
    }

    public void setBg(boolean isShow) {
        // true shows wallet_income_yellow_icon and false shows wallet_income_blue_icon; each call
        // replaces the image.
        if (isShow) {
            incomeImg.setImageResource(R.mipmap.wallet_income_yellow_icon);
        } else {
            incomeImg.setImageResource(R.mipmap.wallet_income_blue_icon);
        }
    }

    /**
     * price is a long passed straight to PriceSubstringUtil.walletCentToYuan before
     * display.
     */
    public void setData(String title, long price) {
        incomeTopTitle.setText(title);
        totalMoney.setText(PriceSubstringUtil.walletCentToYuan(price));
    }


}
