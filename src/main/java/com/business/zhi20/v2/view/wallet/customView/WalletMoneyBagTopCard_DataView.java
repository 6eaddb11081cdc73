/*
 * A reusable cell that shows a title and a bold money amount; the top card holds three of them and
 * fills each through setData.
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
import com.example.commonlib.widget.PingFangBoldTextView;

public class WalletMoneyBagTopCard_DataView extends FrameLayout {
    public WalletMoneyBagTopCard_DataView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WalletMoneyBagTopCard_DataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WalletMoneyBagTopCard_DataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    PingFangBoldTextView moneyText;
    TextView titleText;

    private void init(Context context) {
        // The layout is attached to this FrameLayout, so the two lookups below search the inflated
        // content.
        View view = LayoutInflater.from(context).inflate(R.layout.view_wallet_money_bag_top_card_data, this, true);

        moneyText = view.findViewById(R.id.share_data_money);
        titleText = view.findViewById(R.id.share_data_title);
    }

    /**
     * The amount is a long and goes through walletCentToYuan, the same call the other
     * wallet views use for their totals.
     */
    public void setData(String title, long money) {
        titleText.setText(title);
        // No state is kept between calls; each call overwrites both texts, so the cell shows only
        // the latest title and amount.
        moneyText.setText(PriceSubstringUtil.walletCentToYuan(money));
    }
}
