/*
 * Lists trading record type names with a gray divider between rows, and forwards row taps by
 * position to an OnItemClickListener. The list is given once in the constructor and stored as is;
 * no method replaces it. The click handler is attached when each holder is created and reads the
 * listener field at tap time, so a listener set later is picked up without a rebind.
 */
package com.example.commonlib.dialog.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordTypeListbean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class TranRecordAdapter extends RecyclerView.Adapter<TranRecordAdapter.TranHolder> {

    private Context context;
    private List<TradingRecordTypeListbean.DataBean> list;
    private OnItemClickListener onItemClickListener;

    public TranRecordAdapter(Context context, List<TradingRecordTypeListbean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TranHolder holder, final int position) {
        holder.tranRecordText.setText(list.get(position).getVal());

        // The divider is hidden on the last row so none appears below the list, and shown on the
        // others because a recycled holder may have had it hidden.
        if (position == list.size() - 1) {
            holder.grayLine.setVisibility(View.GONE);
        } else {
            holder.grayLine.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public TranHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new TranHolder(LayoutInflater.from(context).inflate(R.layout.dialog_rlv_item_tran_record, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class TranHolder extends RecyclerView.ViewHolder {
        TextView tranRecordText;
        View grayLine;

        public TranHolder(View v) {
            super(v);
            tranRecordText = v.findViewById(R.id.tv_tran_record_select);
            grayLine = v.findViewById(R.id.view_gray_line);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

}
