/*
 * Shows a list of order cards in a RecyclerView, one card per order bean, each with a nested goods
 * list and an optional row of action buttons. setData installs the list and resets the countdown
 * registry. onBindViewHolder then hands each bean to its holder, which fills the text, picks
 * status icons by the adapter's type mode, wires clicks and, for some orders, starts a countdown.
 * Every countdown is stored in timerArray so cancelAllTimers can stop them all, and a countdown
 * that finishes removes its order from the shared list. Row clicks go out through
 * OnItemClickListener, and checkbox toggles go out through OrderStatusOnClikmCallBack.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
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
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.DistributionOrderaBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

/**
 * Holder content is rebuilt on every bind, including fresh nested adapters and listeners, so
 * nothing from a previous order carries over except the holder's countdown, which is stopped
 * first.
 */
@SuppressWarnings({"all"})
public class ReplenishmentOrderAdapter extends RecyclerView.Adapter<ReplenishmentOrderAdapter.MaterialOrderViewHolder> {

    private Context context;
    // Status-display mode read in the bind switch: 1 labels by order type, 2 by the item's own
    // status, and 3 by the order's status. Any other value leaves the status views untouched.
    private int type;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private List<DistributionOrderaBean.DataBeanX.DataBean> dataBeanList;
    // Read only at bind time. The setter does not refresh, so a change shows only on rows bound
    // afterwards.
    private boolean isShowButton = true;
    private boolean isShowSelect;
    private OrderStatusOnClikmCallBack orderStatusOnClikmCallBack;
    private boolean isShow_goodType = true;
    // Registry of started countdowns, keyed by their hashCode. It is null until the first setData,
    // which is fine because no row is bound while the list is null.
    private SparseArray<CountDownUtil> timerArray;

    public ReplenishmentOrderAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setShowGoodTypeTag(boolean isShow_goodType) {
        this.isShow_goodType = isShow_goodType;
    }

    // Stops every countdown registered since the last setData. Entries are not removed, so a
    // second call runs onDestroy again on the same objects.
    public void cancelAllTimers() {
        if (timerArray == null) {
            return;
        }
        int size = timerArray.size();
        for (int i = 0; i < size; i++) {
            CountDownUtil countDownUtil = timerArray.get(timerArray.keyAt(i));
            if (countDownUtil != null) {
                countDownUtil.onDestroy();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing binds before setData.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialOrderViewHolder holder, int position) {
        holder.setMaterialOrderData(dataBeanList.get(position));
        // Set after binding. The holder's click handlers read this field when a tap arrives, not
        // when they are created, so the listener is in place by then.
        holder.mOnItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MaterialOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_list_retail_order_layout2, parent, false);
        return new MaterialOrderViewHolder(view);
    }

    // Stores the caller's list itself rather than a copy, so rows removed by a finished countdown
    // also disappear from it. Old timers are stopped before the registry is replaced; otherwise
    // they would keep ticking with no entry left for cancelAllTimers to reach.
    public void setData(List<DistributionOrderaBean.DataBeanX.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        cancelAllTimers();
        timerArray = new SparseArray<>();
        notifyDataSetChanged();
    }

    public void setIsShowButton(boolean isShowButton) {
        this.isShowButton = isShowButton;
    }

    // Unlike the other setters, this one refreshes the list at once, because every row's checkbox,
    // margins and button selection change.
    public void setIsShowSelect(boolean isShowSelect) {
        this.isShowSelect = isShowSelect;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public class MaterialOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_name)
        TextView tv_top_name;
        @BindView(R.id.tv_top_kind_appName)
        TextView tv_top_kindAppName;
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
        @BindView(R.id.iv_select_order)
        ImageView iv_select_order;
        @BindView(R.id.llt_order_list_btn)
        RelativeLayout llt_order_list_btn;
        @BindView(R.id.rlv_bottom_button)
        RecyclerView rlv_bottom_button;
        @BindView(R.id.llt_deal_time)
        LinearLayout llt_deal_time;
        @BindView(R.id.tv_deal_time)
        TextView tv_deal_time;
        @BindView(R.id.llt_goods_list)
        LinearLayout llt_goods_list;

        /**
         * Copied from the adapter in onBindViewHolder and used by every row-level click in this
         * holder.
         */
        private OnItemClickListener mOnItemClickListener;
        /**
         * Countdown started for the row this holder last showed. It is stopped at the start of the
         * next bind, so a recycled holder never runs two timers against the same text view.
         */
        private CountDownUtil countDownUtil;

        public MaterialOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one card from dataBean. The user and order parts are each skipped when null, which
         * leaves whatever those views held from an earlier bind.
         */
        public void setMaterialOrderData(DistributionOrderaBean.DataBeanX.DataBean dataBean) {
            if (dataBean.getUser()!=null)
                tv_top_name.setText(context.getResources().getString(R.string.zhi20_v2_name_311) + dataBean.getUser().getUsername());
            tv_all_goods.setText(context.getResources().getString(R.string.zhi20_v2_name_275));
            if (dataBean.getOrder()!=null)
                tv_total_number.setText(" " + dataBean.getOrder().getTotal_num() + " ");
            tv_tishi.setText(context.getResources().getString(R.string.zhi20_v2_name_397) + context.getResources().getString(R.string.zhi20_v2_name_273));
            if (dataBean.getOrder()!=null)
                tv_total_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(dataBean.getOrder().getTotal_price()));

            // In select mode the checkbox shows, the goods area is set not clickable, every button
            // of the order is marked selected, and the goods area gets a -40dp right margin.
            // Normal mode reverses all of this and uses a 12dp right margin.
            if (isShowSelect) {//显示选择框
                llt_goods_list.setClickable(false);
                iv_select_order.setVisibility(View.VISIBLE);
                if (dataBean.getButton() != null) {
                    for (int i = 0; i < dataBean.getButton().size(); i++) {
                        dataBean.getButton().get(i).setSelect(true);
                    }
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Util.dip2px(context, 12), Util.dip2px(context, 12), Util.dip2px(context, -40), 0);
                llt_goods_list.setLayoutParams(layoutParams);
            } else {//隐藏选择框
                llt_goods_list.setClickable(true);
                iv_select_order.setVisibility(View.GONE);
                if (dataBean.getButton() != null) {
                    for (int i = 0; i < dataBean.getButton().size(); i++) {
                        dataBean.getButton().get(i).setSelect(false);
                    }
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Util.dip2px(context, 12), Util.dip2px(context, 12), Util.dip2px(context, 12), 0);
                llt_goods_list.setLayoutParams(layoutParams);
            }

            // Hidden first so a recycled holder does not keep an earlier order's tag. It reappears
            // only when source_text contains one of the two markers below.
            tv_top_kindAppName.setVisibility(View.GONE);
            // The first marker gets white text on a filled #00CE7C box. The second gets #00CE7C
            // text in a white box with a 1dp #00CE7C border. Both use a 5dp corner radius.
            if (!TextUtils.isEmpty(dataBean.source_text)) {//显示订单来源APP
                if (dataBean.source_text.contains("瘦吧")) {
                    tv_top_kindAppName.setText(dataBean.source_text);
                    tv_top_kindAppName.setVisibility(View.VISIBLE);
                    tv_top_kindAppName.setTextColor(Color.parseColor("#FFFFFF"));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(Util.dip2px(5));
                    gradientDrawable.setColor(Color.parseColor("#00CE7C"));
                    tv_top_kindAppName.setBackground(gradientDrawable);
                } else if (dataBean.source_text.contains("云商城")) {
                    tv_top_kindAppName.setText(dataBean.source_text);
                    tv_top_kindAppName.setVisibility(View.VISIBLE);
                    tv_top_kindAppName.setTextColor(Color.parseColor("#00CE7C"));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(Util.dip2px(5));
                    gradientDrawable.setColor(Color.WHITE);
                    gradientDrawable.setStroke(Util.dip2px(1), Color.parseColor("#00CE7C"));
                    tv_top_kindAppName.setBackground(gradientDrawable);
                }
            }

            // The checkbox image follows the bean's own flag, so the selection survives recycling
            // and rebinds.
            if (dataBean.isSelect())
                iv_select_order.setImageResource(R.mipmap.zhi_v2_select);
            else
                iv_select_order.setImageResource(R.mipmap.zhi_v2_unselect);
            // Flips the flag on the bean and reports the row position to the owner. This handler
            // does not swap the image itself.
            iv_select_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dataBean.setSelect(!dataBean.isSelect());
                    if (orderStatusOnClikmCallBack != null)
                        orderStatusOnClikmCallBack.updataPrice(getAdapterPosition());
                }
            });


            switch (type) {
                // Mode 1: order types 1 and 4 each get their own label, and any other type hides
                // the label. With no order, the label keeps its previous state.
                case 1:
                    if (dataBean.getOrder()!=null) {
                        tv_order_status.setVisibility(View.VISIBLE);
                        if (dataBean.getOrder().getType() == 1) {
                            tv_order_status.setText(context.getResources().getString(R.string.zhi20_v2_name_26));
                        } else if (dataBean.getOrder().getType() == 4) {
                            tv_order_status.setText(context.getResources().getString(R.string.zhi20_v2_name_25));
                        } else
                            tv_order_status.setVisibility(View.GONE);
                    }
                    break;
                // Mode 2: the label text comes from status_msg, and the icon is set only for item
                // status 0 or 1, so other values keep the previous icon.
                case 2:
                    tv_order_status.setText("" + dataBean.getStatus_msg());
                    int statusX = dataBean.getStatusX();
                    if (statusX == 0) {
                        iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                    } else if (statusX == 1) {
                        iv_order_status.setImageResource(R.mipmap.zhi_v2_order_complete);
                    }
                    break;
                // Mode 3 maps the order status to one of three icons. Statuses 3 and 6 use the
                // complete icon; 5, 7, 9, 11 and 20 use the cancel icon; 0, 1, 2, 4, 8 and 10 use
                // the wait icon. Unlisted values leave the icon as it was.
                case 3:
                    tv_order_status.setText("" + dataBean.getStatus_msg());
                    if (dataBean.getOrder()!=null)
                        switch (dataBean.getOrder().getStatusX()) {
                            case 0:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                                break;
                            case 1:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                                break;
                            case 2:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                                break;
                            case 3:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_complete);
                                break;
                            case 4:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                                break;
                            case 5:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
                                break;
                            case 6:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_complete);
                                break;
                            case 7:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
                                break;
                            case 8:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                                break;
                            case 9:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
                                break;
                            case 10:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                                break;
                            case 11:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
                                break;
                            case 20:
                                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
                                break;
                        }
                    break;
            }

            // The timer area is hidden and the old timer stopped before the decision is made
            // again, so a holder reused for an order without a deadline shows nothing.
            llt_deal_time.setVisibility(View.GONE);
            if (countDownUtil != null)
                countDownUtil.onDestroy();
            // A countdown runs only when the bean has a positive expires_time and its order has
            // type 1 or 4. The order is read from the list at this holder's position, not from
            // dataBean.
            if (dataBean.getExpires_time() > 0 &&
                    dataBeanList.get(getAdapterPosition()).getOrder()!=null &&
                    (dataBeanList.get(getAdapterPosition()).getOrder().getType() == 4 || dataBeanList.get(getAdapterPosition()).getOrder().getType() == 1)) {
                llt_deal_time.setVisibility(View.VISIBLE);
                countDownUtil = new CountDownUtil();
                // expires_time holds seconds, and the start value is that number times 1000, so 90
                // becomes 90000.
                countDownUtil.start(dataBean.getExpires_time() * 1000, new CountDownUtil.OnCountDownCallBack() {

                    @SuppressLint("SetTextI18n")

                    @Override
                    public void onProcess(int day, int hours, int minutes, int seconds) {
                        // Writes the remaining seconds back into the bean, so a rebind restarts
                        // from here. For example, 1:02:03 is stored as 3723. CountDownUtil
                        // passes day 0 and counts every hour in hours.
                        dataBean.setExpires_time(hours * 60 * 60 + minutes * 60 + seconds);
                        // Each part is padded to two digits, and a negative part shows as 00. For
                        // example, hours 5, minutes 0 and seconds 42 read 05:00:42.
                        tv_deal_time.setText(context.getResources().getString(R.string.zhi20_v2_name_383) + (hours < 0 ? "00" : (hours < 10 ? "0" + hours : hours)) +
                                ":" + (minutes < 0 ? "00" : (minutes < 10 ? "0" + minutes : minutes)) + ":" + (seconds < 0 ? "00" : (seconds < 10 ? "0" + seconds : seconds)));
                    }

                    // When time runs out, the bean's expiry is zeroed, its row is removed from the
                    // shared list and the whole list is redrawn. A negative position means the
                    // holder is no longer attached, so nothing is removed.
                    @Override
                    public void onFinish() {
                        countDownUtil.onDestroy();
                        if (getAdapterPosition() >= 0) {
                            dataBean.setExpires_time(0);
                            dataBeanList.remove(getAdapterPosition());
                            notifyDataSetChanged();
                        }
                    }
                });
                // Registered so cancelAllTimers can stop it, for example when new data replaces
                // the list.
                timerArray.put(countDownUtil.hashCode(), countDownUtil);
            }
            // Tapping the timer area opens an alert with the bean's supplier tips, or a default
            // string when those are empty. The context must be a FragmentActivity, because it is
            // cast to one to get the fragment manager.
            llt_deal_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tips = dataBean.getSupplier_tips();
                    if (TextUtils.isEmpty(tips))
                        tips = context.getResources().getString(R.string.zhi20_v2_name_382);
                    CommonAlertDialog commonDialog = new CommonAlertDialog();
                    commonDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int viewId) {

                        }
                    });
                    commonDialog.setType(1);
                    commonDialog.setViewStyle(false, true, false);
                    commonDialog.setOutOnclick(false);
                    commonDialog.setOutOnclick(true);
                    commonDialog.setDialogHW(Util.sp2pxs(context, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    commonDialog.setViewContent("", tips, "", context.getResources().getString(R.string.zhi20_v2_name_244));
                    commonDialog.showDialog(context, ((FragmentActivity) context).getSupportFragmentManager());
                }
            });

            // Hidden first, and shown only when the order has at least one button and buttons are
            // enabled.
            llt_order_list_btn.setVisibility(View.GONE);
            List<AllOrderDetailBean.DataBean.ButtonBean> buttonList = dataBean.getButton();
            if (buttonList != null && buttonList.size() != 0 && isShowButton) {//显示底部按钮
                OrderDetailButtonListAdapter adapter = new OrderDetailButtonListAdapter(context);
                llt_order_list_btn.setVisibility(View.VISIBLE);
                rlv_bottom_button.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                rlv_bottom_button.setAdapter(adapter);
                // Each bind creates a fresh horizontal adapter and passes it the order id as a
                // string. The button callback reports this row's position through the item
                // listener.
                adapter.setData(buttonList, dataBean.getId() + "", true);
                adapter.setOrderDetailButtonListCallBack(new OrderDetailButtonListAdapter.OrderDetailButtonListCallBack() {

                    @Override
                    public void getItemList() {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                });
            }

            // A new goods adapter is created on each bind. A tap on any goods line reports this
            // row's position, not the goods position, and the two-argument click is ignored.
            MyGoodsListDetailAdapter adapter = new MyGoodsListDetailAdapter(context);
            adapter.setShowGoodTypeTag(isShow_goodType);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }

                @Override
                public void onItemClick(int position, View viewClick) {

                }
            });
            rlv_goods_list.setLayoutManager(new LinearLayoutManager(context));
            rlv_goods_list.setAdapter(adapter);
            // Without an order, the nested list gets no data.
            if (dataBean.getOrder()!=null)
                adapter.setData(dataBean.getOrder().getGoods());
            // A tap on the card's goods area also reports this row's position.
            llt_goods_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    // Receives checkbox toggles. If it is null, a toggle only changes the bean.
    public void setOrderStatusOnClikmCallBack(OrderStatusOnClikmCallBack orderStatusOnClikmCallBack) {
        this.orderStatusOnClikmCallBack = orderStatusOnClikmCallBack;
    }

    // Called with the adapter position of the row whose checkbox was tapped.
    public interface OrderStatusOnClikmCallBack {
        void updataPrice(int position);
    }

}
