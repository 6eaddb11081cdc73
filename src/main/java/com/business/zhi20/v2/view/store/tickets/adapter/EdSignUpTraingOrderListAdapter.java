/*
 * Fills a RecyclerView with sign-up training orders, one row per list entry, and routes taps
 * either back to the screen or into a ticket-state list. setData or setSearchData replaces the
 * list and redraws it. onCreateViewHolder inflates a row, and onBindViewHolder passes the entry to
 * the holder's setViewData. setViewData fills in the prices, the status icon, the ticket-count
 * groups and a nested row of status buttons. Taps on the row body or on a status button call the
 * adapter's OnItemClickListener with the row position, while taps on a ticket-count cell open
 * EdTicketTransferStateListActivity through jumpTicketStatus.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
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
import com.business.zhi20.v2.view.store.tickets.activity.EdTicketTransferStateListActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.EdSignUpTrainingOrderListInfo;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one list and one listener for all rows. The inner holder reads context, listBeanList and
 * isSearch from the enclosing instance, which is why it is a non-static inner class.
 */
public class EdSignUpTraingOrderListAdapter extends RecyclerView.Adapter<EdSignUpTraingOrderListAdapter.EdSignUpTraingOrderListViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so getItemCount works before any setData. A later setData may replace it with
     * null, which getItemCount treats as zero rows.
     */
    private List<EdSignUpTrainingOrderListInfo.DataBean.ListBean> listBeanList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Set only by setSearchData; setData leaves whatever value it already had.
     */
    private boolean isSearch;

    public EdSignUpTraingOrderListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Makes every character except the last two bold and 18dp, converted to pixels by Util.dip2px.
     * For "12/张" only "12" is styled, and "/张" keeps the view's own size. content must have at
     * least two characters, or the span end becomes negative and setSpan throws; every caller here
     * passes a count followed by "/张".
     */
    public void changeTextViewStyle(TextView tv, String content) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new AbsoluteSizeSpan(Util.dip2px(18)), 0, content.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        return listBeanList != null ? listBeanList.size() : 0;
    }

    /**
     * status is the tapped cell's own status value, passed on unchanged. The goods name is sent
     * under both "name" and "trainTitle", and the raw id field goes under "id".
     */
    public void jumpTicketStatus(EdSignUpTrainingOrderListInfo.DataBean.ListBean listBean, int status) {
        context.startActivity(new Intent(context, EdTicketTransferStateListActivity.class)
                .putExtra("status", status)
                .putExtra("name", listBean.getGoods_name())
                .putExtra("trainTitle", listBean.getGoods_name())
                .putExtra("order_no", listBean.getOrder_no())
                .putExtra("id", listBean.id));
    }

    @Override
    public void onBindViewHolder(@NonNull EdSignUpTraingOrderListViewHolder holder, int position) {
        // The listener is copied into the holder on every bind, so one set after rows already
        // exist reaches them on their next bind. The click handlers read mOnItemClickListener only
        // when tapped, so assigning it after setViewData is fine.
        holder.setViewData(listBeanList.get(position));
        holder.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public EdSignUpTraingOrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params resolve against it.
        View view = layoutInflater.inflate(R.layout.rlv_item_ed_sign_trian_order_list_layout, parent, false);
        return new EdSignUpTraingOrderListViewHolder(view);
    }

    /**
     * Keeps the caller's list object itself rather than a copy, and redraws all rows.
     */
    public void setData(List<EdSignUpTrainingOrderListInfo.DataBean.ListBean> listBeanList) {
        this.listBeanList = listBeanList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Same list replacement as setData, but it also stores isSearch. True hides the status-button
     * row in every row bound afterwards, until another call passes false.
     */
    public void setSearchData(List<EdSignUpTrainingOrderListInfo.DataBean.ListBean> listBeanList, boolean isSearch) {
        this.listBeanList = listBeanList;
        this.isSearch = isSearch;
        notifyDataSetChanged();
    }

    public class EdSignUpTraingOrderListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llt_sign_order_order)
        LinearLayout relativeLayout;
        @BindView(R.id.tv_top_name)
        TextView tvOrderId;
        @BindView(R.id.iv_order_status)
        ImageView iv_order_status;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        @BindView(R.id.iv_goods_icon)
        ImageView iv_goods_icon;
        @BindView(R.id.iv_goods_name)
        TextView iv_goods_name;
        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;
        @BindView(R.id.tv_goods_number)
        TextView tv_goods_number;
        @BindView(R.id.tv_all_goods)
        TextView tvAllGoods;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_remaining_ticket_id)
        TextView tvRemainingTicketId;
        @BindView(R.id.llt_order_list_btn)
        RelativeLayout llt_order_list_btn;
        @BindView(R.id.rlv_bottom_button)
        RecyclerView rlv_bottom_button;

        @BindView(R.id.llt_ticket_status)
        LinearLayout lltTicketStatus;
        @BindView(R.id.llt_isUsedNumber)
        LinearLayout lltIsUsedNumber;
        @BindView(R.id.llt_isTransferNumber)
        LinearLayout lltIsTransferNumber;
        @BindView(R.id.llt_isSwapNumber)
        LinearLayout lltIsSwapNumber;
        @BindView(R.id.tv_unUsedTitle)
        TextView tvUnUsedTitle;
        @BindView(R.id.tv_unUsedNumber)
        TextView tvUnUsedNumber;
        @BindView(R.id.tv_usedTitle)
        TextView tvUsedTitle;
        @BindView(R.id.tv_usedNumber)
        TextView tvUsedNumber;
        @BindView(R.id.tv_transferringTitle)
        TextView tvTransferringTitle;
        @BindView(R.id.tv_transferringNumber)
        TextView tvTransferringNumber;
        @BindView(R.id.tv_transferTitle)
        TextView tvTransferTitle;
        @BindView(R.id.tv_transferNumber)
        TextView tvTransferNumber;
        @BindView(R.id.tv_swappingTitle)
        TextView tvSwappingTitle;
        @BindView(R.id.tv_swappingNumber)
        TextView tvSwappingNumber;
        @BindView(R.id.tv_swapTitle)
        TextView tvSwapTitle;
        @BindView(R.id.tv_swapNumber)
        TextView tvSwapNumber;
        @BindView(R.id.llt_unUsedNumber)
        LinearLayout lltUnUsedNumber;
        @BindView(R.id.llt_usedNumber)
        LinearLayout lltUsedNumber;
        @BindView(R.id.llt_transferringNumber)
        LinearLayout lltTransferringNumber;
        @BindView(R.id.llt_transferNumber)
        LinearLayout lltTransferNumber;
        @BindView(R.id.llt_swappingNumber)
        LinearLayout lltSwappingNumber;
        @BindView(R.id.llt_swapNumber)
        LinearLayout lltSwapNumber;


        @BindView(R.id.llt_ticket_tab)
        LinearLayout lltTicketTab;


        /**
         * Copied from the adapter in onBindViewHolder. It may be null, which both click handlers
         * check.
         */
        private OnItemClickListener mOnItemClickListener;

        public EdSignUpTraingOrderListViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field above; if the row layout lacks one of these ids,
            // construction throws.
            ButterKnife.bind(this, itemView);
        }


        public void setViewData(EdSignUpTrainingOrderListInfo.DataBean.ListBean listBean) {
            // Returns before any view is touched, so a null entry leaves the row with its previous
            // contents.
            if (listBean == null) {
                return;
            }

            // Reset first because rows are recycled. The ticket-status block starts hidden, and
            // only status 1 shows it again further down.
            lltTicketStatus.setVisibility(View.GONE);
            tv_goods_number.setVisibility(View.VISIBLE);

            tvOrderId.setText(context.getResources().getString(R.string.zhi20_v2_name_278) + listBean.getOrder_no());
            // Concatenating with "" turns a null status text or goods name into the literal text
            // "null".
            tv_order_status.setText(listBean.getStatus_text() + "");
            iv_goods_name.setText(listBean.getGoods_name() + "");
            //单位是分--保留两位--手续费
            String feeText = PriceSubstringUtil.centToYuanGrouped(new BigDecimal(listBean.getFee()).multiply(BigDecimal.valueOf(100)).longValueExact());
            // feeText comes from scaling fee by 100 into whole cents: a fee of 12.5 becomes 1250.
            // longValueExact throws ArithmeticException when fee has a nonzero third decimal
            // (0.125 gives 12.5) or the result overflows a long, and that aborts the bind.
            tv_goods_content.setText("¥" + feeText + "");
            tv_goods_number.setText("x" + listBean.getGoods_num() + "");
            BitmapUtil.setGlideImage(iv_goods_icon, listBean.getImg(), R.color.transparent);

            String meeting_apply_id_number = listBean.getMeeting_apply_id_number();
            // A null id and an empty id both hide the id line; any other value is shown exactly as
            // given.
            if (meeting_apply_id_number == null || "".equals(meeting_apply_id_number)) {
                tvRemainingTicketId.setVisibility(View.GONE);
            } else {
                tvRemainingTicketId.setText(meeting_apply_id_number);
                tvRemainingTicketId.setVisibility(View.VISIBLE);
            }
            // When buy_type is 2, the row shows the sum with the gift card title and the
            // exchange-coupon count at 16sp. Any other value shows the sum and the paid amount at
            // 18sp. Both branches set the size, so a recycled row never keeps the other branch's
            // size.
            if (listBean.buy_type == 2) {
                tvAllGoods.setText("总价 ¥" + listBean.sum_money + "，" + listBean.gift_card_title);
                tvTotalPrice.setText("\t兑换券*" + listBean.gift_exchange_num);
                tvTotalPrice.setTextSize(16);
            } else {
                tvAllGoods.setText("总价 ¥" + listBean.sum_money + " ，实付");
                tvTotalPrice.setText("¥" + listBean.pay_money);
                tvTotalPrice.setTextSize(18);
            }
            // Statuses 0 and 2 share the waiting icon. Status 1 gets the complete icon and is the
            // only case that reveals the ticket-status block. Every other value, negatives
            // included, falls through to the cancel icon.
            switch (listBean.getStatus()) {
                case 0:
                case 2:
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                    break;
                case 1:
                    lltTicketStatus.setVisibility(View.VISIBLE);
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_complete);
                    break;
                default:
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
                    break;
            }

            // Three equal cells across the screen width minus 64dp. For example, a 1080px screen
            // where 64dp is 192px gives (1080-192)/3 = 296px per cell. The width is written into
            // the existing layout params.
            int itemWidth = (Util.getScreenWidth(context) - Util.dip2px(64)) / 3;
            lltIsUsedNumber.getLayoutParams().width = itemWidth;
            lltIsTransferNumber.getLayoutParams().width = itemWidth;
            lltIsSwapNumber.getLayoutParams().width = itemWidth;

            // All three groups start hidden. Each is shown below only when at least one of its two
            // counts is nonzero.
            lltIsUsedNumber.setVisibility(View.GONE);
            lltIsSwapNumber.setVisibility(View.GONE);
            lltIsTransferNumber.setVisibility(View.GONE);

            // The three groups (used, transfer, swap) follow one pattern. Each non-null entry gets
            // its title and a click handler. If either entry in the group has a nonzero count,
            // both counts are drawn and the group is shown, with a missing entry printed as 0.
            if (listBean.ticket_status_list != null) {

                if (listBean.ticket_status_list.not_used != null) {
                    // The order is looked up by the holder's current adapter position at click
                    // time, while the status value is the one captured when this row was bound.
                    lltUnUsedNumber.setOnClickListener(v -> jumpTicketStatus(listBeanList.get(getAdapterPosition()), listBean.ticket_status_list.not_used.status));
                    tvUnUsedTitle.setText(listBean.ticket_status_list.not_used.title);
                }
                if (listBean.ticket_status_list.used != null) {
                    lltUsedNumber.setOnClickListener(v -> jumpTicketStatus(listBeanList.get(getAdapterPosition()), listBean.ticket_status_list.used.status));
                    tvUsedTitle.setText(listBean.ticket_status_list.used.title);
                }
                if ((listBean.ticket_status_list.not_used != null && listBean.ticket_status_list.not_used.count != 0) || (listBean.ticket_status_list.used != null && listBean.ticket_status_list.used.count != 0)) {
                    // With not_used.count 3 and used null, this writes "3/张" and "0/张", each with
                    // only the digits enlarged and bold.
                    changeTextViewStyle(tvUnUsedNumber, (listBean.ticket_status_list.not_used != null ? listBean.ticket_status_list.not_used.count : 0) + "/张");
                    changeTextViewStyle(tvUsedNumber, (listBean.ticket_status_list.used != null ? listBean.ticket_status_list.used.count : 0) + "/张");
                    lltIsUsedNumber.setVisibility(View.VISIBLE);
                }

                if (listBean.ticket_status_list.transfering != null) {
                    lltTransferringNumber.setOnClickListener(v -> jumpTicketStatus(listBeanList.get(getAdapterPosition()), listBean.ticket_status_list.transfering.status));
                    tvTransferringTitle.setText(listBean.ticket_status_list.transfering.title);
                }
                if (listBean.ticket_status_list.transfer != null) {
                    lltTransferNumber.setOnClickListener(v -> jumpTicketStatus(listBeanList.get(getAdapterPosition()), listBean.ticket_status_list.transfer.status));
                    tvTransferTitle.setText(listBean.ticket_status_list.transfer.title);
                }
                if ((listBean.ticket_status_list.transfering != null && listBean.ticket_status_list.transfering.count != 0) || (listBean.ticket_status_list.transfer != null && listBean.ticket_status_list.transfer.count != 0)) {
                    changeTextViewStyle(tvTransferringNumber, (listBean.ticket_status_list.transfering != null ? listBean.ticket_status_list.transfering.count : 0) + "/张");
                    changeTextViewStyle(tvTransferNumber, (listBean.ticket_status_list.transfer != null ? listBean.ticket_status_list.transfer.count : 0) + "/张");
                    lltIsTransferNumber.setVisibility(View.VISIBLE);
                }

                if (listBean.ticket_status_list.exchangeing != null) {
                    lltSwappingNumber.setOnClickListener(v -> jumpTicketStatus(listBeanList.get(getAdapterPosition()), listBean.ticket_status_list.exchangeing.status));
                    tvSwappingTitle.setText(listBean.ticket_status_list.exchangeing.title);
                }
                if (listBean.ticket_status_list.exchange != null) {
                    lltSwapNumber.setOnClickListener(v -> jumpTicketStatus(listBeanList.get(getAdapterPosition()), listBean.ticket_status_list.exchange.status));
                    tvSwapTitle.setText(listBean.ticket_status_list.exchange.title);
                }
                if ((listBean.ticket_status_list.exchangeing != null && listBean.ticket_status_list.exchangeing.count != 0) || (listBean.ticket_status_list.exchange != null && listBean.ticket_status_list.exchange.count != 0)) {
                    changeTextViewStyle(tvSwappingNumber, (listBean.ticket_status_list.exchangeing != null ? listBean.ticket_status_list.exchangeing.count : 0) + "/张");
                    changeTextViewStyle(tvSwapNumber, (listBean.ticket_status_list.exchange != null ? listBean.ticket_status_list.exchange.count : 0) + "/张");
                    lltIsSwapNumber.setVisibility(View.VISIBLE);
                }
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lltTicketTab.getLayoutParams();
            // lltTicketStatus is checked as well, so this takes the else branch whenever
            // lltTicketStatus is GONE. With all three groups shown, the tab is centred without
            // margins. Otherwise it is right-aligned with 12dp side margins.
            if (lltTicketStatus.getVisibility() == View.VISIBLE && lltIsUsedNumber.getVisibility() == View.VISIBLE
                    && lltIsTransferNumber.getVisibility() == View.VISIBLE && lltIsSwapNumber.getVisibility() == View.VISIBLE) {
                lltTicketTab.setGravity(Gravity.CENTER);
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                lltTicketTab.setGravity(Gravity.RIGHT);
                layoutParams.setMargins(Util.dip2px(12), 0, Util.dip2px(12), 0);
            }
            // Reassigned so the margin change set on the params object is applied to the view.
            lltTicketTab.setLayoutParams(layoutParams);

            // Hidden first, then shown only outside search mode when the entry has at least one
            // status button.
            llt_order_list_btn.setVisibility(View.GONE);
            if (!isSearch && listBean.getStatus_button() != null && listBean.getStatus_button().size() > 0) {
                llt_order_list_btn.setVisibility(View.VISIBLE);
            }
            // A new layout manager and button adapter are built on every bind, so no button state
            // carries over between recycled rows. The adapter receives the buttons, the order
            // number and the total money.
            rlv_bottom_button.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            EdOrderButtonStatusAdapter edOrderButtonStatusAdapter = new EdOrderButtonStatusAdapter(context);
            rlv_bottom_button.setAdapter(edOrderButtonStatusAdapter);
            edOrderButtonStatusAdapter.setData(listBean.getStatus_button(), listBean.getOrder_no(), listBean.getTotal_money());
            // An action on any status button is reported to the screen as a click on this row's
            // current position.
            edOrderButtonStatusAdapter.setOrderDetailButtonListCallBack(new EdOrderButtonStatusAdapter.OrderDetailButtonListCallBack() {
                @Override
                public void getItemList() {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });

            // Tapping the order body reports the row's adapter position, read at the moment of the
            // tap.
            relativeLayout.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });

        }
    }
}
