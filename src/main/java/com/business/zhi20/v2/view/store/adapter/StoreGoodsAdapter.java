/*
 * Feeds a RecyclerView with store goods. setData swaps in the list and the own-shop flag and
 * refreshes every row, onCreateViewHolder inflates one item layout per row, and onBindViewHolder
 * hands each bean to its holder. The holder fills in the name, price, cover and an optional badge
 * image. Its click sends combination goods (is_comb 1) to the confirm-order screen and all other
 * goods to the detail screen, passing isMyShop along.
 */
package com.business.zhi20.v2.view.store.adapter;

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

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.activity.StoreGoodsConfirmOrderActivity;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.StoreGoodsListBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

/**
 * @描述：商品
 */
public class StoreGoodsAdapter extends RecyclerView.Adapter<StoreGoodsAdapter.StoreGoodsViewHolder> {

    /**
     * Kept for startActivity in the holders' click listeners as well as for building the inflater.
     */
    private Context context;
    //列表数据源
    private List<StoreGoodsListBean.DataBeanX.DataBean> mList;
    //通过该工具，将指定的页面布局映射为view对象
    private LayoutInflater layoutInflater;
    //是否是自己的店铺
    private boolean isMyShop;


    /*
    有参构造函数
    上下文
    */
    public StoreGoodsAdapter(Context context) {
        this.context = context;
        isMyShop = false;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null, so the adapter reports no rows and
        // onBindViewHolder is never reached with a null list.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull StoreGoodsViewHolder holder, int position) {
        StoreGoodsListBean.DataBeanX.DataBean zhiRealOrderBean = mList.get(position);
        holder.setStoreGoodsData(zhiRealOrderBean);
    }

    @NonNull
    @Override
    public StoreGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's root parameters apply.
        View view = layoutInflater.inflate(R.layout.rlv_item_store_goods_layout, parent, false);
        return new StoreGoodsViewHolder(view);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * only after another notify call; the flag applies to every row's detail click.
     */
    public void setData(List<StoreGoodsListBean.DataBeanX.DataBean> mList, boolean isMyShop) {
        this.mList = mList;
        this.isMyShop = isMyShop;
        notifyDataSetChanged();
    }

    public class StoreGoodsViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rltGoods;
        private ImageView ivGoodIcon;
        private TextView tvGoodsPrice, tvGoodsName;
        private ImageView ivLimitedTimeGoods;

        public StoreGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            rltGoods = itemView.findViewById(R.id.llt_store_goods);
            ivGoodIcon = itemView.findViewById(R.id.iv_store_good_icon);
            tvGoodsName = itemView.findViewById(R.id.tv_store_good_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_store_good_price);
            ivLimitedTimeGoods = itemView.findViewById(R.id.iv_limited_time_goods);
        }

        private void setStoreGoodsData(StoreGoodsListBean.DataBeanX.DataBean bean) {
            //商品详情
            rltGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getIs_comb() == 1) {
                        // 组合商品跳转到确认订单
                        Intent intent = new Intent(context, StoreGoodsConfirmOrderActivity.class);
                        intent.putExtra("goods_id", bean.getId());
                        // Combination goods go straight to order confirmation with a fixed
                        // quantity of 1 and the isComb marker.
                        intent.putExtra("num", 1);
                        intent.putExtra("isComb", 1);
                        context.startActivity(intent);
                    } else {
                        context.startActivity(new Intent(context, StroeGoodsDetailActivity.class)
                                .putExtra("goods_id", bean.getId())
                                .putExtra("isMyShop", isMyShop));
                    }
                }
            });

            // Plain goods show name and cost_price; any other is_comb value shows title and
            // total_price. String concatenation turns a null name or title into the text null.
            if (bean.getIs_comb() == 0) {
                //普通商品，名称和价格
                tvGoodsName.setText("" + bean.getName());
                tvGoodsPrice.setText(PriceSubstringUtil.centToYuanGrouped(bean.getCost_price()));
            } else {
                // 组合商品
                tvGoodsName.setText("" + bean.getTitle());
                tvGoodsPrice.setText(PriceSubstringUtil.centToYuanGrouped(bean.getTotal_price()));
            }

            //店商品主图
            BitmapUtil.setRoundedCornersImage(ivGoodIcon, bean.getCover(), R.color.transparent, Util.dip2px(context, 3), true);

            // Both branches set visibility, so a recycled row that showed the badge for an earlier
            // bean hides it when this bean has no lottery image.
            if (TextUtils.isEmpty(bean.getLottery_background_img())) {
                ivLimitedTimeGoods.setVisibility(View.GONE);
            } else {
                ivLimitedTimeGoods.setVisibility(View.VISIBLE);
                BitmapUtil.setGlideImage(ivLimitedTimeGoods, bean.getLottery_background_img(), R.color.transparent);
            }
        }
    }
}
