/*
 * Draws filter header chips in which each row has the same padding, rounded background and blue
 * title text. The arrow icon marks which row is selected. setSelectPosition stores the selected
 * index and redraws every row, so the row that lost the selection also gets its icon back.
 */
package com.business.zhi20.v2.member.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MemberSelectItemScreenBean;

import java.util.List;

/**
 * 描述:筛选适配器
 */
public class MemberListScreenSelectAdapter extends BaseQuickAdapter<MemberSelectItemScreenBean, BaseViewHolder> {

    /**
     * These paddings are converted from dp once, when the adapter is built, and reused on every
     * bind.
     */
    int paddingVertical = Util.dip2px(8);
    int paddingHorizontal = Util.dip2px(11);
    /**
     * Adapter position whose icon shows the selected arrow; -1 matches no row, so nothing starts
     * selected.
     */
    private int selectPosition = -1;

    public MemberListScreenSelectAdapter(@Nullable List<MemberSelectItemScreenBean> data) {
        super(R.layout.item_member_list_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberSelectItemScreenBean item) {
        LinearLayout linearLayout = helper.getView(R.id.layout);

        TextView title = helper.getView(R.id.list_title);
        ImageView imageView = helper.getView(R.id.list_icon);

        linearLayout.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        linearLayout.setBackgroundResource(R.drawable.shape_c_f6f6f6_r_16);
        title.setTextColor(Color.parseColor("#4567EB"));

        title.setText(item.getText());

        // The selection is compared with the holder's current adapter position, so it follows
        // positions rather than data items.
        if (selectPosition == helper.getAdapterPosition()) {
            imageView.setImageResource(R.mipmap.top_member_list_arrow_blue_icon);
        } else {
            imageView.setImageResource(R.mipmap.top_member_list_top_blue_icon);
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // The whole list is redrawn because both the old and the new selected rows must change
        // their icon.
        notifyDataSetChanged();
    }
}
