/*
 * Shows a paged stock list of goods, each with a name, a cover image and a quantity. refresh
 * replaces the whole list and redraws it, and next appends a page and notifies only the inserted
 * range. Both return early on null, which leaves the current rows as they are. Binding also resets
 * the item's margins, so only the row at position 0 gets top spacing.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.StockListBean;

import java.util.ArrayList;
import java.util.List;

public class InventoryFragmentAdapter extends RecyclerView.Adapter<InventoryFragmentAdapter.InventoryFragmentAdapterHolder> {

    private List<StockListBean.DataBean> listData = new ArrayList<>();

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void next(List<StockListBean.DataBean> data) {
        if (data == null){
            return;
        }
        // The insert starts at the old size. With 10 rows and a page of 5, rows 10 to 14 are
        // reported as inserted.
        int positionStart = listData.size();
        listData.addAll(data);
        notifyItemRangeInserted(positionStart, data.size());
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryFragmentAdapterHolder holder, int position) {
        StockListBean.DataBean dataBean = listData.get(position);
        String goods_name = dataBean.getGoods_name();
        String goods_cover = dataBean.getGoods_cover();
        int num = dataBean.getNum();

        // This runs on every bind because holders are recycled. A holder that was once the first
        // row gets its top margin set back to 0 when it shows a later row.
        holder.setFirstItemMargin(position == 0);
        holder.tvName.setText(goods_name);
        BitmapUtil.setGlideImage(holder.imgPhoto, goods_cover, R.color.white);
        // The count is turned into a String because setText(int) would treat the number as a
        // resource id.
        holder.tvStock.setText(String.valueOf(num));
    }

    @NonNull
    @Override
    public InventoryFragmentAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inventory_layout, viewGroup, false);
        return new InventoryFragmentAdapterHolder(view);
    }


    class InventoryFragmentAdapterHolder extends RecyclerView.ViewHolder {

        private ImageView imgPhoto;
        private TextView tvStock;
        private TextView tvName;

        InventoryFragmentAdapterHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStock = itemView.findViewById(R.id.tv_stock);
            imgPhoto = itemView.findViewById(R.id.img_photo);
        }


        /**
         * @param isFirst 是否为第一个展示的Item
         * @description 重新设置Item视图外边距，第一个设置左右上下各有12dp边距
         */
        private void setFirstItemMargin(boolean isFirst) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Only the top margin depends on isFirst. Left, right and bottom are always 12 dp, so
            // neighbouring rows are separated by one 12 dp bottom margin.
            int brTag = isFirst ? Util.dip2px(12) : 0;
            marginLayoutParams.setMargins(Util.dip2px(12), brTag, Util.dip2px(12), Util.dip2px(12));
            itemView.setLayoutParams(marginLayoutParams);
        }
    }


    /**
     * Null is ignored instead of clearing the list; an empty list clears it.
     */
    public void refresh(List<StockListBean.DataBean> data) {
        if (data == null){
            return;
        }
        listData.clear();
        listData.addAll(data);
        notifyDataSetChanged();
    }
}
