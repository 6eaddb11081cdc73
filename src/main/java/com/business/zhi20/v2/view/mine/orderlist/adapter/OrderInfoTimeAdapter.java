/*
 * A RecyclerView adapter that shows label/value rows for either an order's extended fields or
 * logistics entries, chosen by the isLogistics flag. Callers fill it through setData or
 * setLogisticsData, each of which replaces the list and refreshes the whole list. getItemCount and
 * onBindViewHolder read whichever list the flag selects, and each holder gets a formatted "label:
 * value" row. Depending on the row type, the holder also shows a copy button or a voucher button.
 * The order_id given to setData is shared by every row's copy action.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.ViewCredentialsActivityNew;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceDetailBean;
import com.elvato.commercialcollege.util.TextViewHighlightUtil;

import java.util.List;

/**
 * The context must be an Activity, because the copy handlers cast it to Activity.
 */
public class OrderInfoTimeAdapter extends RecyclerView.Adapter<OrderInfoTimeAdapter.TimeOrderViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<AllOrderDetailBean.DataBean.ExtendBean> dataBeanList;
    private List<ApplyReplaceDetailBean.DataBean.ExpressBean> dataBeanList2;
    private String order_id;
    private int id;
    private boolean isLogistics;

    public OrderInfoTimeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the selected list is still null, so no row is bound before data arrives.
        if (isLogistics) {
            return dataBeanList2 != null ? dataBeanList2.size() : 0;
        } else {
            return dataBeanList != null ? dataBeanList.size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OrderInfoTimeAdapter.TimeOrderViewHolder holder, int i) {
        // The same flag must select the list here and in getItemCount; otherwise the position may
        // not fit the other list.
        if (isLogistics) {
            holder.setSelflOrderData2(dataBeanList2.get(i));
        } else {
            holder.setSelflOrderData(dataBeanList.get(i));
        }
    }

    @NonNull
    @Override
    public OrderInfoTimeAdapter.TimeOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View inflate = layoutInflater.inflate(R.layout.rlv_item_time_order_layout, viewGroup, false);
        return new TimeOrderViewHolder(inflate);
    }

    public void setData(List<AllOrderDetailBean.DataBean.ExtendBean> dataBeanList, String order_id) {
        this.dataBeanList = dataBeanList;
        this.order_id = order_id;
        notifyDataSetChanged();
    }

    public void setData(List<AllOrderDetailBean.DataBean.ExtendBean> dataBeanList, String order_id, int id) {
        this.dataBeanList = dataBeanList;
        this.order_id = order_id;
        this.id = id;
        notifyDataSetChanged();
    }

    /**
     * Passing false switches the adapter back to the dataBeanList rows without clearing
     * dataBeanList2.
     */
    public void setLogisticsData(List<ApplyReplaceDetailBean.DataBean.ExpressBean> dataBeanList, boolean isLogistics) {
        this.dataBeanList2 = dataBeanList;
        this.isLogistics = isLogistics;
        notifyDataSetChanged();
    }

    /**
     * Each bind method sets the visibility and click listener of tv_copy_order on every path, so a
     * recycled holder never keeps a button from its previous row.
     */
    public class TimeOrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_key)
        TextView tv_order_key;
        @BindView(R.id.tv_order_values)
        TextView tv_order_values;
        @BindView(R.id.tv_copy_order)
        TextView tv_copy_order;
        @BindView(R.id.rlt_item_orders)
        RelativeLayout rlt_item_order;

        public TimeOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void setSelflOrderData(AllOrderDetailBean.DataBean.ExtendBean bean) {
            // String concatenation turns a null text or value into the word "null" instead of
            // throwing.
            tv_order_key.setText(bean.getText() + ":");
            tv_order_values.setText(bean.getValue() + "");
            if (bean.getType() == 1) {
                if (!TextUtils.isEmpty(bean.getColor())) {
                    // Parentheses in the colored suffix are backslash-escaped only in the
                    // highlight key. For example, "(1)" becomes "\(1\)", while the displayed text
                    // keeps the unescaped suffix.
                    String color_text = bean.getColor_text().replace("(", "\\(").replace(")", "\\)");
                    SpannableStringBuilder b = TextViewHighlightUtil.INSTANCE.getMultipleHighlight(bean.getValue() + bean.getColor_text(), new String[]{color_text}, false, Color.parseColor(bean.getColor()), true, Color.WHITE);
                    tv_order_values.setText(b);
                    // Rows of type 1 that carry a color get a voucher button that opens
                    // ViewCredentialsActivityNew with that row's review_id and status. Rows
                    // without a color get a copy button instead.
                    tv_copy_order.setText("凭证");
                    tv_copy_order.setVisibility(View.VISIBLE);
                    tv_copy_order.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            view.getContext().startActivity(new Intent(view.getContext(), ViewCredentialsActivityNew.class).putExtra("review_id", bean.getReview_id())
                                    .putExtra("status", bean.getReview_status()));
                        }
                    });
                } else {
                    tv_copy_order.setText("复制");
                    tv_copy_order.setVisibility(View.VISIBLE);
                    tv_copy_order.setOnClickListener(view -> {
                        // A non-empty order_id takes priority, so every copy button on the page
                        // copies the order id. The row's own value is copied only when no order_id
                        // was set.
                        if (!TextUtils.isEmpty(order_id)) {
                            SystemUtil.CopyText((Activity) (context), order_id);
                        } else {
                            SystemUtil.CopyText((Activity) (context), bean.getValue() + "");
                        }
                    });
                }
            } else {
                tv_copy_order.setVisibility(View.GONE);
            }
        }

        public void setSelflOrderData2(ApplyReplaceDetailBean.DataBean.ExpressBean bean) {
            // The first logistics row gets a 4dp top margin and later rows get 13dp. The margin is
            // reassigned on every bind because holders are recycled between positions.
            if (getAdapterPosition() == 0) {
                // The cast holds only while rlt_item_order is the inflated row's root, because
                // only the root receives RecyclerView.LayoutParams from its parent.
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) rlt_item_order.getLayoutParams();
                param.setMargins(0, Util.dip2px(App.INSTANCE, 4), 0, 0);//4个参数按顺序分别是左上右下
            } else {
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) rlt_item_order.getLayoutParams();
                param.setMargins(0, Util.dip2px(App.INSTANCE, 13), 0, 0);//4个参数按顺序分别是左上右下
            }
            // Logistics labels end with a full-width colon and are bold, unlike the ASCII colon
            // used by setSelflOrderData.
            tv_order_key.setText(bean.getText() + "：");
            tv_order_values.setText(bean.getValue() + "");
            tv_order_key.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_order_values.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (bean.getType() == 1) {
                tv_copy_order.setText("复制");
                tv_copy_order.setVisibility(View.VISIBLE);
                tv_copy_order.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(order_id)) {
                        SystemUtil.CopyText((Activity) (context), order_id);
                    } else {
                        SystemUtil.CopyText((Activity) (context), bean.getValue() + "");
                    }
                });
            } else {
                tv_copy_order.setVisibility(View.GONE);
            }
        }
    }
}
