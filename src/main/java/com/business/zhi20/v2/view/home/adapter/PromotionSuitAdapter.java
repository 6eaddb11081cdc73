/*
 * Lists promotion suits in a RecyclerView, one row per PromotionKitBean.DataBean. setData replaces
 * the shown list, and setPromotionSuitBuyCallBack registers the listener that row clicks report
 * to. Each holder's views are bound by ButterKnife and filled in setPromotionSDuitData. The
 * certificate text shown under the last row is read from SpUtils once, when the adapter is
 * constructed.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CompanyIntroduceUtil;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.bean.beanresponse.PromotionKitBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class PromotionSuitAdapter extends RecyclerView.Adapter<PromotionSuitAdapter.PromotionSduitViewHolder> {

    private Context context;
    private String certificate_txt;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list is held by reference; it is null until setData, and getItemCount then
     * reports 0.
     */
    List<PromotionKitBean.DataBean> dataList;

    private boolean isMyShop;
    private PromotionSuitAdapter.PromotionSuitBuyCallBack promotionSuitBuyCallBack;

    public PromotionSuitAdapter (Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

        // Read once; later changes to the stored value are not picked up by this adapter.
        certificate_txt = SpUtils.getString(context, "certificate_txt_data");
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionSduitViewHolder promotionSduitViewHolder, int i) {
        promotionSduitViewHolder.setPromotionSDuitData(dataList.get(i), i);
    }

    @NonNull
    @Override
    public PromotionSduitViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = layoutInflater.inflate(R.layout.rlv_item_promotion_suit_goods, viewGroup, false);
        return new PromotionSduitViewHolder(inflate);
    }


    public class PromotionSduitViewHolder extends RecyclerView.ViewHolder {

        public PromotionSduitViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView before any bind call uses them.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.iv_goods_icon)
        ImageView iv_goods_icon;
        @BindView(R.id.iv_goods_name)
        TextView iv_goods_name;
        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;
        @BindView(R.id.tv_to_view_promotion)
        TextView tv_to_view_promotion;
        @BindView(R.id.tv_average_price)
        TextView tv_average_price;
        @BindView(R.id.tv_goods_tips)
        TextView tv_goods_tips;
        @BindView(R.id.tv_to_buy)
        TextView tv_to_buy;
        @BindView(R.id.store_bottom_tips)
        TextView store_bottom_tips;

        public void setPromotionSDuitData(PromotionKitBean.DataBean dataBean, int position) {
            // Every visibility is set on each bind, since a recycled row keeps whatever state its
            // previous item left.
            tv_to_view_promotion.setVisibility(View.VISIBLE);
            tv_average_price.setVisibility(View.GONE);
            // Only is_limit 1 shows the limit tip; e.g. limit_num 2 gives "限购2次".
            if (dataBean.getIs_limit() == 1) {
                tv_goods_tips.setVisibility(View.VISIBLE);
                tv_goods_tips.setText("限购" + dataBean.getLimit_num() + "次");
            } else {
                tv_goods_tips.setVisibility(View.GONE);
            }

            tv_to_buy.setVisibility(View.VISIBLE);
            tv_to_buy.setTextSize(12);
            BitmapUtil.setGlideImage(iv_goods_icon, dataBean.getImage_index(), R.color.transparent);
            iv_goods_name.setText("" + dataBean.getTitle());
            tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(dataBean.getTotal_price())));
            // The market price view is hidden above but still filled and struck through, so only
            // its visibility would need changing to show it.
            tv_average_price.getPaint().setFlags(tv_average_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_average_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(dataBean.getMarket_price())));

            //添加监听
            tv_to_view_promotion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (promotionSuitBuyCallBack != null) {
                        promotionSuitBuyCallBack.showGoodsDialog(getAdapterPosition());
                    }
                }
            });
            tv_to_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (promotionSuitBuyCallBack != null) {
                        promotionSuitBuyCallBack.buyGoods(getAdapterPosition());
                    }
                }
            });


            // Only the last item shows the bottom tip; if certificate_txt is empty, the layout's
            // own text stays.
            if (position == PromotionSuitAdapter.this.dataList.size() - 1) {
                store_bottom_tips.setVisibility(View.VISIBLE);
            } else {
                store_bottom_tips.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(certificate_txt)) {
                store_bottom_tips.setText(certificate_txt);
            }
            // setFlags replaces every paint flag with underline alone, so anti-aliasing is
            // switched back on afterwards.
            store_bottom_tips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            store_bottom_tips.getPaint().setAntiAlias(true);//抗锯齿
            store_bottom_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires the adapter's context to be a BaseActivity; any other Context makes
                    // this cast throw.
                    CompanyIntroduceUtil.getInstance().getCompanyContent((BaseActivity) context);
                }
            });
        }


    }

    /**
     * Keeps the given list itself, so later edits to that list show only after another notify.
     */
    public void setData(List<PromotionKitBean.DataBean> dataList, boolean isMyShop) {
        this.dataList = dataList;
        this.isMyShop = isMyShop;
        notifyDataSetChanged();
    }

    public void setPromotionSuitBuyCallBack(PromotionSuitAdapter.PromotionSuitBuyCallBack promotionSuitBuyCallBack) {
        this.promotionSuitBuyCallBack = promotionSuitBuyCallBack;
    }

    /**
     * Both methods get the adapter position of the clicked row, which indexes the list passed to
     * setData.
     */
    public interface PromotionSuitBuyCallBack {
        void buyGoods(int position);


        void showGoodsDialog(int position);
    }
}
