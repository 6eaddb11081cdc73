/*
 * Draws a vertical upgrade timeline. Each row shows a level name, its time and a diamond icon.
 * Connector lines are hidden at both ends of the list, and row backgrounds alternate between grey
 * and white.
 */
package com.business.zhi20.v2.member.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.MemberUpgradePathBean;

import java.util.List;

public class MemberUpgradePathAdapter extends BaseQuickAdapter<MemberUpgradePathBean, BaseViewHolder> {

    public MemberUpgradePathAdapter(@Nullable List<MemberUpgradePathBean> data) {
        super(R.layout.item_member_upgrade_path, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberUpgradePathBean item) {

        // The top line is hidden on the first row and the bottom line on the last, so a list with
        // one item shows neither line.
        helper.setVisible(R.id.top_line, helper.getAdapterPosition() != 0);
        helper.setVisible(R.id.bottom_line, helper.getAdapterPosition() != mData.size() - 1);

        helper.setText(R.id.level_name, item.getText());
        helper.setText(R.id.level_time, item.getTime());

        ImageView level_img = helper.getView(R.id.level_img);
        // The user level type is always passed as 0 for the icon lookup.
        level_img.setImageResource(LevelImgUtils.getInstance().getLevelDiamondIcon(item.getUser_type(), item.getLevel_id(), item.getRetail_level(), 0));

        // Rows at even positions plus one turn grey, so the 2nd, 4th and later even rows are grey
        // and the rest white. Both colours are set explicitly so recycled rows are correct.
        if ((helper.getAdapterPosition() + 1) % 2 == 0) {
            helper.itemView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
