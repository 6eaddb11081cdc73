/*
 * Binds one goods entry of a churn record: a square image whose side is goodWidth, plus a line of
 * text.
 */
package com.business.zhi20.v2.loginReview.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.ChurnCustomerBean;

import java.util.List;

public class ChurnCustomerItemAdapter extends BaseQuickAdapter<ChurnCustomerBean.RecStatusBean.itemBean, BaseViewHolder> {

    public ChurnCustomerItemAdapter(@Nullable List<ChurnCustomerBean.RecStatusBean.itemBean> data) {
        super(R.layout.item_churn_customer_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChurnCustomerBean.RecStatusBean.itemBean item) {
        ImageView imageView = helper.getView(R.id.ivGoodsImg);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Width and height both take goodWidth, which makes the image square. goodWidth must be
        // set before binding, because at its default of 0 both sides are 0.
        layoutParams.width = goodWidth;
        layoutParams.height = goodWidth;
        // dontAnimate makes Glide place the image without a transition, so a recycled cell shows
        // its new picture at once.
        Glide.with(mContext).load(item.goods_img)
                .dontAnimate()
                .into(imageView);

        helper.setText(R.id.tvMsg, item.text);
    }

    int goodWidth;

    public void setGoodWidth(int width) {
        this.goodWidth = width;
    }

}
