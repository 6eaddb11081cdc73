/*
 * Shows store goods as cards with a cover image, name, price and an optional limited-time overlay.
 * Tapping a card opens StroeGoodsDetailActivity with the goods id. setData hands in the list and
 * onCreateViewHolder inflates rlv_item_goods_layout. onBindViewHolder saves the position in the
 * holder, and the holder then reads its item from mDataList and fills its views.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.GlideRoundTransform;
import com.example.commonlib.httplib.bean.beanresponse.StoreGoodsListBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.widget.GlideApp;

import java.math.BigDecimal;
import java.util.List;

public class GoodsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null until setData is first called, and getItemCount treats null as zero rows, so the list
     * can be attached before data arrives. The caller's list object is kept, not copied, so later
     * changes to it show only after another notify.
     */
    private List<StoreGoodsListBean.DataBeanX.DataBean> mDataList;

    public GoodsItemAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    private String formatMoney(BigDecimal decimal) {
        return PriceSubstringUtil.centToYuanGrouped(decimal.longValue());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_goods_layout, parent, false);
        return new HomePagerGoodsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomePagerGoodsItemViewHolder viewHolder = (HomePagerGoodsItemViewHolder) holder;
        // The position must be set before homePagerGoodsItemData runs, because that method looks
        // up its item by this field.
        viewHolder.position = position;
        viewHolder.homePagerGoodsItemData();
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setData(List<StoreGoodsListBean.DataBeanX.DataBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }


    public class HomePagerGoodsItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout lltGoods;
        private ImageView ivGoodsIcon;
        private TextView tvGoodsName;
        private TextView tvGoodsPrice;
        private ImageView ivLimitedTimeGoods;
        private int position;

        HomePagerGoodsItemViewHolder(View itemView) {
            super(itemView);
            lltGoods = itemView.findViewById(R.id.llt_goods);
            ivGoodsIcon = itemView.findViewById(R.id.iv_good_icon);
            ivLimitedTimeGoods = itemView.findViewById(R.id.iv_limited_time_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_good_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_good_price);


        }

        private void homePagerGoodsItemData() {
            // Declared final so the click listener created below can capture this row's item.
            final StoreGoodsListBean.DataBeanX.DataBean dataBean = mDataList.get(position);
            // The cover goes through GlideRoundTransform(3) and uses Glide's AUTOMATIC disk cache
            // strategy. It falls back to default_goods when loading fails.
            GlideApp.with(context)
                    .load(dataBean.getCover())
                    .transform(new GlideRoundTransform(3))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.default_goods)
                    .into(ivGoodsIcon);

            tvGoodsName.setText(dataBean.getName() + "");
            // The cost price is formatted with PriceSubstringUtil.centToYuanGrouped, the same
            // helper the other goods adapters use for display.
            tvGoodsPrice.setText(PriceSubstringUtil.centToYuanGrouped(dataBean.getCost_price()));

            // A new listener replaces the old one on every bind, so a recycled card always opens
            // the goods it currently shows.
            lltGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, StroeGoodsDetailActivity.class)
                            .putExtra("goods_id", dataBean.getId())
                    );
                }
            });

            // The overlay is hidden when the item has no lottery background image. Otherwise it is
            // shown and loaded with a transparent placeholder. Both branches set visibility, so
            // recycled cards stay correct.
            if (TextUtils.isEmpty(dataBean.getLottery_background_img())) {
                ivLimitedTimeGoods.setVisibility(View.GONE);
            } else {
                ivLimitedTimeGoods.setVisibility(View.VISIBLE);
                BitmapUtil.setGlideImage(ivLimitedTimeGoods, dataBean.getLottery_background_img(), R.color.transparent);
            }
        }
    }

}
