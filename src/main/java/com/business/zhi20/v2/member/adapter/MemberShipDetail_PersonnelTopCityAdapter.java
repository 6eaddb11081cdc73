/*
 * Lists top cities as ranked rows. Each row shows "Top N" from its position, a badge background
 * for the first three, and the city text and count.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;

import java.util.List;

public class MemberShipDetail_PersonnelTopCityAdapter extends BaseQuickAdapter<MemberShipDetailTypeBean, BaseViewHolder> {

    public MemberShipDetail_PersonnelTopCityAdapter(@Nullable List<MemberShipDetailTypeBean> data) {
        super(R.layout.item_member_ship_detail_top_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShipDetailTypeBean item) {

        TextView left_iconText = helper.getView(R.id.left_iconText);
        // The rank is the adapter position plus one, so position 0 shows "Top 1". The default
        // branch clears the background so a recycled row past rank 3 loses any medal it showed
        // before.
        int i = helper.getAdapterPosition() + 1;
        switch (i) {
            case 1:
                left_iconText.setBackgroundResource(R.drawable.member_detail_personnel_left_top_1);
                break;
            case 2:
                left_iconText.setBackgroundResource(R.drawable.member_detail_personnel_left_top_2);
                break;
            case 3:
                left_iconText.setBackgroundResource(R.drawable.member_detail_personnel_left_top_3);
                break;
            default:
                left_iconText.setBackground(null);
                break;
        }
        left_iconText.setText("Top " + i);

        helper.setText(R.id.top_city, item.getText());
        helper.setText(R.id.top_num, item.getNum());
    }
}
