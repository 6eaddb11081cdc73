/*
 * One selectable option chip for a goods picker. setUi shows the goods name, marks the chosen
 * option with the corner icon and a different border drawable, and forwards taps on unchosen
 * options to the caller's FlowLayoutViewListener. The view never changes the chosen flag or its
 * own look after a tap, so a new selection appears only when setUi is called again with updated
 * beans.
 */
package com.business.zhi20.v2.view.store.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.FromGoodsBean;
import com.example.commonlib.listener.FlowLayoutViewListener;

public class ForGoodDetailChoseSkuView extends FrameLayout {

    TextView titleView;//菜单内容
    ImageView chosenIcon;//右上角被选中icon
    RelativeLayout container;

    public ForGoodDetailChoseSkuView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ForGoodDetailChoseSkuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ForGoodDetailChoseSkuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot true, so the chip's layout becomes this view's child and the
        // three lookups succeed from any constructor.
        View root = LayoutInflater.from(context).inflate(R.layout.item_flow_text_good, this, true);
        titleView = root.findViewById(R.id.flowTitle);
        chosenIcon = root.findViewById(R.id.flowImg);
        container = root.findViewById(R.id.flowLayout);
    }

    public void setUi(final FromGoodsBean goods, FlowLayoutViewListener listener) {
        titleView.setText(goods.getGoods_name());
        if (goods.isChose()) {
            chosenIcon.setVisibility(VISIBLE);
            titleView.setBackgroundResource(R.drawable.shape_5_bgf5f6f9_line4567eb_);
        } else {
            titleView.setBackgroundResource(R.drawable.shape_5_bgf5f6f9_linee4e5ed_);
            chosenIcon.setVisibility(GONE);
        }
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen flag is read at tap time, not at bind time, so tapping the already
                // selected option does nothing and the listener never receives it.
                if (goods.isChose()) {return;}
                listener.onClickListener(goods);
            }
        });

    }

}
