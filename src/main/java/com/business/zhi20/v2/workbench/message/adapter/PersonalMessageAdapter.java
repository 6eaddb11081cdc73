/*
 * Binds personal messages into the shared message row layout. Each row shows a fixed personal
 * icon, the title, the content, the creation time formatted by VeDate.getStrTime2, and an unread
 * marker.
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
import com.example.commonlib.httplib.bean.beanresponse.MallMsgBean;

import java.util.List;

public class PersonalMessageAdapter extends BaseQuickAdapter<MallMsgBean.DataBeanX.DataBean, BaseViewHolder> {


    public PersonalMessageAdapter(@Nullable List<MallMsgBean.DataBeanX.DataBean> data) {
        super(R.layout.item_msg_lsit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallMsgBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(R.mipmap.icon_msg_personal).into((ImageView) helper.getView(R.id.ivPicture));
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvDate, VeDate.getStrTime2(item.getCreated_at()));
        // setGone keeps the content line only when the content is non-empty, so a null or empty
        // content collapses the row instead of leaving a blank line.
        helper.setGone(R.id.tvContent, !TextUtils.isEmpty(item.getContent()));
        // Hidden with INVISIBLE, so the marker keeps its space; any is_read other than 1 shows it.
        helper.setVisible(R.id.vUnRead, item.getIs_read() != 1);
    }
}
