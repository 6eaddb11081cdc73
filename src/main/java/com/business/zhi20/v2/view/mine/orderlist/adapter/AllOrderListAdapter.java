/*
 * Shows a list of orders in a RecyclerView, one card per order bean. setData stores the caller's
 * list and refreshes. onCreateViewHolder inflates a card, and onBindViewHolder passes the bean at
 * that position to the holder. The holder then fills the header, the status icon, the totals line,
 * an optional row of action buttons and the goods section. The adapter settings type, isShowButton
 * and showSkuType are read during each bind, so changing them affects only cards bound afterwards.
 * Clicks on the card, on a button-row callback or on a goods item all go to one listener, with the
 * card's position.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.business.zhi20.v2.view.newMall.commonView.MallGoodOrderSkuInventoryView;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
import com.example.commonlib.httplib.bean.beanresponse.OrderForGoodBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AllOrderListAdapter extends RecyclerView.Adapter<AllOrderListAdapter.AllOrderViewHolder> {
    /**
     * Picks the header text. A value of 2 shows a string resource followed by the provider name;
     * any other value, including the default 0, shows a different resource followed by the order
     * number.
     */
    private int type;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The same list object the caller passed to setData, not a copy. A null list gives zero items.
     */
    private List<AllOrderListBean.DataBeanX.DataBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    /**
     * When false, the action button row stays hidden even for orders that have buttons.
     */
    private boolean isShowButton = true;
    /**
     * A value of 14 or 8 switches the goods section to inline inventory views. The default -1 and
     * every other value use the nested goods list.
     */
    private int showSkuType = -1;

    public AllOrderListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AllOrderViewHolder allOrderViewHolder, int i) {
        // The listener is copied into the holder after binding. That order works because the click
        // handlers read mOnItemClickListener when a click happens, not when the card is bound.
        allOrderViewHolder.setSelflOrderData(dataBeanList.get(i));
        allOrderViewHolder.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public AllOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = layoutInflater.inflate(R.layout.rlv_item_list_retail_order_layout, viewGroup, false);
        return new AllOrderViewHolder(inflate);
    }

    /**
     * Replaces the whole list and redraws every card. The setters below do not notify, so their
     * values show only on cards bound after they are called.
     */
    public void setData(List<AllOrderListBean.DataBeanX.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    public class AllOrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder copy of the adapter's listener, refreshed on every bind.
         */
        private OnItemClickListener mOnItemClickListener;
        @BindView(R.id.llt_material_order)
        LinearLayout llt_material_order;
        @BindView(R.id.tv_top_name)
        TextView tv_top_name;
        @BindView(R.id.iv_order_status)
        ImageView iv_order_status;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        @BindView(R.id.tv_all_goods)
        TextView tv_all_goods;
        @BindView(R.id.tv_total_number)
        TextView tv_total_number;
        @BindView(R.id.tv_tishi)
        TextView tv_tishi;

        @BindView(R.id.tv_total_price)
        TextView tv_total_price;

        @BindView(R.id.rlv_goods_list)
        RecyclerView rlv_goods_list;
        @BindView(R.id.llt_order_list_btn)
        RelativeLayout llt_order_list_btn;
        @BindView(R.id.rlv_bottom_button)
        RecyclerView rlv_bottom_button;
        @BindView(R.id.tv_top_number)
        TextView tv_top_number;
        @BindView(R.id.tv_top_sendTime)
        TextView tv_top_sendTime;

        @BindView(R.id.goods_layout)
        LinearLayout goodsLayout;

        public AllOrderViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        @SuppressLint("SetTextI18n")
        public void setSelflOrderData(AllOrderListBean.DataBeanX.DataBean selfSalesOrderListBean) {
            // A plan order (plan_id above 0) shows both its period number and its ship date.
            // Otherwise both are cleared and hidden, and only the period number comes back when a
            // plan_order object is attached. For example, plan_id 0 with a plan_order of period 3
            // shows "第3期" and no date.
            if (selfSalesOrderListBean.getPlan_id() > 0) {
                tv_top_number.setVisibility(View.VISIBLE);
                tv_top_sendTime.setVisibility(View.VISIBLE);
                tv_top_number.setText("第" + selfSalesOrderListBean.getPeriod_num() + "期");
                tv_top_sendTime.setText("发货日期：" + selfSalesOrderListBean.getShip_date());
            } else {
                tv_top_number.setText("");
                tv_top_sendTime.setText("");
                tv_top_number.setVisibility(View.GONE);
                tv_top_sendTime.setVisibility(View.GONE);
                if (selfSalesOrderListBean.getPlan_order() != null) {
                    tv_top_number.setVisibility(View.VISIBLE);
                    tv_top_number.setText("第" + selfSalesOrderListBean.getPlan_order().getPeriod_num() + "期");
                }
            }
            tv_top_name.setText(type == 2 ? context.getResources().getString(R.string.zhi20_v2_name_272) +
                    selfSalesOrderListBean.getProvide_name() : context.getResources().getString(R.string.zhi20_v2_name_278)
                    + selfSalesOrderListBean.getOrder_sn());
            tv_order_status.setText(selfSalesOrderListBean.getStatus_msg());
            // Maps status codes to one of three icons: 5, 7, 9, 11 and 20 get the cancel image; 3
            // and 6 get the complete image; 0, 1, 2, 4, 8 and 10 get the waiting image. Any other
            // code leaves the icon unchanged.
            int status = selfSalesOrderListBean.getStatusX();
            switch (status) {
                case 5:
                case 7:
                case 9:
                case 11:
                case 20:
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
                    break;
                case 3:
                case 6:
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_complete);
                    break;
                case 0:
                case 2:
                case 4:
                case 1:
                case 8:
                case 10:
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                    break;
            }
            // Exchange orders (is_exchange 1) and orders of activity type 2 show a quantity
            // instead of a money total. For exchange orders this is the exchange info's total cost
            // with an inventory suffix; otherwise it is the count of exchanges used with a voucher
            // suffix. is_exchange takes precedence when both conditions hold.
            if (selfSalesOrderListBean.getIs_exchange() == 1 || selfSalesOrderListBean.getActivity_type()  == 2) {
                if (selfSalesOrderListBean.getIs_exchange() == 1) {
                    OrderForGoodBean orderForGoodBean = selfSalesOrderListBean.getExchange_info();
                    tv_total_price.setText("" + orderForGoodBean.getTotal_cost());
                    tv_tishi.setText("，消耗库存");
                } else {
                    tv_total_price.setText(selfSalesOrderListBean.getUse_exchange_num() + "");
                    tv_tishi.setText("，消耗兑换券");
                }
                String orderNum = selfSalesOrderListBean.getTotal_num() + "";
                SpannableString spannableString = new SpannableString("共 " + orderNum + " 件商品，运费");
                StyleSpan style = new StyleSpan(Typeface.BOLD);
                // The span runs from index 1 to orderNum.length()+2, so it covers the leading
                // space and the digits. With total_num 12 the text is "共 12 件商品，运费" and the span
                // end is 4, so bold and colour apply to " 12" at indices 1 to 3.
                spannableString.setSpan(style, 1, orderNum.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.text_color_1)), 1, orderNum.length() + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_all_goods.setText(spannableString);
                // In this branch tv_total_number holds the express price formatted by
                // PriceSubstringUtil.centToYuanGrouped, because the item count has moved into
                // tv_all_goods.
                String price = " ¥" + PriceSubstringUtil.centToYuanGrouped(selfSalesOrderListBean.getExpress_price());
                tv_total_number.setText(price);
            } else {
                // For ordinary orders, the count goes in tv_total_number padded with spaces, the
                // total price is formatted with a ¥ prefix, and two joined string resources form
                // the suffix.
                tv_all_goods.setText(context.getResources().getString(R.string.zhi20_v2_name_275));
                tv_total_number.setText(" " + selfSalesOrderListBean.getTotal_num() + " ");
                tv_total_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(selfSalesOrderListBean.getTotal_price()));
                tv_tishi.setText(context.getResources().getString(R.string.zhi20_v2_name_397) + context.getResources().getString(R.string.zhi20_v2_name_273));
            }


            // The listener is replaced on every bind. getAdapterPosition is read at click time, so
            // it reports the card's current position rather than the one it had when bound.
            llt_material_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
            // Hidden first so that a recycled card which showed buttons for an earlier order does
            // not keep them.
            llt_order_list_btn.setVisibility(View.GONE);
            List orderDetailButtonBeanList = selfSalesOrderListBean.getButton();
            if (null != orderDetailButtonBeanList && orderDetailButtonBeanList.size() != 0 && isShowButton) {
                // A new button adapter with a horizontal layout is built on each bind and given
                // the order id as a string. Its getItemList callback reports the card's position
                // to the same listener as a card click.
                OrderDetailButtonListAdapter myGoodsListDetailAdapter = new OrderDetailButtonListAdapter(context);
                llt_order_list_btn.setVisibility(View.VISIBLE);
                rlv_bottom_button.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                rlv_bottom_button.setAdapter(myGoodsListDetailAdapter);

                myGoodsListDetailAdapter.setData(orderDetailButtonBeanList, selfSalesOrderListBean.getId() + "", true);
                myGoodsListDetailAdapter.setOrderDetailButtonListCallBack(new OrderDetailButtonListAdapter.OrderDetailButtonListCallBack() {
                    @Override
                    public void getItemList() {
                        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                });
            }


            // The inline path empties goodsLayout before adding views, because the layout is
            // reused across binds. It then adds one MallGoodOrderSkuInventoryView per goods bean.
            if (showSkuType == 14 || showSkuType == 8) {
                rlv_goods_list.setVisibility(View.GONE);
                goodsLayout.setVisibility(View.VISIBLE);
                goodsLayout.removeAllViews();
                for (AllOrderListBean.DataBeanX.DataBean.GoodsBean goodsBean : selfSalesOrderListBean.getGoods()) {
                    MallGoodOrderSkuInventoryView mallGoodOrderSkuInventoryView = new MallGoodOrderSkuInventoryView(context);
                    mallGoodOrderSkuInventoryView.setOrderListData(goodsBean);
                    goodsLayout.addView(mallGoodOrderSkuInventoryView);
                }
            } else {
                // The list path gives the nested RecyclerView a new vertical adapter on each bind.
                MyGoodsListDetailAdapter myGoodsListDetailAdapter = new MyGoodsListDetailAdapter(context);
                rlv_goods_list.setLayoutManager(new LinearLayoutManager(context));
                rlv_goods_list.setAdapter(myGoodsListDetailAdapter);
                if (selfSalesOrderListBean.getActivity_type() == 2) {
                    // For activity type 2, the goods list is one synthetic entry. It takes its
                    // name and cover from the comb's title and index image, uses use_exchange_num
                    // as the quantity, has goods type 2, and the adapter is flagged as exchange 1.
                    List<AllOrderListBean.DataBeanX.DataBean.GoodsBean> goods = new ArrayList<>();
                    AllOrderListBean.DataBeanX.DataBean.GoodsBean goodsBean = new AllOrderListBean.DataBeanX.DataBean.GoodsBean();
                    goodsBean.setGoods_type(2);
                    goodsBean.setNum(selfSalesOrderListBean.getUse_exchange_num());
                    goodsBean.setGoods_name(selfSalesOrderListBean.getComb().getTitle());
                    goodsBean.setGoods_cover(selfSalesOrderListBean.getComb().getImage_index());
                    goods.add(goodsBean);
                    myGoodsListDetailAdapter.setData(goods);
                    myGoodsListDetailAdapter.setExChangeGood(1);
                } else {
                    myGoodsListDetailAdapter.setData(selfSalesOrderListBean.getGoods());
                    myGoodsListDetailAdapter.setExChangeGood(selfSalesOrderListBean.getIs_exchange());
                }
                // Only the one-argument onItemClick forwards, and it reports the outer card's
                // position rather than the goods item's position. The two-argument variant does
                // nothing.
                myGoodsListDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }

                    @Override
                    public void onItemClick(int position, View view) {

                    }
                });
            }

        }
    }

    /**
     * Stored here and copied into each holder on its next bind.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Read during binding only, so it affects cards bound after this call.
     */
    public void setIsShowButton(boolean isShowButton) {
        this.isShowButton = isShowButton;
    }

    /**
     * Read during binding only; 14 and 8 are the values that change the goods layout.
     */
    public void setShowSkuType(int showSkuType) {
        this.showSkuType = showSkuType;
    }

    /**
     * Read during binding only; 2 is the one value that changes the header.
     */
    public void setType(int type) {
        this.type = type;
    }
}
