/*
 * Compound view that inflates its layout directly into itself and lets callers fill the quantity
 * text through setData, which writes only the number view.
 */
package com.business.zhi20.v2.view.store.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class ConfirmGoodChangeView extends FrameLayout {

    TextView titleView;
    TextView numView;

    public ConfirmGoodChangeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ConfirmGoodChangeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfirmGoodChangeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so root is this FrameLayout and both lookups search its inflated
        // children; every constructor routes here, so the views exist whichever constructor the
        // inflater or code uses.
        View root = LayoutInflater.from(context).inflate(R.layout.view_confirm_good_change, this, true);
        titleView = root.findViewById(R.id.tv_inventoryGood_title);
        numView = root.findViewById(R.id.tv_inventoryGood_num);
    }

    public void setData(String num){
        numView.setText(num);
    }

}
