/*
 * Shows goods for a normal order in a list with two row kinds: section headers for goods_type -1
 * or -2, and goods rows with a quantity stepper. setData swaps in the caller's list and redraws.
 * getItemViewType and onCreateViewHolder choose the holder, and onBindViewHolder dispatches on the
 * holder's class. A goods row sets its badges, prices and colours, works out the minimum and
 * maximum quantity from the limit fields and additionalNumMap, and hands the position, the
 * selected count and the shared listener to NumberChangeView. The listener and the map are read at
 * bind time, so they apply only to rows bound after they are set.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.NumberChangeView;
import com.business.zhi20.v2.view.newMall.util.NumberChangeScrollListener;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 一般订货的 数量控制的 adapter
 */
public class NormalOrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<NormalBookingInfo.DataBeanX.DataBean> mDatas;

    /**
     * Quantities already added, keyed by a goods item's a_id. Binding subtracts the entry from
     * that item's additional-purchase allowance.
     */
    private HashMap<String, Long> additionalNumMap;

    public void setAdditionalNumMap(HashMap<String, Long> additionalNumMap) {
        this.additionalNumMap = additionalNumMap;
    }

    public void setIProductSelectCallback(IProductSelectCallback iProductSelectCallback) {
        this.iProductSelectCallback = iProductSelectCallback;
    }

    private IProductSelectCallback iProductSelectCallback;

    public interface IProductSelectCallback {
        void update(List<NormalBookingInfo.DataBeanX.DataBean> datas);
    }

    public NormalOrderGoodsAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns 0 before setData has supplied a list.
     */
    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    /**
     * Returns 1 for header rows (goods_type -1 or -2) and 0 for everything else. These are the
     * only two values onCreateViewHolder handles.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (mDatas.get(position).getGoods_type() == -1 || mDatas.get(position).getGoods_type() == -2) {
            type = 1;
        } else {
            type = 0;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Null entries leave the holder as it is.
        if (mDatas.get(i) == null) {
            return;
        }
        // Dispatches on the holder's class, which matches the view type chosen in getItemViewType.
        if (viewHolder instanceof BookingTopViewHolder) {
            ((BookingTopViewHolder) viewHolder).setData(mDatas.get(i));
        } else {
            ((NormalOrderGoodsViewHolder) viewHolder).setNormalOrderGoodsData(mDatas.get(i), i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Case 1 inflates the header layout and case 0 inflates the goods row layout.
        switch (viewType) {
            case 1:
                View view = layoutInflater.inflate(R.layout.rlv_item_mine_my_inventory_top_layout, viewGroup, false);
                holder = new BookingTopViewHolder(view);
                break;
            case 0:
                View regionGridView = layoutInflater.inflate(R.layout.rlv_item_material_goods, viewGroup, false);
                holder = new NormalOrderGoodsViewHolder(regionGridView);
                break;
        }
        return holder;
    }

    public class NormalOrderGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_icon)
        ImageView iv_goods_icon;

        @BindView(R.id.iv_goods_name)
        TextView iv_goods_name;

        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;

        @BindView(R.id.tvGoodType)
        TextView tvGoodType;

        @BindView(R.id.tv_average_price)
        TextView tv_average_price;

        @BindView(R.id.tv_market_price)
        TextView tv_market_price;

        @BindView(R.id.llt_number_changes)
        LinearLayout lltNumberChange;

        @BindView(R.id.rlt_goods_bottom)
        RelativeLayout rlt_goods_bottom;

        @BindView(R.id.llt_goods_bottom)
        LinearLayout llt_goods_bottom;

        @BindView(R.id.tv_free_stock)
        TextView tv_free_stock;

        @BindView(R.id.tv_average_monthly_delivery)
        TextView tv_average_monthly_delivery;

        @BindView(R.id.iv_limited_time_goods)
        ImageView ivLimitedTimeGoods;

        @BindView(R.id.number_ChangeView)
        NumberChangeView numberChangeView;

        public NormalOrderGoodsViewHolder(View regionGridView) {
            super(regionGridView);
            // ButterKnife fills the @BindView fields through the matching binding class.
            ButterKnife.bind(this, regionGridView);
        }

        /**
         * Sets the state of each view it touches on every call, because holders are recycled
         * between goods.
         */
        public void setNormalOrderGoodsData(NormalBookingInfo.DataBeanX.DataBean dataBean, int position) {
            // The limited-time badge is shown only when a lottery background image URL is present.
            if (TextUtils.isEmpty(dataBean.getLottery_background_img())) {
                ivLimitedTimeGoods.setVisibility(View.GONE);
            } else {
                ivLimitedTimeGoods.setVisibility(View.VISIBLE);
                BitmapUtil.setGlideImage(ivLimitedTimeGoods, dataBean.getLottery_background_img(), R.color.transparent);
            }
            // Goods rows always hide the alternative bottom bars and show the stepper instead.
            rlt_goods_bottom.setVisibility(View.GONE);
            lltNumberChange.setVisibility(View.GONE);
            numberChangeView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams numberParams = (RelativeLayout.LayoutParams) tv_goods_content.getLayoutParams();
            numberParams.setMargins(0, 0, 0, Util.dip2px(App.INSTANCE, 3));

            tv_average_price.setVisibility(View.VISIBLE);
            tv_average_price.setTextSize(11);
            tv_average_price.setText("市场价：");

            tv_market_price.setVisibility(View.VISIBLE);
            // The market price is converted by PriceSubstringUtil.centToYuanGrouped and drawn
            // struck through, with anti-aliasing.
            tv_market_price.setText(PriceSubstringUtil.centToYuanGrouped(dataBean.getMarket_price()));
            tv_market_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            BitmapUtil.setGlideImage(iv_goods_icon, dataBean.getCover(), R.color.transparent);

            iv_goods_name.setText(dataBean.getName() + "");

            // The type tag is hidden first and then re-shown by the rules below, and their order
            // matters. Supplier type 2 overwrites an additional-purchase tag, while supplier type
            // 3 leaves that tag in place.
            tvGoodType.setVisibility(View.GONE);

            // goods_type 2 hides the stock bar. goods_type 1 shows it when either stock string is
            // non-empty. Any other type leaves its visibility as the recycled view had it.
            if (dataBean.getGoods_type() != 2) {
                if (dataBean.getGoods_type() == 1) {
                    if (!TextUtils.isEmpty(dataBean.getStock_num()) || !TextUtils.isEmpty(dataBean.getAverage_stock_num())) {
                        llt_goods_bottom.setVisibility(View.VISIBLE);
                        tv_free_stock.setText(dataBean.getStock_num());
                        tv_average_monthly_delivery.setText(dataBean.getAverage_stock_num());
                    } else {
                        llt_goods_bottom.setVisibility(View.GONE);
                    }
                }
            } else {
                llt_goods_bottom.setVisibility(View.GONE);
            }

            if (dataBean.getAdditional_tag() == 1) {
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setText("加购商品");
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_102);
            }

            switch (dataBean.getSupplier_type()) {
                case 2:
                    tvGoodType.setVisibility(View.VISIBLE);
                    tvGoodType.setText("自动供货");
                    tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_108);
                    break;
                case 3:
                    if (dataBean.getAdditional_tag() != 1) {
                        tvGoodType.setVisibility(View.VISIBLE);
                        tvGoodType.setText("平台供货");
                        tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_109);
                    }
                    break;
            }

            // goods_type 2 shows the cost price and other types show the sale price, both prefixed
            // with ¥.
            if (dataBean.getGoods_type() == 2) {
                tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(dataBean.getCost_price()));
            } else {
                tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(dataBean.getSale_price()));
            }

            // The colours are reset first so a recycled row does not keep grey text. Text turns
            // grey only for limited goods whose selected count reached max_buy; for example, with
            // max_buy 5, it is grey once 5 are selected.
            iv_goods_name.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_1));
            tv_goods_content.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_1));
            if (dataBean.getIs_limit() == 1) {
                if (dataBean.getSelectCount() >= dataBean.getMax_buy()) {
                    iv_goods_name.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
                    tv_goods_content.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
                }
            }

            iv_goods_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The minimum defaults to 0, and only a positive min_buy raises it.
            int minNum = 0;
            if (dataBean.getMin_buy() > 0) {
                minNum = (int) dataBean.getMin_buy();
            }

            // The maximum stays -1 unless is_limit is 1, in which case max_buy is used together
            // with its tip text.
            int maxNum = -1;
            String tips = null;
            if (dataBean.getIs_limit() == 1) {
                maxNum = (int) dataBean.getMax_buy();
                tips = "已超出最大购买数量";
            }

            // For additional-purchase goods, a limit number other than -1 replaces the maximum. A
            // can-buy value other than -1 then overrides both, minus what the map records for this
            // a_id. For example, can_buy 10 with 3 already added gives a maximum of 7.
            if (dataBean.getIs_additional() == 1) {
                tips = "当前可加购数量已达上限";
                maxNum = dataBean.getAdditional_goods_limit_num() != -1 ? dataBean.getAdditional_goods_limit_num() : maxNum;
                if (dataBean.getAdditional_can_buy() != -1) {
                    maxNum = dataBean.getAdditional_can_buy();
                    // subtract what has already been added for this item
                    if (additionalNumMap != null && !additionalNumMap.isEmpty()) {
                        Long purchaseNum = additionalNumMap.get(dataBean.getA_id());
                        maxNum -= (int) purchaseNum.longValue();
                    }
                }
            }

            if (numberChangeView != null) {
                numberChangeView.setDecorViewContext(mContext);
                // The limits are set before setData, so the stepper receives its bounds together
                // with the current selected count, the position and the shared listener.
                numberChangeView.setControlsNum(maxNum, minNum).setData(position, (int) dataBean.getSelectCount(), listener);
                numberChangeView.setControlsNumTips(false, tips);
            }
        }

    }

    public class BookingTopViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGoodTypeName;
        private TextView tvGoodTypeContent;
        private LinearLayout lltGoodsType;

        public BookingTopViewHolder(@NonNull View itemView) {
            super(itemView);
            lltGoodsType = itemView.findViewById(R.id.lltGoodsType);
            tvGoodTypeName = itemView.findViewById(R.id.tvGoodTypeName);
            tvGoodTypeContent = itemView.findViewById(R.id.tvGoodTypeContent);
        }

        /**
         * A -1 header hides the content line and uses a 17dp top margin. A -2 header shows
         * goods_content with a 5dp top margin. Both use a 12dp bottom margin.
         */
        public void setData(NormalBookingInfo.DataBeanX.DataBean dataBean) {
            tvGoodTypeName.setText(dataBean.getName());
            LinearLayout.LayoutParams tvTitleNameParams = (LinearLayout.LayoutParams) lltGoodsType.getLayoutParams();
            if (dataBean.getGoods_type() == -1) {
                tvGoodTypeContent.setVisibility(View.GONE);
                tvTitleNameParams.setMargins(0, Util.dip2px(App.INSTANCE, 17), 0, Util.dip2px(App.INSTANCE, 12));
            } else {
                tvGoodTypeContent.setVisibility(View.VISIBLE);
                tvTitleNameParams.setMargins(0, Util.dip2px(App.INSTANCE, 5), 0, Util.dip2px(App.INSTANCE, 12));
                tvGoodTypeContent.setText(dataBean.getGoods_content());
            }
            lltGoodsType.setLayoutParams(tvTitleNameParams);
        }
    }

    /**
     * One listener is shared by every goods row's stepper. It is passed in at bind time.
     */
    private NumberChangeScrollListener listener;

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setData(List<NormalBookingInfo.DataBeanX.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setListener(NumberChangeScrollListener listener) {
        this.listener = listener;
    }
}
