/*
 * Binds one row per PotentialUserAnalysisBean, inflating item_member_month_data for each row.
 * convert writes the title, the difference, and this month's and last month's counts as text, then
 * picks the trend icon from the bean's increase type.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.PotentialUserAnalysisBean;

import java.util.List;

public class MonthDataAdapter extends BaseQuickAdapter<PotentialUserAnalysisBean, BaseViewHolder> {

    public MonthDataAdapter(@Nullable List<PotentialUserAnalysisBean> data) {
        super(R.layout.item_member_month_data,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PotentialUserAnalysisBean item) {

        helper.setText(R.id.month_name,item.getTitleName());
        helper.setText(R.id.month_data,item.getDifference());
        // The counts are joined onto the "本月：" (this month) and "上月：" (last month) prefixes as
        // strings, so a count of 12 shows as "本月：12".
        helper.setText(R.id.month_num_first,"本月："+item.getMonth_num());
        helper.setText(R.id.month_num_second,"上月："+item.getLast_month_num());

        ImageView month_icon = helper.getView(R.id.month_icon);

        // Type 1 shows the rise icon and type 2 the descend icon. Any other value makes the icon
        // INVISIBLE, so it keeps its space in the row. Every branch sets visibility because a
        // recycled holder may still carry the previous row's icon state.
        switch (item.getIncrease_type()){
            default:
                month_icon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                month_icon.setVisibility(View.VISIBLE);
                month_icon.setImageResource(R.mipmap.rise_member_index);
                break;
            case 2:
                month_icon.setVisibility(View.VISIBLE);
                month_icon.setImageResource(R.mipmap.descend_member_index);
                break;

        }

    }
}
