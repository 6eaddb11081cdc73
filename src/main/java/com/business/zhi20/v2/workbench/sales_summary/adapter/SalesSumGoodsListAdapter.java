/*
 * Binds one goods sales summary row per GoodsSaleSummryBean. The name, user count, order count and
 * total price are written as text, the goods image is loaded with Glide, and alternating rows get
 * a light grey background.
 */
package com.business.zhi20.v2.workbench.sales_summary.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSaleSummryBean;

import java.util.List;

/**
 * 销售汇总商品列表adapter
 */
public class SalesSumGoodsListAdapter extends BaseQuickAdapter<GoodsSaleSummryBean, BaseViewHolder> {
    public SalesSumGoodsListAdapter(@Nullable List<GoodsSaleSummryBean> data) {
        super(R.layout.item_sales_sum_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSaleSummryBean item) {
        LinearLayout linearLayout = helper.getView(R.id.llRoot);

        // Positions 0, 2 and 4 get the grey shade and 1 and 3 stay white. Both branches set a
        // colour, so a recycled row never keeps the previous row's colour.
        int bgColor = R.color.white;
        if (helper.getAdapterPosition() % 2 == 0) {
            bgColor = R.color.zhi20_v2_color_f5f6f9;
        }
        linearLayout.setBackgroundResource(bgColor);

        helper.setText(com.example.commonlib.R.id.tvName, item.goods_name);
        helper.setText(R.id.tvOrderUser, item.user_num);
        helper.setText(R.id.tvOrderNum, item.order_num);
        helper.setText(R.id.tvOrderMony, item.total_price);

        ImageView imageView = helper.getView(R.id.ivHead);
        // The load is tied to the adapter's context, so Glide handles the request's lifecycle
        // together with that context.
        Glide.with(mContext).load(item.goods_image).into(imageView);
    }
}
