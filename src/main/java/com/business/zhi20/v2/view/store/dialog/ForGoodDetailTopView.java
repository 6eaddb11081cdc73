/*
 * Header view for the goods detail dialog showing a goods name and its stock; callers construct
 * it, then pass a FromGoodsBean to setData, which writes the two fields into the inflated text
 * views.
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
import com.example.commonlib.httplib.bean.beanresponse.FromGoodsBean;

public class ForGoodDetailTopView extends FrameLayout {

    TextView nameView;
    TextView numberView;

    public ForGoodDetailTopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ForGoodDetailTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ForGoodDetailTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_for_good_top, this, true);
        nameView = root.findViewById(R.id.tv_inventory_name);
        numberView = root.findViewById(R.id.tv_inventory_number);
    }

    public void setData(FromGoodsBean bean){
        nameView.setText(bean.getGoods_name());
        // Concatenating with an empty string turns the stock into a CharSequence, so setText shows
        // the value itself as text.
        numberView.setText("" + bean.getGoods_stock());
    }

}
