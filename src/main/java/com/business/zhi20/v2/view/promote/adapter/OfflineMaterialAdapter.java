/*
 * Shows offline material entries, one row each, with a title, a download count and a file count.
 * The file count is built from a string resource, a colon and the number. Rows are inflated by
 * onCreateItemView and filled by onBindItemView from the base class's data list.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.httplib.bean.beanresponse.OfflineMaterialBean;

import java.util.List;

public class OfflineMaterialAdapter extends BaseRecyclerAdapter<OfflineMaterialBean.DataBeanX.DataBean> {

    public OfflineMaterialAdapter(Context context, List<OfflineMaterialBean.DataBeanX.DataBean> data) {
        super(context, data);

    }

    @Override
    protected View onCreateItemView(@NonNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_offline_material, parent, false);
    }

    @Override
    protected void onBindItemView(@NonNull BaseViewHolder holder, int position) {
        // Views are looked up on every bind rather than kept in the holder.
        TextView tv_offline_name = holder.itemView.findViewById(R.id.tv_offline_name);
        TextView tv_downLoad_num = holder.itemView.findViewById(R.id.tv_downLoad_num);
        TextView tv_file_count = holder.itemView.findViewById(R.id.tv_file_count);
        tv_offline_name.setText(dataList.get(position).getTitle());
        // Appending "" turns the count into text; passing an int straight to setText would be read
        // as a string resource id.
        tv_downLoad_num.setText(dataList.get(position).getDownload_num() + "");
        // The colon is a full-width character, placed between the label text and the count.
        tv_file_count.setText(holder.itemView.getContext().getString(R.string.zhi20_v2_name_617) + "：" + dataList.get(position).getFile_count());
    }
}
