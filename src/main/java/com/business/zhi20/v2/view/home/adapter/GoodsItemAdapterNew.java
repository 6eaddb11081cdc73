/*
 * Lists the recommended goods from an order detail response as cards with a rounded cover, name
 * and price, inflated from rlv_item_goods_layout2. setData swaps in the caller's list and redraws
 * everything. onBindViewHolder passes the item itself to the holder rather than a position.
 * Tapping a card opens StroeGoodsDetailActivity with that goods id.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.StoreOrderDetailBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class GoodsItemAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null until setData is called. getItemCount reports zero rows then, so binding never reaches
     * a null list.
     */
    private List<StoreOrderDetailBean.DataBean.RecommendGoodsBean> goodsDetailList;

    public GoodsItemAdapterNew(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_goods_layout2, parent, false);
        return new RecommendedGoodsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendedGoodsItemViewHolder viewHolder = (RecommendedGoodsItemViewHolder) holder;
        // The holder receives the bean directly, and its click listener captures that same bean.
        viewHolder.recommendedGoodsItemViewData(goodsDetailList.get(position));
    }

    @Override
    public int getItemCount() {
        return goodsDetailList != null ? goodsDetailList.size() : 0;
    }

    public void setData(List<StoreOrderDetailBean.DataBean.RecommendGoodsBean> dataList) {
        this.goodsDetailList = dataList;
        notifyDataSetChanged();
    }

    public class RecommendedGoodsItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout lltGoods;
        private ImageView ivGoodsIcon;
        private TextView tvGoodsName;
        private TextView tvGoodsPrice;

        RecommendedGoodsItemViewHolder(View itemView) {
            super(itemView);
            lltGoods = itemView.findViewById(R.id.llt_goods2);
            ivGoodsIcon = itemView.findViewById(R.id.iv_good_icon2);
            tvGoodsName = itemView.findViewById(R.id.tv_good_name2);
            tvGoodsPrice = itemView.findViewById(R.id.tv_good_price2);
        }

        public void recommendedGoodsItemViewData(final StoreOrderDetailBean.DataBean.RecommendGoodsBean recommendGoodsBean) {
            // The corner radius is 3dp, converted to pixels through Util.dip2px with the context.
            // A transparent color is passed as the placeholder.
            BitmapUtil.setRoundedCornersImage(ivGoodsIcon,
                    recommendGoodsBean.getCover(),
                    R.color.transparent,
                    Util.dip2px(context, 3f), true);

            tvGoodsName.setText(recommendGoodsBean.getName() + "");
            tvGoodsPrice.setText(PriceSubstringUtil.centToYuanGrouped(recommendGoodsBean.getCost_price()));

            // Each rebind sets a fresh listener, so a recycled card opens the goods it currently
            // displays.
            lltGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        context.startActivity(new Intent(context, StroeGoodsDetailActivity.class)
                                .putExtra("goods_id", recommendGoodsBean.getId())
                        );
                }
            });
        }
    }

}
