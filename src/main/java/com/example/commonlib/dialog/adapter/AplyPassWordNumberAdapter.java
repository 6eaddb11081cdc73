/*
 * Lays out a numeric keypad for a payment password. Each cell is a 54dp TextView built in code,
 * and its text comes from the "name" key of the matching map. A tap reports the cell's current
 * adapter position to the listener. Position 11 is always labelled as the delete key, whatever its
 * map holds.
 */
package com.example.commonlib.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.commonlib.commonutil.Util;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 支付密码数字键盘：每格显示数据中 "name" 的值（没有时为空格子），第 12 格为删除键。点击回调位置。
 */
public class AplyPassWordNumberAdapter extends RecyclerView.Adapter<AplyPassWordNumberAdapter.NumberHolder> {

    /**
     * Zero-based, so this is the twelfth item; a list shorter than 12 never shows the delete
     * label.
     */
    private static final int DELETE_POSITION = 11;

    private final Context context;
    private List<Map<String, String>> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AplyPassWordNumberAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Map<String, String>> data) {
        // A null list becomes an empty one, so binding and getItemCount never see null. A non-null
        // list is kept as the same object, so later changes to it appear only after another notify
        // call.
        this.data = data == null ? new ArrayList<Map<String, String>>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public NumberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(context, 54)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundColor(Color.WHITE);
        return new NumberHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull final NumberHolder holder, int position) {
        // A map without "name" yields null, which shows as an empty cell.
        String name = data.get(position).get("name");
        if (position == DELETE_POSITION) {
            name = "删除";
            // The text size is set in both branches because holders are recycled. A holder that
            // showed the 16sp delete label can be rebound to a digit cell and must go back to
            // 22sp.
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
        holder.textView.setText(name == null ? "" : name);
        // Each bind attaches a fresh listener, replacing the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it stays correct after items move, but
                    // it can be NO_POSITION (-1) during a layout change. Each tap reaches both
                    // overloads of the listener.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class NumberHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        NumberHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
