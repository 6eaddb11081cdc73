/*
 * Binds system-message items into RecyclerView rows: each row shows the item's title and its
 * creation time formatted through VeDate, with the content line hidden. The base adapter supplies
 * the context and dataList used here, and this class only supplies row inflation and per-position
 * binding.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.beanresponse.SystemMsgBean;

import java.util.List;

public class SystemMsgAdapter extends BaseRecyclerAdapter<SystemMsgBean.DataBeanX.DataBean> {
    public SystemMsgAdapter(Context context, List<SystemMsgBean.DataBeanX.DataBean> list) {
        super(context, list);
    }

    @Override
    protected View onCreateItemView(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the returned
        // view itself; the layout is the same one WindowMsgAdapter uses.
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_msg_notivication_bottom, parent, false);
    }

    @Override
    protected void onBindItemView(@NonNull BaseViewHolder holder, int position) {
        TextView title = holder.itemView.findViewById(R.id.tv_msg_title);
        TextView content = holder.itemView.findViewById(R.id.tv_msg_content);
        TextView time = holder.itemView.findViewById(R.id.tv_msg_time);
        // The position comes from RecyclerView, so it must stay within dataList's size.
        SystemMsgBean.DataBeanX.DataBean itemBean = dataList.get(position);
        title.setText(itemBean.getTitle());
        // Only the title and time are shown, so the content view is collapsed rather than left
        // empty.
        content.setVisibility(View.GONE);
        // The raw created_at value is converted to display text by VeDate.getStrTime before it is
        // set.
        time.setText(VeDate.getStrTime(itemBean.getCreated_at()));
    }
}
