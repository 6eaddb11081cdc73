/*
 * Footer view that inflates include_money_layout, removes the background of its moneyLayout
 * container, and fills two text fields through setData.
 */
package com.business.zhi20.v2.view.refund.coustomview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class ReturnListFootView extends FrameLayout {

    private TextView bottom_warn_msg;
    private TextView total_money;

    public ReturnListFootView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ReturnListFootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReturnListFootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Setting the background to null drops the background that the shared layout gives
     * moneyLayout, and does so only inside this footer.
     */
    private void init(Context context) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.include_money_layout, this, true);
        LinearLayout linearLayout = inflateView.findViewById(R.id.moneyLayout);
        linearLayout.setBackground(null);
        total_money = inflateView.findViewById(R.id.total_money);
        bottom_warn_msg = inflateView.findViewById(R.id.bottom_warn_msg);
    }

    /**
     * Appends 件 to the first argument, so "3" shows as "3件". A null argument shows as "null件",
     * because string concatenation turns null into text.
     */
    public void setData(String totalMoney, String bottomMsg){
        total_money.setText(totalMoney + "件");
        bottom_warn_msg.setText(bottomMsg);
    }

}
