/*
 * Builds the system message screen as one list, with two fixed entry rows at the top followed by
 * one row per message. Positions 0 and 1 use the top layout and are filled from fixed icons and
 * text. Every later position uses the bottom layout and reads mDataList shifted by two.
 * getItemCount, getItemViewType and onBindItemView must all agree on that two-row offset.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.beanresponse.MallMsgBean;

import java.util.List;

/**
 *  系统消息列表的adpter
 */
public class SysMsgAdapter  extends BaseRecyclerAdapter<MallMsgBean.DataBeanX.DataBean> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateItemView; any type other
     * than TYPE1 gets the message layout.
     */
    private int TYPE1 = 1;
    private int TYPE2 = 2;
    public SysMsgAdapter(Context context, List<MallMsgBean.DataBeanX.DataBean> datas) {
        super(context, datas);
    }
    @Override
    protected View onCreateItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE1){
            return LayoutInflater.from(mContext).inflate(R.layout.rlv_item_msg_notivication_top,parent,false);
        }else{
           return LayoutInflater.from(mContext).inflate(R.layout.rlv_item_msg_notivication_bottom,parent,false);
        }
    }

    @Override
    protected void onBindItemView(@NonNull BaseViewHolder holder, int position) {
        // 前两项为公告入口，其余为消息列表
        if (position == 0 || position == 1){
            TextView ivMsgTitle = holder.itemView.findViewById(R.id.title);
            TextView ivMsgSubTitle = holder.itemView.findViewById(R.id.subTitle);
            ImageView imageView = holder.itemView.findViewById(R.id.iv_notivication_icon);
            switch (position){
                case 0:
                    imageView.setImageResource(R.mipmap.zhi_notivication_msg);
                    ivMsgTitle.setText(mContext.getString(R.string.sys_msg));
                    ivMsgSubTitle.setText("查看系统公告");
                    break;
                case 1:
                    imageView.setImageResource(R.mipmap.zhi_notivication_tanchuan);
                    ivMsgTitle.setText("弹窗公告");
                    ivMsgSubTitle.setText("查看弹窗公告");
                    break;
            }
        }else{
            TextView ivMsgTitle = holder.itemView.findViewById(R.id.tv_msg_title);
            TextView ivMsgContent = holder.itemView.findViewById(R.id.tv_msg_content);
            TextView ivMsgTime = holder.itemView.findViewById(R.id.tv_msg_time);
            ImageView ivRight = holder.itemView.findViewById(R.id.iv_right);
            // The data index is the position minus the two header rows: position 2 reads item 0,
            // and position 5 reads item 3.
            MallMsgBean.DataBeanX.DataBean dataBean = mDataList.get(position - 2);
            ivMsgTitle.setText(dataBean.getTitle());
            ivMsgContent.setText(dataBean.getContent());
            // created_at is turned into display text by VeDate.getStrTime.
            ivMsgTime.setText(VeDate.getStrTime(dataBean.getCreated_at()));
            // Messages of type 11 or 12 hide the right-side icon. INVISIBLE rather than GONE keeps
            // its space, so the row does not shift. Every other type shows the icon again, which
            // also resets recycled rows.
            if (dataBean.getType() == 11 || dataBean.getType() == 12){
                ivRight.setVisibility(View.INVISIBLE);
            }else{
                ivRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The two header rows are always counted, so an empty message list still yields 2 items.
        return mDataList.size() + 2 ;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == 1){
            return TYPE1;
        }else{
            return TYPE2;
        }
    }
}
