/*
 * Lists top members as ranked rows. Each row shows the avatar, a diamond-style level icon, the
 * username, the replenishment and shipment amounts, and a "Top N" label whose first three ranks
 * get their own badge backgrounds.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailUserInfoBean;
import com.example.commonlib.widget.custom.CircleImageView;

import java.util.List;

public class MemberShipDetail_PersonnelTopNutritionistAdapter extends BaseQuickAdapter<MemberShipDetailUserInfoBean, BaseViewHolder> {

    public MemberShipDetail_PersonnelTopNutritionistAdapter(@Nullable List<MemberShipDetailUserInfoBean> data) {
        super(R.layout.item_member_ship_detail_top_nutrionist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShipDetailUserInfoBean item) {

        CircleImageView iv_head_img = helper.getView(R.id.iv_head_img);
        ImageView headKey = helper.getView(R.id.headKey);
        BitmapUtil.setGlideImage(iv_head_img, item.getHeadimg(), R.mipmap.icon_default_avatar);
        // The icon comes from the diamond-icon lookup, fed the same four level fields as other
        // rows.
        headKey.setImageResource(LevelImgUtils.getInstance().getLevelDiamondIcon(item.getUser_type(), item.getLevel_id(), item.getRetail_level(), item.getUser_level_type()));

        helper.setText(R.id.tv_head_name, item.getUsername());
        helper.setText(R.id.tv_reissueNum, item.getReplenishment_amount());
        helper.setText(R.id.tv_shipmentNum, item.getShipment_amount());

        TextView left_iconText = helper.getView(R.id.left_iconText);
        // The rank is the adapter position plus one. Ranks 1 to 3 get the nutritionist medal
        // drawables, and every other rank clears the background so recycled rows drop a stale
        // medal.
        int i = helper.getAdapterPosition() + 1;
        switch (i) {
            case 1:
                left_iconText.setBackgroundResource(R.drawable.member_detail_personnel_nutritionist_left_top_1);
                break;
            case 2:
                left_iconText.setBackgroundResource(R.drawable.member_detail_personnel_nutritionist_left_top_2);
                break;
            case 3:
                left_iconText.setBackgroundResource(R.drawable.member_detail_personnel_nutritionist_left_top_3);
                break;
            default:
                left_iconText.setBackground(null);
                break;
        }
        // The label is set for every rank, so rows from 4 onward show plain "Top N" text.
        left_iconText.setText("Top " + i);
    }
}
