/*
 * Renders a DetailReachBuyBean as an icon label plus a message, inflating
 * view_good_detail_reach_buy into itself. setData fills both texts and then picks one of two
 * colour schemes from the bean's icon_style. Because every branch sets the background and both
 * colours, the look depends only on that value and not on earlier calls.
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
import com.example.commonlib.httplib.bean.beanresponse.DetailReachBuyBean;

public class GoodDetailReachBuyView extends FrameLayout {

    TextView textView;
    TextView iconView;

    public GoodDetailReachBuyView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_good_detail_reach_buy, this, true);
        // Both text views are looked up under the layout that was just attached to this
        // FrameLayout.
        iconView = view.findViewById(R.id.tv_reach_buy_icon);
        textView = view.findViewById(R.id.tv_reach_buy_text);
    }

    public GoodDetailReachBuyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodDetailReachBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setData(DetailReachBuyBean detailReachBuyBean) {

        iconView.setText(detailReachBuyBean.getIcon());
        textView.setText(detailReachBuyBean.getMsg());
        // icon_style 1 gives white icon text on shape_full_reduction_bg with grey #666666 message
        // text. Every other value, including 0, gives #E2544E icon text on
        // shape_full_reduction_bg2 with darker #333333 message text.
        if (detailReachBuyBean.getIcon_style() == 1) {
            iconView.setBackgroundResource(R.drawable.shape_full_reduction_bg);
            textView.setTextColor(Color.parseColor("#666666"));
            iconView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            iconView.setTextColor(Color.parseColor("#E2544E"));
            iconView.setBackgroundResource(R.drawable.shape_full_reduction_bg2);
        }
    }
}
