/*
 * Shows the items of a confirm-booking promotion as a RecyclerView list, one row per item. setData
 * swaps in a new list and redraws every row, and getItemCount counts a null list as empty, so the
 * adapter can be attached before any data arrives. onCreateViewHolder inflates
 * rlv_item_promotion_suit_confirm_booking and the holder binds its fields through ButterKnife.
 * onBindViewHolder hands the item at the row's position to setPromotipnSuitConfirmBooking, which
 * fills in the text and sets each view's visibility again.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingPromotionBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class PromotionSuitConfirmBookingAdapter extends RecyclerView.Adapter<PromotionSuitConfirmBookingAdapter.PromotipnSuitConfirmBookingViewHolder> {
    /**
     * Held by reference and null until setData is first called.
     */
    private List<ConfirmBookingPromotionBean.DataBean.ItemBean> mListBeanList;
    private LayoutInflater layoutInflater;
    private Context context;

    public PromotionSuitConfirmBookingAdapter(Context context) {
        // The context is kept because the holder reads string resources from it when it binds.
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mListBeanList != null ? mListBeanList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PromotipnSuitConfirmBookingViewHolder holder, int position) {
        // The position is in range only while the list has not changed size since the last
        // setData, because nothing else notifies the adapter.
        holder.setPromotipnSuitConfirmBooking(mListBeanList.get(position));
    }

    @NonNull
    @Override
    public PromotipnSuitConfirmBookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are built for it.
        View view = layoutInflater.inflate(R.layout.rlv_item_promotion_suit_confirm_booking, parent, false);
        return new PromotipnSuitConfirmBookingViewHolder(view);
    }

    public class
    PromotipnSuitConfirmBookingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llt_goods_bottom_change_number)
        LinearLayout llt_goods_bottom_change_number;
        @BindView(R.id.iv_goods_icon)
        ImageView iv_goods_icon;
        @BindView(R.id.iv_goods_name)
        TextView iv_goods_name;
        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;
        @BindView(R.id.tv_inventories_number)
        TextView tv_inventories_number;
        @BindView(R.id.tv_total_number)
        TextView tv_total_number;
        @BindView(R.id.tv_inventories)
        TextView tv_inventories;
        @BindView(R.id.llt_change_number)
        LinearLayout llt_change_number;
        @BindView(R.id.tv_goods_number)
        TextView tv_goods_number;
        @BindView(R.id.tvGoodType)
        TextView tvGoodType;

        public PromotipnSuitConfirmBookingViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView, using the binding class for this
            // holder.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so each toggled view gets its visibility set on every bind and no
         * state from an earlier item carries over.
         */
        public void setPromotipnSuitConfirmBooking(ConfirmBookingPromotionBean.DataBean.ItemBean bean) {
            tv_inventories.setVisibility(View.VISIBLE);
            tv_inventories_number.setVisibility(View.VISIBLE);
            llt_goods_bottom_change_number.setVisibility(View.GONE);
            llt_change_number.setVisibility(View.GONE);
            tv_goods_number.setVisibility(View.VISIBLE);
            // Goods type 2 and goods type 1 each get their own label and background. Missing goods
            // or any other type hides the label.
            if (bean.getGoods() != null && bean.getGoods().getGoods_type() == 2) {
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setText("其他商品");
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_29);
            } else if (bean.getGoods() != null && bean.getGoods().getGoods_type() == 1) {
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setText("普通商品");
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_28);
            } else {
                tvGoodType.setVisibility(View.GONE);
            }

            //图片-----begin
            BitmapUtil.setGlideImage(iv_goods_icon, bean.getGoods() != null ? bean.getGoods().getImage() : null, R.color.transparent);
            //图片-----end
            iv_goods_name.setText("" + (bean.getGoods() != null ? bean.getGoods().getName() : ""));
            // The shop price is formatted by PriceSubstringUtil.centToYuanGrouped and shown after
            // a ¥ sign.
            tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getShop_price()));
            tv_goods_number.setText("x" + bean.getShop_num());
            // The same shop_num appears three times: as "x3" in the quantity view, and after two
            // resource labels, for example when shop_num is 3.
            tv_inventories.setText(context.getResources().getString(R.string.zhi20_v2_name_205) + bean.getShop_num());
            tv_total_number.setText(context.getResources().getString(R.string.zhi20_v2_name_48) + "：" + bean.getShop_num());
            //是否显示价格
            if (bean.getGoods() != null && bean.getGoods().getLimit_show_price() == 1) {
                tv_goods_content.setVisibility(View.GONE);
            } else {
                tv_goods_content.setVisibility(View.VISIBLE);
            }
            // 是否是赠品
            if (bean.getGoods() != null && bean.getGoods().getIs_reach_gift() == 1) {
                tv_goods_content.setText("赠品");
            }
        }
    }


    /**
     * The caller's list is stored as it is, not copied. The full redraw makes every row rebind
     * against it.
     */
    public void setData(List<ConfirmBookingPromotionBean.DataBean.ItemBean> ListBeanList) {
        this.mListBeanList = ListBeanList;
        notifyDataSetChanged();
    }
}
