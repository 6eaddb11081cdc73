/*
 * Shows guidance categories as cards with a rounded cover image, a name and a description, and
 * opens the category list screen when a card is tapped. refresh replaces the backing list and next
 * appends a page to it. onBindViewHolder stores each row's position in its holder, and the
 * holder's click handler reads the item at that position. Every row gets side and top margins, and
 * only the row that is last at bind time also gets a bottom margin.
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
import com.business.zhi20.v2.view.home.activity.NewGuidanceListActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MakerCenterInfoBean;

import java.util.ArrayList;
import java.util.List;

public class NewGuidanceAdapter extends RecyclerView.Adapter<NewGuidanceAdapter.NewGuidanceHolder> {
    /**
     * Backing list shared by binding and click handling. It starts empty, so the count is 0 until
     * refresh or next supplies data.
     */
    List<MakerCenterInfoBean.ListBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends a page and notifies only the inserted range. For example, with 10 items held and 5
     * added, it reports 5 items inserted at index 10. A null list is ignored and leaves the
     * content unchanged.
     */
    public void next(List<MakerCenterInfoBean.ListBean> itemList) {
        if (itemList == null)
            return;
        int oldSize = items.size();
        items.addAll(itemList);
        notifyItemRangeInserted(oldSize, itemList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull NewGuidanceHolder holder, int position) {
        // Compares against the current count, so which row counts as last depends on the size at
        // bind time.
        boolean isLastItem = position == getItemCount() - 1;
        holder.setLastItemMargin(isLastItem);
        // Kept so the holder's onClick can look up the bound item.
        holder.position = position;

        MakerCenterInfoBean.ListBean bean = items.get(position);
        // Null or empty fields become "" so neither setText nor the image loader receives null.
        // Note that info holds the cover image URL, and the description is what goes into
        // infoView.
        String name = TextUtils.isEmpty(bean.getName()) ? "" : bean.getName();
        String info = TextUtils.isEmpty(bean.getCover()) ? "" : bean.getCover();
        String desc = !TextUtils.isEmpty(bean.getDescribe()) ? bean.getDescribe() : "";

        // Loads the cover with 8dp rounded corners, converted to pixels by Util.dip2px, using the
        // white colour resource.
        BitmapUtil.setRoundedCornersImage(holder.photoView, info, R.color.white, Util.dip2px(8), false);
        holder.nameView.setText(name);
        holder.infoView.setText(desc);
    }

    @NonNull
    @Override
    public NewGuidanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflating against the parent without attaching gives the item RecyclerView layout
        // params. Those are MarginLayoutParams, which the cast in setLastItemMargin relies on.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_guide, parent, false);
        return new NewGuidanceHolder(itemView);
    }

    /**
     * Replaces all items and redraws the whole list. A null list keeps the current items.
     */
    public void refresh(List<MakerCenterInfoBean.ListBean> itemList) {
        if (itemList == null)
            return;

        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    class NewGuidanceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView, infoView;
        ImageView photoView;
        int position;

        NewGuidanceHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            infoView = itemView.findViewById(R.id.tv_info);
            photoView = itemView.findViewById(R.id.img_photo);
            itemView.setOnClickListener(this);
        }

        /**
         * Sets 12dp horizontal margins and a 10dp top margin on every row, and adds a 10dp bottom
         * margin only on the last row.
         */
        private void setLastItemMargin(boolean isLastItem) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (isLastItem)
                params.setMargins(Util.dip2px(12), Util.dip2px(10), Util.dip2px(12), Util.dip2px(10));
            else
                params.setMargins(Util.dip2px(12), Util.dip2px(10), Util.dip2px(12), 0);
            // Setting the params back triggers a new layout pass with the changed margins.
            itemView.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            // Uses the position saved by the last bind, so it reads the item that row currently
            // shows.
            MakerCenterInfoBean.ListBean bean = items.get(position);
            int id = bean.getId();
            String title = bean.getName();

            // The category id, its name as the screen title, and its background image are passed
            // to the list screen.
            NewGuidanceListActivity.openActivity(v.getContext(), id, title, bean.getBackground_img());
        }
    }
}
