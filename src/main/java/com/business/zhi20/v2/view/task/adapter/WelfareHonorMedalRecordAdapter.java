/*
 * Binds medal records into rows holding a year-month label and a message in which the first
 * occurrence of the item's text is coloured orange. Clicks on the root and jump layouts are
 * registered as child clicks, so the host handles them through the adapter's item-child-click
 * listener.
 */
package com.business.zhi20.v2.view.task.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.UserMedalBean;

import java.util.List;

public class WelfareHonorMedalRecordAdapter extends BaseQuickAdapter<UserMedalBean.DataBean.ListBean, BaseViewHolder> {


    public WelfareHonorMedalRecordAdapter(@Nullable List<UserMedalBean.DataBean.ListBean> data) {
        super(R.layout.item_honor_record_medal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMedalBean.DataBean.ListBean item) {
        TextView tv_medal_content = helper.getView(R.id.tv_medal_content);
        TextView tv_medal_time = helper.getView(R.id.tv_medal_time);
        tv_medal_time.setText(item.getYear_month());
        SpannableString spannableString = new SpannableString(item.getMessage());
        // Highlight the text part inside the message
        int start = item.getMessage().indexOf(item.getText());
        if (start>=0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE8739")),start,start+item.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_medal_content.setText(spannableString);
        helper.addOnClickListener(R.id.root_layout, R.id.jump_layout);
    }
}
