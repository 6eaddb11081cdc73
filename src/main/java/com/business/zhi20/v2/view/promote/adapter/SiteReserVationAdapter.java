/*
 * Lists meeting rooms for reservation, each row showing the room's cover image, its text as the
 * name, and its address.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomListInfo;

import java.util.List;

public class SiteReserVationAdapter extends BaseRecyclerAdapter<GetMeetingroomListInfo.DataBean> {

    public SiteReserVationAdapter(Context context, List<GetMeetingroomListInfo.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected View createItemView(@NonNull ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_my_site_reservation, viewGroup, false);
    }

    @Override
    protected void bindItemView(@NonNull BaseViewHolder viewHolder, int position) {
        ImageView ivSite = viewHolder.itemView.findViewById(R.id.iv_site);
        TextView siteName = viewHolder.itemView.findViewById(R.id.tv_site_name);
        TextView siteAddress = viewHolder.itemView.findViewById(R.id.tv_site_address);
        GetMeetingroomListInfo.DataBean bean = dataList.get(position);
        BitmapUtil.setGlideImage(ivSite, bean.getCover(), R.color.transparent);
        siteName.setText(bean.getText());
        siteAddress.setText(bean.getAddress());
    }
}
