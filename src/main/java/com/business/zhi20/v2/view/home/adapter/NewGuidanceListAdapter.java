/*
 * Shows a numbered list of guidance entries, each with its category's background image, its title
 * and its creation date, and opens the detail screen on tap. refresh replaces the items and next
 * appends a page. Binding turns the list position into a two-digit ordinal and turns the
 * created_at seconds string into a yyyy-MM-dd date through one lazily created formatter. The
 * holder keeps the bound position so its click handler can read the matching entry.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.NewGuidanceDetailActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.NewGuidanceClassListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewGuidanceListAdapter extends RecyclerView.Adapter<NewGuidanceListAdapter.NewGuidanceHolder> {
    /**
     * Backing list read by both binding and click handling. It starts empty, so the count is 0.
     */
    List<NewGuidanceClassListBean.DataBeanXX.ListBean.DataBean> items = new ArrayList<>();
    private SimpleDateFormat dateFormat;
    private String icBgUrl;

    public NewGuidanceListAdapter(String icBgUrl) {
        this.icBgUrl = icBgUrl;
    }

    /**
     * Treats the input as seconds since the epoch and multiplies by 1000 to get milliseconds; for
     * example, "90" becomes 90000 ms. The result is formatted in the device's default time zone.
     * Null or empty input returns "" without touching the formatter.
     */
    private String formatTime(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }

        // The formatter is created on first use and then reused for every bind.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }

        return dateFormat.format(new Date(Long.valueOf(timestamp) * 1000));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends items and reports only the new range, starting at the old size. A null list is
     * ignored.
     */
    public void next(List<NewGuidanceClassListBean.DataBeanXX.ListBean.DataBean> itemList) {
        if (itemList == null)
            return;
        int oldSize = items.size();
        items.addAll(itemList);
        notifyItemRangeInserted(oldSize, itemList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull NewGuidanceHolder holder, int position) {
        holder.position = position;

        NewGuidanceClassListBean.DataBeanXX.ListBean.DataBean bean = items.get(position);
        String name = TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle();
        // The raw created_at string is passed to formatTime when the text is set.
        String info = bean.getCreated_at();
        // The ordinal is one-based and padded to at least two digits. Position 0 shows "01",
        // position 9 shows "10", and position 99 shows "100".
        int number = position + 1;
        String numStr = number < 10 ? "0" + number : "" + number;
        // The image comes from the entry's category. With no category, an empty URL is passed to
        // the loader.
        String photoUrl = bean.getCat() != null ? bean.getCat().getBgimg() : "";

        BitmapUtil.setRoundedCornersImage(holder.photoView, photoUrl, R.color.white, Util.dip2px(8), false);
        holder.nameView.setText(name);
        holder.infoView.setText(formatTime(info));
        holder.numberView.setText(numStr);
    }

    @NonNull
    @Override
    public NewGuidanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Uses the same item_guide layout as the category adapter, and additionally looks up
        // tv_num for the ordinal.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_guide, parent, false);
        return new NewGuidanceHolder(itemView);
    }

    /**
     * Replaces all items and redraws the list. A null list keeps what is there.
     */
    public void refresh(List<NewGuidanceClassListBean.DataBeanXX.ListBean.DataBean> itemList) {
        if (itemList == null)
            return;

        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    class NewGuidanceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView numberView, nameView, infoView;
        ImageView photoView;
        int position;

        NewGuidanceHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_num);
            nameView = itemView.findViewById(R.id.tv_name);
            infoView = itemView.findViewById(R.id.tv_info);
            photoView = itemView.findViewById(R.id.img_photo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the entry at the position saved by the last bind, then opens its detail screen
            // with the title and id.
            NewGuidanceClassListBean.DataBeanXX.ListBean.DataBean bean = items.get(position);
            String title = bean.getTitle();
            int id = bean.getId();

            NewGuidanceDetailActivity.openActivity(v.getContext(), title, id);
        }
    }
}
