/*
 * Shows any list of objects as one TextView row per item, each row built in code with 8dp padding
 * on all sides and 14sp dark grey text. Rows are created once in onCreateViewHolder and only their
 * text changes on bind, so any holder can show any item.
 */
package com.example.commonlib.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.commonlib.commonutil.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用弹窗里的清单：每项一行文字（String.valueOf）
 */
public class CommonListAdapterNew extends RecyclerView.Adapter<CommonListAdapterNew.TextHolder> {

    private final Context context;
    private List<Object> data = new ArrayList<>();

    public CommonListAdapterNew(Context context) {
        this.context = context;
    }

    public void setData(List<Object> data) {
        // A null list becomes an empty one. Any other list is kept as the same object, so outside
        // changes need another setData or notify call before they show.
        this.data = data == null ? new ArrayList<Object>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // WRAP_CONTENT height lets long text wrap onto several lines and makes the row grow to
        // fit.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Util.dip2px(context, 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        return new TextHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        // String.valueOf shows a null element as the text "null" instead of throwing, and uses
        // toString for anything else; an Integer 5, for example, shows as "5".
        holder.textView.setText(String.valueOf(data.get(position)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        TextHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
