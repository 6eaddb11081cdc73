/*
 * Binds system messages into the same row layout as the other message lists. Only the fixed system
 * icon and the bean type differ: it shows the title, the content, the creation time via
 * VeDate.getStrTime2, and an unread marker.
 */
package com.business.zhi20.v2.workbench.message.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.beanresponse.SystemMsgBean;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMsgBean.DataBeanX.DataBean, BaseViewHolder> {


    public SystemMessageAdapter(@Nullable List<SystemMsgBean.DataBeanX.DataBean> data) {
        super(R.layout.item_msg_lsit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(R.mipmap.icon_msg_system).into((ImageView) helper.getView(R.id.ivPicture));
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvDate, VeDate.getStrTime2(item.getCreated_at()));
        // The content line becomes GONE when the content is empty or null, so the row shrinks
        // rather than showing a blank line.
        helper.setGone(R.id.tvContent, !TextUtils.isEmpty(item.getContent()));
        // The marker shows unless is_read is exactly 1, and it is hidden as INVISIBLE so the row
        // does not shift.
        helper.setVisible(R.id.vUnRead, item.getIs_read() != 1);
    }
}
