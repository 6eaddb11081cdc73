/*
 * Shows one ordered goods line. Every constructor inflates view_order_sku into this frame and
 * caches its name and count text views, which setData then fills.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class OrderGoodSkuView extends FrameLayout {

    TextView nameText,numText;

    public OrderGoodSkuView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderGoodSkuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderGoodSkuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children to this frame and returns the
     * frame itself, so the lookups search those new children.
     */
    private void init(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_sku,this,true);
        nameText = view.findViewById(R.id.order_sku_tv);
        numText = view.findViewById(R.id.order_sku_num);
    }

    public void setData (String name,int goodCount) {
        nameText.setText(name);
        // The count is shown after an x, so 3 becomes "x3"; zero and negative counts are printed
        // as they are.
        numText.setText("x"+goodCount);
    }
}
