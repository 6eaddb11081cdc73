/*
 * Binds window messages into the shared message row layout. Unlike the other two message adapters,
 * the content line comes from description. The date comes from publish_time, reformatted with
 * DateUtil from a full date-time pattern into a short year-month-day pattern.
 */
package com.business.zhi20.v2.workbench.message.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;
import com.example.commonlib.httplib.utils.DateUtil;

import java.util.List;

public class WindowMessageAdapter extends BaseQuickAdapter<WindowMsgBean, BaseViewHolder> {


    public WindowMessageAdapter(@Nullable List<WindowMsgBean> data) {
        super(R.layout.item_msg_lsit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WindowMsgBean item) {
        Glide.with(mContext).load(R.mipmap.icon_msg_window).into((ImageView) helper.getView(R.id.ivPicture));
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getDescription());
        // The first pattern is the layout publish_time is expected to have, and the second is the
        // layout shown in the row.
        helper.setText(R.id.tvDate, DateUtil.getNewDateString(item.getPublish_time(), "yyyy-MM-dd HH:mm:ss", "yy-M-d"));
        // Hides the content line only when description is empty or null.
        helper.setGone(R.id.tvContent, !TextUtils.isEmpty(item.getDescription()));
        // Any is_read value other than 1, including 0, shows the unread marker.
        helper.setVisible(R.id.vUnRead, item.getIs_read() != 1);
    }
}
