/*
 * Binds gift promotions into list rows. Each row shows the title, one GoodDetailGiftView per entry
 * and, when the adapter was built with a size above 1, a "more" link. A click on that link goes to
 * the listener set by setOnClickMore.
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
import com.example.commonlib.httplib.bean.beanresponse.DetailGiftBean;
import com.example.commonlib.httplib.bean.beanresponse.DetailReachBuyBean;
import com.example.commonlib.listener.OnClickListener;

import java.util.List;

public class GoodDetailGiftAdapter extends BaseQuickAdapter<DetailGiftBean, BaseViewHolder> {
    /**
     * Fixed once in the constructor and applied to every row; a later change to the data does not
     * update it.
     */
    boolean showMore = false;
    OnClickListener clickListener;

    public GoodDetailGiftAdapter(int size, @Nullable List<DetailGiftBean> data) {
        super(R.layout.item_gift_good_detail, data);
        // size is passed apart from data, so the link depends on the caller's count, not on the
        // list length.
        if (size > 1) showMore = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailGiftBean item) {
        helper.setText(R.id.promotional_activity_title, item.getTitle());
        helper.setVisible(R.id.promotional_activity_title_more, showMore);
        TextView moreText = helper.getView(R.id.promotional_activity_title_more);
        LinearLayout contentLl = helper.getView(R.id.promotional_activity_goodLayout);

        // Removing the old gift views first keeps a recycled row from showing the previous item's
        // gifts.
        contentLl.removeAllViews();
        for (DetailReachBuyBean detailReachBuyBean : item.getItems()) {
            GoodDetailGiftView giftView = new GoodDetailGiftView(mContext);
            giftView.setData(detailReachBuyBean);
            contentLl.addView(giftView);
        }
        // The listener is set again on each bind and always reports position 0 with null,
        // whichever row was clicked.
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a click does nothing.
                if (clickListener != null) {
                    clickListener.onItemClickListener(0, null);
                }
            }
        });
    }

    public void setOnClickMore(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
