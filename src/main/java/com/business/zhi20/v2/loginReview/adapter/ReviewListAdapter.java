/*
 * Lists review dates, one row per date. Each row's background is picked by position, so the first
 * and last rows get their own corner shapes and middle rows are plain white.
 */
package com.business.zhi20.v2.loginReview.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.ReviewDateBean;

import java.util.List;

public class ReviewListAdapter extends BaseQuickAdapter<ReviewDateBean, BaseViewHolder> {

    public ReviewListAdapter(@Nullable List<ReviewDateBean> data) {
        super(R.layout.item_review_dates, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewDateBean item) {
        LinearLayout itemlayout = helper.getView(R.id.item_layout);
        helper.setText(R.id.tv_setting_title, item.date_format);
        // The content text is cleared on every bind, so a recycled row never keeps an old value.
        helper.setText(R.id.tv_setting_content, "");

        int layout = R.drawable.shape_corners_bg_5;
        // Trace with three rows: position 0 gets bg_7, position 1 gets white, position 2 gets
        // bg_8. With a single row, position 0 is both first and last, and the first-row branch
        // wins with bg_7.
        if(mData.size() == 0) {
            layout = R.drawable.shape_corners_bg_5;
        } else if(helper.getAdapterPosition() == 0) {
            layout = R.drawable.shape_corners_bg_7;
        } else if(helper.getAdapterPosition() == mData.size() - 1) {
            layout = R.drawable.shape_corners_bg_8;
        } else {
            layout = R.color.white;
        }
        itemlayout.setBackgroundResource(layout);
    }

}
