/*
 * Displays a DetailReachBuyBean together with its nested item. The view inflates
 * view_good_detail_gift into itself, and setData copies the icon, the message, and the item's
 * count and name into four text views.
 */
package com.business.zhi20.v2.view.store.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.DetailReachBuyBean;

public class GoodDetailGiftView extends FrameLayout {

    TextView textView;
    TextView numView;
    TextView iconView;
    TextView goodNameView;

    public GoodDetailGiftView(@NonNull Context context) {
        super(context);
        init(context);

    }

    private void init(Context context) {
        // Passing this with attach true makes the inflated views children of this FrameLayout
        // before the lookups run.
        View view = LayoutInflater.from(context).inflate(R.layout.view_good_detail_gift, this, true);
        textView = view.findViewById(R.id.tv_reach_buy_text);
        numView = view.findViewById(R.id.tv_reach_buy_num);
        iconView = view.findViewById(R.id.tv_reach_buy_icon);
        goodNameView = view.findViewById(R.id.tv_reach_buy_goodName);

    }

    public GoodDetailGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public GoodDetailGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public void setData(DetailReachBuyBean reachBuyBean) {
        iconView.setText(reachBuyBean.getIcon());
        textView.setText(reachBuyBean.getMsg());

        // getItem() must be non-null here. Its count appears as x plus the number, so a num of 3
        // shows x3.
        numView.setText("x" + reachBuyBean.getItem().getNum());
        goodNameView.setText(reachBuyBean.getItem().getName());
    }
}
