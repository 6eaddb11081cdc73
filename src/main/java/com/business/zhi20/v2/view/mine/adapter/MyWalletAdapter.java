/*
 * Backs the wallet screen's list: position 0 is a header with the balance, a frozen-funds row and
 * the recharge, withdraw and filter controls, and every later position shows one transaction
 * record from list. The caller passes the record list at construction and the header data through
 * setTopViewBean, and changes the filter label through setTranRecordName, which rebinds only the
 * header. Records are grouped by their getTime value, and onBindViewHolder compares each record
 * with its neighbours to decide whether the month label shows and which background the row gets.
 * Taps on header controls and record rows all go to the single OnItemClickListener the host sets.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.MyWalletCapitalFreezeActivity;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordbean;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.sso.Zhi20SSO;

import java.util.List;

public class MyWalletAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TradingRecordbean.DataBeanX.ListBeanX.DataBean.ListBean> list;

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder; only position 0
     * gets VIEW_TYPE_TOP.
     */
    private final int VIEW_TYPE_TOP = 1;
    private final int VIEW_TYPE_BOTTOM = 2;
    /**
     * Filter label written into tvAllSelect on each header bind; it starts as the all-records
     * label and is replaced through setTranRecordName.
     */
    private String tvSelectText = "全部";

    public MyWalletAdapter(Context context, List<TradingRecordbean.DataBeanX.ListBeanX.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // One slot more than the records, so the header sits at position 0 and record i sits at
        // position i + 1; an empty list still yields the header alone.
        return list.size() + 1;//+1 头布局
    }

    /**
     * Header data; it stays null until setTopViewBean is called, and while it is null the header
     * bind returns before touching any view.
     */
    private WalletManageBean walletManageBean;
    @Override
    public int getItemViewType(int position) {

        return position == 0 ? VIEW_TYPE_TOP : VIEW_TYPE_BOTTOM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            if (holder instanceof WalletHolder) {
                if (walletManageBean == null) return;
                final  WalletManageBean.DataBean data = walletManageBean.getData();
                WalletHolder walletHolder = (WalletHolder) holder;
                // The balance goes through walletCentToYuan before display, as do the frozen
                // amount and each record amount below.
                walletHolder.tvBalance.setText(PriceSubstringUtil.walletCentToYuan(data.getBalance()));
                Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "pingfang-sc-medium.TTF");
                walletHolder.tvBalance.setTypeface(fontFace);
                walletHolder.tvAllSelect.setText(tvSelectText);
                // The frozen amount arrives as a string and is parsed to a long. A value above
                // zero shows the frozen row with its formatted amount, and zero or less hides it.
                // Both branches set visibility because the header view is reused across binds.
                long capitalFreeze = Long.parseLong(data.getUser_capital_freeze());
                if (capitalFreeze > 0) {
                    walletHolder.frozenLayout.setVisibility(View.VISIBLE);
                    walletHolder.tvFrozenPrice.setText("当前冻结金额"+"¥" + PriceSubstringUtil.walletCentToYuan(capitalFreeze));
                } else {
                    walletHolder.frozenLayout.setVisibility(View.GONE);
                }
                // The listener captures this bind's data, so the detail screen opens with the
                // frozen amount and message from the most recent bind.
                walletHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyWalletCapitalFreezeActivity.launch(context,data.getUser_capital_freeze(),data.getUser_capital_freeze_msg());
                    }
                });

            }
        } else {

            if (holder instanceof WalletBottomHoloder) {

                WalletBottomHoloder walletBottomHoloder = (WalletBottomHoloder) holder;
                if (list.size() <= 0)
                    return;
                // position - 1 maps the adapter position back to the record index, skipping the
                // header.
                walletBottomHoloder.tvTranRecordType.setText(list.get(position - 1).getContent());
                walletBottomHoloder.tvTime.setText(VeDate.getStrTime(list.get(position - 1).getCreated_at()));
                walletBottomHoloder.tvMonth.setText(list.get(position - 1).getTime());
                walletBottomHoloder.tvOrderNumber.setText(context.getString(R.string.danhao) + list.get(position - 1).getLog_sn());
                // An is_plus of 1 shows a plus sign in the theme colour, and 0 shows a minus sign
                // in red. Any other value sets neither, so the text and colour stay as the
                // recycled holder last had them.
                if (list.get(position - 1).getIs_plus() == 1) {//增多
                    walletBottomHoloder.tvAmount.setText("+" + PriceSubstringUtil.walletCentToYuan(list.get(position - 1).getAmount()) + "元");
                    walletBottomHoloder.tvAmount.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                } else if (list.get(position - 1).getIs_plus() == 0) {
                    walletBottomHoloder.tvAmount.setText("-" + PriceSubstringUtil.walletCentToYuan(list.get(position - 1).getAmount()) + "元");
                    walletBottomHoloder.tvAmount.setTextColor(Color.RED);
                }
                // The month label shows on the first record and on any record whose getTime
                // differs from the previous one, so each month's label appears once, at the top of
                // its run. For times [A, A, B] the label shows at positions 1 and 3 and is hidden
                // at 2.
                if (position == 1) {
                    walletBottomHoloder.tvMonth.setVisibility(View.VISIBLE);
                } else {
                    if (list.get(position - 1).getTime().equals(list.get(position - 2).getTime())) {
                        walletBottomHoloder.tvMonth.setVisibility(View.GONE);
                    } else {
                        walletBottomHoloder.tvMonth.setVisibility(View.VISIBLE);
                    }
                }

                // The background marks the row's place within its run of equal getTime values:
                // shape_corners_bg_5 for a run of one, bg_7 for the first of several, bg_8 for the
                // last of several and plain white for a middle row. For times [A, A, A, B],
                // positions 1 to 4 get bg_7, white, bg_8 and bg_5.
                if (position == 1) {
                    if (list.size() == 1) {
                        walletBottomHoloder.lineWalletItem.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_5));
                    } else {
                        if (list.get(position - 1).getTime().equals(list.get(position).getTime())) {
                            walletBottomHoloder.lineWalletItem.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_7));
                        } else {
                            walletBottomHoloder.lineWalletItem.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_5));
                        }
                    }
                } else {
                    if (list.size() > 1) {
                        // list.size() == position means this is the last record, so there is no
                        // next record to compare and only the previous one decides.
                        if (list.size() == position) {
                            if (list.get(position - 1).getTime().equals(list.get(position - 2).getTime())) {
                                walletBottomHoloder.lineWalletItem.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_8));
                            } else {
                                walletBottomHoloder.lineWalletItem.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_5));
                            }
                        } else {
                            // Middle records compare with both neighbours: index position holds
                            // the next record and index position - 2 the previous one.
                            if (list.get(position - 1).getTime().equals(list.get(position).getTime()) && list.get(position - 1).getTime().equals(list.get(position - 2).getTime())) {
                                walletBottomHoloder.lineWalletItem.setBackgroundColor(Color.WHITE);
                            } else if (list.get(position - 1).getTime().equals(list.get(position).getTime()) && !list.get(position - 1).getTime().equals(list.get(position - 2).getTime())){
                                walletBottomHoloder.lineWalletItem.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_7));
                            }else if (!list.get(position - 1).getTime().equals(list.get(position).getTime()) && list.get(position - 1).getTime().equals(list.get(position - 2).getTime())){
                                walletBottomHoloder.lineWalletItem.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_8));
                            }else {
                                walletBottomHoloder.lineWalletItem.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_5));
                            }
                        }
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view;
        switch (i) {
            case VIEW_TYPE_TOP:
                view = View.inflate(context, R.layout.rlv_item_my_wallet_home_top, null);
                return new WalletHolder(view);
            case VIEW_TYPE_BOTTOM:
            // Any unknown view type falls through to the record row.
            default:
                view = View.inflate(context, R.layout.rlv_item_my_wallet_home_bottom, null);
                return new WalletBottomHoloder(view);
        }

    }

    /**
     * Header holder; it looks up its views once and sends the recharge, withdraw and filter taps
     * to the host listener, passing the tapped view so the host can tell them apart.
     */
    class WalletHolder extends RecyclerView.ViewHolder {
        TextView tvBalance;
        TextView tvAllSelect;
        TextView tvFrozenPrice;
        View frozenLayout;
        Button btnWithdraw;
        Button btnRecharge;

        WalletHolder(View itemView) {
            super(itemView);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvFrozenPrice = itemView.findViewById(R.id.tvFrozenPrice);
            frozenLayout = itemView.findViewById(R.id.frozenLayout);
            tvBalance = itemView.findViewById(R.id.tv_balance);
            tvAllSelect = itemView.findViewById(R.id.tv_all_select);

            retailIncomeLayout = itemView.findViewById(R.id.line_distribution_income);
            retailCommissionLayout = itemView.findViewById(R.id.line_retail_income);
            marketSubsidyLayout = itemView.findViewById(R.id.line_retail_commission);
            distributionIncomeLayout = itemView.findViewById(R.id.line_market_subsidy);

            btnWithdraw = itemView.findViewById(R.id.btn_withdraw);
            btnRecharge = itemView.findViewById(R.id.btn_recharge);
            // Recharge visibility is decided once, when the holder is created, from the signed-in
            // user's info. For user type 2 the button shows only when is_recharge or is_stock is
            // 1, and for any other type it always shows. Rebinding does not re-check this.
            if(Zhi20SSO.getInstance().getAbsUserInfo().getUser_type()==2){
                btnRecharge.setVisibility(View.GONE);

                if(Zhi20SSO.getInstance().getAbsUserInfo().getIs_recharge()==1
                        || Zhi20SSO.getInstance().getAbsUserInfo().getIs_stock()==1){
                    btnRecharge.setVisibility(View.VISIBLE);
                }
            }else{
                btnRecharge.setVisibility(View.VISIBLE);
            }

            //充值
            btnRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击item  Activity 处理跳转
                    onItemClickListener.onItemClickListener(getAdapterPosition(), btnRecharge);
                }
            });
            //提现
            btnWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击item  Activity 处理跳转
                    onItemClickListener.onItemClickListener(getAdapterPosition(), btnWithdraw);
                }
            });

            tvAllSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击item  Activity 处理跳转
                    onItemClickListener.onItemClickListener(getAdapterPosition(), tvAllSelect);
                }
            });

        }
        TextView tvDetail;//明细
        LinearLayout distributionIncomeLayout;
        LinearLayout retailCommissionLayout;
        LinearLayout marketSubsidyLayout;
        LinearLayout retailIncomeLayout;
    }

    /**
     * Must be set before the user taps any header control or record row, since every click handler
     * calls the listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);
    }

    // 顶部个人资金view
    public void setTopViewBean(WalletManageBean bean) {
        // Only stores the bean; the header shows it at its next bind, so the caller refreshes the
        // adapter afterwards.
        this.walletManageBean = bean;
    }

    public void setTranRecordName(String text) {
        tvSelectText = text;
        // Rebinds only position 0 and leaves the record rows as they are.
        notifyItemChanged(0);
    }

    /**
     * Record-row holder; when lineWalletItem is not found in the layout, the row gets no click
     * listener.
     */
    class WalletBottomHoloder extends RecyclerView.ViewHolder {

       TextView tvTranRecordType;
       TextView tvAmount;
       TextView tvOrderNumber;
       TextView tvTime;
       TextView tvMonth;
       LinearLayout lineWalletItem;

        public WalletBottomHoloder(View itemView) {
            super(itemView);
            lineWalletItem = itemView.findViewById(R.id.line_wallet_item);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvOrderNumber = itemView.findViewById(R.id.tv_order_number);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMonth = itemView.findViewById(R.id.tv_month);
            tvTranRecordType = itemView.findViewById(R.id.tv_tran_record_type);



            if (lineWalletItem != null){
                lineWalletItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subtracts one from the adapter position so the host receives the
                        // record's index in list rather than its adapter slot.
                        onItemClickListener.onItemClickListener(WalletBottomHoloder.this.getAdapterPosition() - 1, lineWalletItem);
                    }
                });
            }
        }
    }



}
