/*
 * Shows the goods of one order as rows in a RecyclerView. setData supplies the list and triggers a
 * full rebind, and onCreateViewHolder picks the row layout from type. Each OrderHolder binds its
 * views in its constructor, then setOrderHolderData fills them from one goods bean, reading the
 * adapter's type, is_exchange, isShow_goodType, is_over and isPerformanceOrder fields. Only
 * setData calls notifyDataSetChanged, so the other setters affect only rows bound later; call them
 * before setData.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class DeliverOrderDetailAdapter extends RecyclerView.Adapter<DeliverOrderDetailAdapter.OrderHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> goodsBeanList;
    /**
     * Chosen at construction or through setType. It selects the row layout and the branch used to
     * fill the quantity and price texts; the switch handles values 1 to 8.
     */
    private int type;
    /**
     * Set through setExChangeGood. A value of 1 switches types 2, 4, 5 and 8 to the exchange
     * wording.
     */
    private int is_exchange;
    /**
     * Defaults to true, so type tags show unless setShowGoodTypeTag(false) is called.
     */
    private boolean isShow_goodType = true;
    /**
     * Set only by the two-argument setData, and otherwise left at 0.
     */
    private int is_over;
    /**
     * When true, any type other than 1 ends with the compact "x" count and a visible price, after
     * the switch.
     */
    private boolean isPerformanceOrder;

    public DeliverOrderDetailAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before any data arrives.
        return goodsBeanList != null ? goodsBeanList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        // This assumes the list is non-null whenever getItemCount is above zero, which the null
        // check there guarantees.
        holder.setOrderHolderData(goodsBeanList.get(position));
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row shares one view type, so holders already inflated keep their layout even if
        // setType later changes type.
        View view = type == 2 ?
                layoutInflater.inflate(R.layout.rlv_item_order_detail2, parent, false)
                :
                layoutInflater.inflate(R.layout.rlv_item_order_detail, parent, false);
        return new OrderHolder(view);
    }

    public void setData(List<AllOrderDetailBean.DataBean.GoodsBeanX> goodsBeanList) {
        // The list is stored by reference, not copied.
        this.goodsBeanList = goodsBeanList;
        notifyDataSetChanged();
    }

    /**
     * Same as setData, but also stores is_over, which setOrderHolderData compares against 1.
     */
    public void setData(List<AllOrderDetailBean.DataBean.GoodsBeanX> goodsBeanList, int is_over) {
        this.goodsBeanList = goodsBeanList;
        this.is_over = is_over;
        notifyDataSetChanged();
    }

    //兑换商品
    public void setExChangeGood(int i) {
        this.is_exchange = i;
    }

    public void setShowGoodTypeTag(boolean showGoodTypeTag) {
        isShow_goodType = showGoodTypeTag;
    }

    public void setType(int type, boolean pre) {
        this.type = type;
        this.isPerformanceOrder = pre;
    }

    /**
     * Inner, not static, because binding reads the adapter's mode fields on every call.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGoodType)
        TextView tvGoodType;
        @BindView(R.id.iv_goods_icon)
        ImageView ivGoodsIcon;
        @BindView(R.id.iv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_is_over)
        TextView tv_is_over;
        @BindView(R.id.tv_goods_number)
        TextView tvPickUpNum;
        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;
        @BindView(R.id.rltReturnPrice)
        RelativeLayout rltReturnPrice;
        @BindView(R.id.tv_goods_content2)
        TextView tv_goods_content2;
        @BindView(R.id.tv_goods_number2)
        TextView tv_goods_number2;
        @BindView(R.id.tvReturnPrice)
        TextView tvReturnPrice;
        @BindView(R.id.tvStockNumber)
        TextView tvStockNumber;
        @BindView(R.id.iv_limited_time_goods)
        ImageView ivLimitedTimeGoods;

        public OrderHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
        }

        public void setOrderHolderData(AllOrderDetailBean.DataBean.GoodsBeanX goodBean) {

            // The over tag shows only when is_over is 1 and the goods id is 221; every other row
            // hides it.
            if (is_over == 1 && goodBean.getGoods_id() == 221) {
                tv_is_over.setVisibility(View.VISIBLE);
            } else {
                tv_is_over.setVisibility(View.GONE);
            }

            BitmapUtil.setGlideImage(ivGoodsIcon, goodBean.getGoods_cover(), R.color.transparent);
            tvGoodsName.setText(goodBean.getGoods_name());

            // This resets visibility on each bind, because type 6 hides this view and holders are
            // reused.
            tvPickUpNum.setVisibility(View.VISIBLE);

            // An additional_id above zero overrides the goods_type tag. For example, goods_type 2
            // with additional_id 5 first shows "其他商品", which is then replaced by "加购商品" on
            // background shape_corners_bg_102.
            if(isShow_goodType){
                if(goodBean.getGoods_type() == 1){
                    tvGoodType.setVisibility(View.VISIBLE);
                    tvGoodType.setText("普通商品");
                    tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_28);
                }else if(goodBean.getGoods_type() == 2){
                    tvGoodType.setVisibility(View.VISIBLE);
                    tvGoodType.setText("其他商品");
                    tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_29);
                }else{
                    tvGoodType.setVisibility(View.GONE);
                }
                if(goodBean.getAdditional_id() > 0){
                    tvGoodType.setVisibility(View.VISIBLE);
                    tvGoodType.setText("加购商品");
                    tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_102);
                }
            }else{
                tvGoodType.setVisibility(View.GONE);
            }

            // Type 7 always shows the stock message. Other types show the supplier label, in green
            // at size 12, only when that text is non-empty.
            if ((type == 7)) {
                tvStockNumber.setVisibility(View.VISIBLE);
                tvStockNumber.setText(goodBean.getStock_msg());
            } else if(!TextUtils.isEmpty(goodBean.getSupplier_type_msg())) {
                //订单详情  标签
                tvStockNumber.setVisibility(View.VISIBLE);
                tvStockNumber.setText(goodBean.getSupplier_type_msg());
                tvStockNumber.setTextColor(Color.parseColor("#45C621"));
                tvStockNumber.setTextSize(12);
            }else{
                tvStockNumber.setVisibility(View.GONE);
            }

            // The overlay image is shown and loaded only when the bean has a lottery background
            // URL.
            if (TextUtils.isEmpty(goodBean.getLottery_background_img())) {
                ivLimitedTimeGoods.setVisibility(View.GONE);
            } else {
                ivLimitedTimeGoods.setVisibility(View.VISIBLE);
                BitmapUtil.setGlideImage(ivLimitedTimeGoods, goodBean.getLottery_background_img(), R.color.transparent);
            }

            // Each branch sets the quantity line and the price text. Prices come from sale_price,
            // formatted by PriceSubstringUtil.centToYuanGrouped with a "¥" prefix.
            switch (type) {
                case 1:
                    // A limit_show_price of 1 hides the price; any other value shows it.
                    tv_goods_content.setVisibility(goodBean.getLimit_show_price() == 1 ? View.GONE : View.VISIBLE);
                    tvPickUpNum.setText(context.getResources().getString(R.string.zhi20_v2_name_48) + "：" + goodBean.getNum());
                    tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goodBean.getSale_price()));
                    break;
                case 2:
                case 4:
                case 5:
                case 8:
                    // Exchange rows show "x" plus the count and the label "兑换数量" in normal weight,
                    // while purchase rows show a bold price.
                    if (is_exchange == 1) {
                        tv_goods_content.setVisibility(View.VISIBLE);
                        tvPickUpNum.setText("x" + goodBean.getNum());
                        tv_goods_content.setText("兑换数量");
                        tv_goods_content.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        tv_goods_content.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_goods_content.setVisibility(View.VISIBLE);
                        tvPickUpNum.setText("购买数量：" + goodBean.getNum());
                        tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goodBean.getSale_price()));
                        // Types 4 and 5 keep the price visible whatever limit_show_price is. Types
                        // 2 and 8 hide it when limit_show_price is 1.
                        if (type == 4 || type == 5) {
                        } else {
                            tv_goods_content.setVisibility(goodBean.getLimit_show_price() == 1 ? View.GONE : View.VISIBLE);
                        }
                    }
                    break;
                case 3:
                case 7:
                    tv_goods_content.setVisibility(goodBean.getLimit_show_price() == 1 ? View.GONE : View.VISIBLE);
                    tvPickUpNum.setText(context.getResources().getString(R.string.zhi20_v2_name_206) + goodBean.getNum());
                    tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goodBean.getSale_price()));
                    break;
                case 6:
                    // Return rows hide the normal price and quantity and show the return block
                    // instead. actual_price and price are printed as given, without the conversion
                    // used above.
                    tv_goods_content.setVisibility(View.GONE);
                    tvPickUpNum.setVisibility(View.GONE);
                    rltReturnPrice.setVisibility(View.VISIBLE);
                    tv_goods_content2.setText("¥" + goodBean.getActual_price());
                    tv_goods_number2.setText("退货数量：" + goodBean.getNum());
                    tvReturnPrice.setText(StringManagerUtil.setTextViewColor("退货金额: ", "¥" + goodBean.getPrice(), "#F44646"));
                    break;
            }
            // This runs after the switch, so it overrides that branch's count and price. For
            // example, type 8 with limit_show_price 1 first hides the price, then shows it again
            // here when isPerformanceOrder is true.
            if(type != 1 & isPerformanceOrder){
                tv_goods_content.setVisibility(View.VISIBLE);
                tvPickUpNum.setText("x" + goodBean.getNum());
                tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goodBean.getSale_price()));
            }
            // Checked last, so a gift row always shows "赠品" in place of any price set above.
            if (goodBean.getIs_reach_gift() == 1) {
                tv_goods_content.setVisibility(View.VISIBLE);
                tv_goods_content.setText("赠品");
            }
        }
    }
}
