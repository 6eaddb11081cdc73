/*
 * Shows a list of delivery methods, each with a single-choice radio icon. Rows whose getCheck() is
 * 1 can be chosen. A tap on an unselected one tells the OnItemClickListener, clears every item's
 * selected flag, sets the flag on the tapped item and redraws the list. Other rows only show a
 * toast. The holder reads the adapter's list directly to find both the last row and the tapped
 * item.
 */
package com.business.zhi20.v2.view.store.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ExpressBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

/**
 * 商品物流方式adapter
 */
public class LogisticsTypeSelectAdapter extends RecyclerView.Adapter<LogisticsTypeSelectAdapter.LogisticsTypeSelectViewHolder> {
    private List<ExpressBean.DataBean.ExpressSBean> data;
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        // A null list, as before setData is first called, shows no rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull LogisticsTypeSelectViewHolder holder, final int position) {
        // A null entry skips binding, so the row keeps whatever the holder last displayed.
        if (data.get(position) == null) {
            return;
        }
        // The listener is handed over on every bind, so a listener set after the rows were created
        // still reaches them.
        holder.onMItemClickListener = onItemClickListener;
        holder.setData(data.get(position));
    }

    @NonNull
    @Override
    public LogisticsTypeSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_logistics_type_select_layout, parent, false);
        return new LogisticsTypeSelectViewHolder(itemView);
    }

    /**
     * Keeps the caller's list reference; the holder writes selection changes into that same list.
     */
    public void setData(List<ExpressBean.DataBean.ExpressSBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class LogisticsTypeSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llt_logistics_default)
        LinearLayout llt_logistics_default;
        @BindView(R.id.iv_logistics)
        ImageView iv_logistics;
        @BindView(R.id.tv_logistics)
        TextView tv_logistics;
        @BindView(R.id.view_line)
        View view_line;

        private OnItemClickListener onMItemClickListener;

        public LogisticsTypeSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ExpressBean.DataBean.ExpressSBean data) {
            if (!TextUtils.isEmpty(data.getExpress_name())) {
                tv_logistics.setText(data.getExpress_name());
            } else {
                tv_logistics.setText("");
            }
            view_line.setVisibility(View.VISIBLE);
            // The divider is switched on first and hidden only for the last row, so a recycled
            // holder that is no longer last gets it back.
            if (getAdapterPosition() == LogisticsTypeSelectAdapter.this.data.size() - 1) {
                view_line.setVisibility(View.GONE);
            }
            // isCheck() is the selected flag that drives the icon. getCheck() below is a separate
            // int that decides whether the method can be chosen at all.
            iv_logistics.setImageResource(data.isCheck() ? R.mipmap.zhi_v2_select : R.mipmap.zhi_v2_unselect);
            if (data.getCheck() == 1) {//代表是否可以用默认物流方式
                llt_logistics_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ExpressBean.DataBean.ExpressSBean logisticsTypeBean = LogisticsTypeSelectAdapter.this.data.get(getAdapterPosition());
                        // A tap on the row already selected does nothing. The listener is called
                        // before the flags change, so inside the callback the list still shows the
                        // old choice.
                        if (!logisticsTypeBean.isCheck()) {
                            if (onMItemClickListener != null) {
                                onMItemClickListener.onItemClick(getAdapterPosition());
                            }
                            // Clearing every flag and then setting one keeps at most one item
                            // selected.
                            for (int i = 0; i < LogisticsTypeSelectAdapter.this.data.size(); i++) {
                                LogisticsTypeSelectAdapter.this.data.get(i).setCheck(false);
                            }
                            LogisticsTypeSelectAdapter.this.data.get(getAdapterPosition()).setCheck(true);
                            LogisticsTypeSelectAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                llt_logistics_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows that cannot be chosen only show this toast and change no state.
                        Util.showTextBToast2(App.INSTANCE, "目前未提供该配送方式");
                    }
                });
            }
        }
    }
}
