/*
 * Shows a header with an income type label and a balance, followed by one row per income record,
 * in a single RecyclerView. Position 0 is always the header, and position n maps to list entry
 * n-1, so every index into the list is shifted by one. Rows are grouped by the value of getTime. A
 * month label appears only on the first row of each run of equal values, and each row's background
 * is chosen by comparing its time with the previous and next entries. The header text, balance and
 * style come from fields held by the setters, which refresh nothing themselves, so they should be
 * set before the list is first laid out.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.beanresponse.DistributionIncomeBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class DistributionIncomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DistributionIncomeBean.DataBeanXX.ListBeanX.DataBean.ListBean> list;


    /**
     * Header label and balance. Both are bound into the header each time position 0 is bound, so
     * changing them later needs the caller to notify the adapter.
     */
    private String ShouyiType;
    private long money;
    /**
     * Read only when a header holder is constructed, so setProfit affects headers created after
     * the call, not one already on screen.
     */
    private boolean isProfit;
    private OnItemClickListener onItemClickListener;
    private final int VIEW_TYPE_TOP = 1;
    private final int VIEW_TYPE_BOTTOM = 2;
    private boolean showNodataTip;

    public DistributionIncomeAdapter(List<DistributionIncomeBean.DataBeanXX.ListBeanX.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header. An empty list still gives a count of 1, which shows only
        // the header.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a record row.
        if (position == 0)
            return VIEW_TYPE_TOP;
        return VIEW_TYPE_BOTTOM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            // Whether or not the holder matches, position 0 returns here and never reaches the row
            // code, which would read list.get(-1).
            if (viewHolder instanceof DistrIncomeHolder) {
                ((DistrIncomeHolder) viewHolder).shouyiType.setText(ShouyiType);
                ((DistrIncomeHolder) viewHolder).balance.setText(PriceSubstringUtil.walletCentToYuan(money));
            }
            return;
        }
        if (viewHolder instanceof WalletBottomHoloder) {

            WalletBottomHoloder holoder = (WalletBottomHoloder) viewHolder;
            // Shift by one because the header occupies position 0.
            DistributionIncomeBean.DataBeanXX.ListBeanX.DataBean.ListBean listBean = list.get(position - 1);
            holoder.recordType.setText(listBean.getContent());

            String strTime = VeDate.getStrTime(listBean.getCreated_at());
            holoder.time.setText(strTime);
            holoder.month.setText(listBean.getTime());
            holoder.orderNumber.setText("单号:" + listBean.getId());
            // Only strictly positive amounts get a "+" prefix. Zero and negative amounts are shown
            // as the formatter returns them, and every amount is followed by the yuan sign.
            if (listBean.getGet_money() > 0) {
                holoder.amount.setText("+" + PriceSubstringUtil.walletCentToYuan(listBean.getGet_money()) + "元");
            } else {
                holoder.amount.setText("" + PriceSubstringUtil.walletCentToYuan(listBean.getGet_money()) + "元");
            }
            holoder.amount.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
            // The month label shows on the first row and on any row whose getTime differs from the
            // previous entry at list index position-2. For example, times [A, A, B] show labels at
            // positions 1 and 3 only.
            if (position == 1) {
                holoder.month.setVisibility(View.VISIBLE);
            } else if (!listBean.getTime().equals(list.get(position - 2).getTime())) {
                holoder.month.setVisibility(View.VISIBLE);
            } else {
                holoder.month.setVisibility(View.GONE);
            }
            // The background marks where the row sits in its run of equal getTime values: bg_7
            // starts a run that continues, bg_8 ends a run, bg_5 is a run of one, and plain white
            // is inside a run. Trace for [A, A, B]: position 1 matches the next entry, so it gets
            // bg_7. Position 2 is not last, differs from the next entry and matches the previous
            // one, so it gets bg_8. Position 3 is last and differs from the previous entry, so it
            // gets bg_5.
            if (position == 1) {           //第一条数据
                // list.get(position) is the next entry. The size check keeps a single-entry list
                // from reading past its end.
                if (list.size() != 1 && listBean.getTime().equals(list.get(position).getTime())) {
                    holoder.walletItemLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_7));
                } else {
                    holoder.walletItemLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_5));
                }
            } else if (list.size() > 1 && list.size() == position) {       //最后一条数据
                if (!listBean.getTime().equals(list.get(position - 2).getTime())) {       //和上一条数据日期不相同
                    holoder.walletItemLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_5));
                } else {
                    holoder.walletItemLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_8));
                }
            } else if (listBean.getTime().equals(list.get(position).getTime())) {
                if (listBean.getTime().equals(list.get(position - 2).getTime())) {       //和上一条数据日期相同
                    // The row matches both neighbours, so it is inside a run and gets plain white
                    // instead of one of the drawables.
                    holoder.walletItemLayout.setBackgroundColor(Color.WHITE);
                } else {
                    holoder.walletItemLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_7));
                }
            } else {              //和下一条数据日期不相同
                if (listBean.getTime().equals(list.get(position - 2).getTime())) {       //和上一条数据日期相同
                    holoder.walletItemLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_8));
                } else {
                    holoder.walletItemLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_bg_5));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder mHolder = null;
        // View type 1 gets the header layout; any other value, including 2, gets the record row
        // layout.
        switch (i) {
            case VIEW_TYPE_TOP:
                mHolder = new DistrIncomeHolder(View.inflate(context, R.layout.rlv_item_distribution_incom_home_top, null));
                break;
            default:
                mHolder = new WalletBottomHoloder(View.inflate(context, R.layout.rlv_item_my_wallet_home_bottom, null));
                break;
        }
        return mHolder;
    }

    class WalletBottomHoloder extends RecyclerView.ViewHolder {

        LinearLayout walletItemLayout;      //日期钱包布局
        TextView amount;            //金额
        TextView orderNumber;       //单号
        TextView time;              //时间
        TextView month;             //日期
        TextView recordType;  //交易类型　


        public WalletBottomHoloder(View view) {
            super(view);
            walletItemLayout = view.findViewById(R.id.line_wallet_item);
            amount = view.findViewById(R.id.tv_amount);
            orderNumber = view.findViewById(R.id.tv_order_number);
            time = view.findViewById(R.id.tv_time);
            month = view.findViewById(R.id.tv_month);
            recordType = view.findViewById(R.id.tv_tran_record_type);
            if (walletItemLayout != null)
                walletItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subtracts one so the listener receives the list index, not the adapter
                        // position. The listener must be set before any row is tapped.
                        onItemClickListener.onItemClick(getAdapterPosition() - 1, walletItemLayout);
                    }
                });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    class DistrIncomeHolder extends RecyclerView.ViewHolder {
        TextView balance;
        TextView shouyiType;

        public DistrIncomeHolder(View view) {
            super(view);
            balance = view.findViewById(R.id.tv_distribution_income_balance);
            shouyiType = view.findViewById(R.id.tv_shouyi_type);
            // The balance font is loaded from the assets file each time a header holder is
            // created.
            balance.setTypeface(Typeface.createFromAsset(context.getAssets(), "pingfang-sc-medium.TTF"));
            if (isProfit) {
                view.findViewById(R.id.layoutBg).setBackgroundResource(R.mipmap.wallet_di_bg_2);
            }
        }
    }


    public void setShouyiType(String shouyiType) {
        ShouyiType = shouyiType;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setProfit(boolean profit) {
        isProfit = profit;
    }

    public void setShowNodataTip(boolean showNodataTip) {
        this.showNodataTip = showNodataTip;
    }
}
