/*
 * Binds inventory review rows: goods image, goods name, the out-of-stock figure and the
 * remaining-stock figure.
 */
package com.business.zhi20.v2.loginReview.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentCommonItemBean;
import com.example.commonlib.widget.PingFangBoldTextView;

import java.util.List;

public class InventoryReviewAdapter extends BaseQuickAdapter<ReviewContentCommonItemBean, BaseViewHolder> {

    public InventoryReviewAdapter( @Nullable List<ReviewContentCommonItemBean> data) {
        super(R.layout.item_review_inventory_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewContentCommonItemBean item) {

        ImageView goodImg = helper.getView(R.id.goodImg);
        // Here a transparent colour resource is passed as the fallback image resource.
        BitmapUtil.setGlideImage(goodImg, item.getGoods_img(), R.color.transparent);

        helper.setText(R.id.goodName, item.getGoods_name());

        // Both views are cast to PingFangBoldTextView. The layout must declare them with that
        // class, or the cast throws ClassCastException.
        TextView goodOutNum = (PingFangBoldTextView) helper.getView(R.id.goodOutNum);
        TextView goodLeftNum = (PingFangBoldTextView) helper.getView(R.id.goodLeftNum);
        // Concatenating with an empty string turns the value into text. Passing an int straight to
        // setText would be read as a string resource id.
        goodOutNum.setText(""+item.getOut_stock());
        goodLeftNum.setText(""+item.getSurplus_stock());
    }
}
