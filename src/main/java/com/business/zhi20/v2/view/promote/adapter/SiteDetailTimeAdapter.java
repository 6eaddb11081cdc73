/*
 * Shows a meeting room's time slots, colouring each slot by its is_on value and its select flag,
 * and stores a single-choice flag for callers to query.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomDetailInfo;

import java.util.List;

public class SiteDetailTimeAdapter extends BaseRecyclerAdapter<GetMeetingroomDetailInfo.DataBean.DetailsBean> {

    /**
     * Not read during binding; getSingleChoice is the only way it is exposed.
     */
    boolean singleChoice = false;

    public SiteDetailTimeAdapter(Context context, List<GetMeetingroomDetailInfo.DataBean.DetailsBean> datas) {
        super(context, datas);
    }

    @Override
    protected View createItemView(@NonNull ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_site_detail_time, viewGroup, false);
    }

    @Override
    protected void bindItemView(@NonNull BaseViewHolder viewHolder, final int position) {
        TextView time = viewHolder.itemView.findViewById(R.id.tv_site_item_time);
        GetMeetingroomDetailInfo.DataBean.DetailsBean bean = dataList.get(position);
        // An is_on of 0 takes precedence over the select flag: such a slot is white on
        // zhi20_v2_color_z_23 whether selected or not. Any other value shows a selected slot white
        // on zhi20_v2_color_3 and an unselected one in zhi20_v2_color_5 on an outlined background.
        if (bean.getIs_on() == 0) {
            time.setTextColor(Color.WHITE);
            time.setBackgroundResource(R.color.zhi20_v2_color_z_23);
        } else {
            if (!bean.isSelect()) {
                time.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_5));
                time.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangular_line_zdl_bg6));
            } else {
                time.setTextColor(Color.WHITE);
                time.setBackgroundResource(R.color.zhi20_v2_color_3);
            }
        }
        time.setText(bean.getRoom_time());
    }

    public boolean getSingleChoice() {
        return singleChoice;
    }

    /**
     * Only a num of exactly 1 turns single choice on; 0, 2 or any other value turns it off.
     */
    public void setSingleChoice(int num){
        if (num == 1){
            singleChoice = true;
        }else {
            singleChoice = false;
        }
    }
}
