/*
 * Binds two-line figure cells, a label above a bold value. A background colour and width set
 * through setBgColor are applied to every cell.
 */
package com.business.zhi20.v2.loginReview.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.ReviewTowTextBean;
import com.example.commonlib.widget.PingFangBoldTextView;

import java.util.List;

public class ReviewContentDataAdapter extends BaseQuickAdapter<ReviewTowTextBean, BaseViewHolder> {

    public ReviewContentDataAdapter(@Nullable List<ReviewTowTextBean> data) {
        super(R.layout.view_review_content_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewTowTextBean item) {

        // Colour and width are applied only when bgColor is non-empty, so itemWidth has no effect
        // without a colour. The string must be in a format Color.parseColor accepts, such as
        // "#RRGGBB", or it throws IllegalArgumentException.
        if(!TextUtils.isEmpty(bgColor)) {
            helper.itemView.setBackgroundColor(Color.parseColor(bgColor));
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            layoutParams.width = itemWidth;
        }

        helper.setText(R.id.topText,item.topStr);

        PingFangBoldTextView bottomText = helper.getView(R.id.bottomText);
        bottomText.setText(item.bottomStr);
    }


    String bgColor;
    int itemWidth;
    /**
     * Both values take effect only on the next bind, since nothing here refreshes the list.
     */
    public void setBgColor(int width, String bgColor) {
        this.bgColor = bgColor;
        this.itemWidth = width;
    }

}
