/*
 * Binds window-message items into the same message row layout that SystemMsgAdapter uses, showing
 * the title and publish time and hiding the content line. Rows are inflated and bound through the
 * base adapter's context and dataList.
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
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;

import java.util.List;

public class WindowMsgAdapter extends BaseRecyclerAdapter<WindowMsgBean> {
    public WindowMsgAdapter(Context context, List<WindowMsgBean> list) {
        super(context, list);
    }

    @Override
    protected View onCreateItemView(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_msg_notivication_bottom, parent, false);
    }

    @Override
    protected void onBindItemView(@NonNull BaseViewHolder holder, int position) {
        TextView title = holder.itemView.findViewById(R.id.tv_msg_title);
        TextView content = holder.itemView.findViewById(R.id.tv_msg_content);
        TextView time = holder.itemView.findViewById(R.id.tv_msg_time);
        WindowMsgBean itemBean = dataList.get(position);

        title.setText(itemBean.getTitle());
        // The content view is set to GONE so that the row shows only the title and time.
        content.setVisibility(View.GONE);
        // Unlike the system-message adapter, the publish time is shown exactly as the bean holds
        // it, with no date formatting.
        time.setText(itemBean.getPublish_time());

    }
}
