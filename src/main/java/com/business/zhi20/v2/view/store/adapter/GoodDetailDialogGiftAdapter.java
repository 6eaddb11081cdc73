/*
 * Binds one gift promotion into a dialog row. It shows the title with 10dp of bottom padding,
 * gives the content block a background and 12dp padding on the sides and bottom, then adds one
 * GoodDetailGiftView for each entry in item.getItems().
 */
package com.business.zhi20.v2.view.store.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.activity.GoodDetailGiftView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.DetailGiftBean;
import com.example.commonlib.httplib.bean.beanresponse.DetailReachBuyBean;

import java.util.List;

public class GoodDetailDialogGiftAdapter extends BaseQuickAdapter<DetailGiftBean, BaseViewHolder> {

    public GoodDetailDialogGiftAdapter(@Nullable List<DetailGiftBean> data) {
        super(R.layout.item_gift_good_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailGiftBean item) {
        // Util.dip2px turns both dp values into pixels; they are reapplied on each bind so every
        // row looks the same.
        final int padding = Util.dip2px(12);
        int titleBottomPadding = Util.dip2px(10);

        TextView titleTv = helper.getView(R.id.promotional_activity_title);
        titleTv.setText(item.getTitle());
        titleTv.setPadding(0, 0, 0, titleBottomPadding);

        LinearLayout contentLl = helper.getView(R.id.promotional_activity_goodLayout);
        contentLl.setBackgroundResource(R.drawable.shape_gift_bg);
        contentLl.setPadding(padding, 0, padding, padding);

        // Rows are recycled, so the old gift views are removed first; without this a reused row
        // would show the old and the new gifts together.
        contentLl.removeAllViews();
        for (DetailReachBuyBean detailReachBuyBean : item.getItems()) {
            GoodDetailGiftView giftView = new GoodDetailGiftView(mContext);
            giftView.setData(detailReachBuyBean);
            contentLl.addView(giftView);
        }
        int size = item.getItems().size();
        // The content block is made visible on every bind, even when the item has no entries.
        contentLl.setVisibility(View.VISIBLE);
    }
}
