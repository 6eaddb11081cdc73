/*
 * Reuses the top-city row layout for study statistics. It hides the rank label, shows each item's
 * text, and passes its value through the span helper with size 20 and a grey colour.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;
import com.example.commonlib.widget.CustomSpannableStringTypefaceSpanUtils;

import java.util.List;

public class MemberShipDetail_StudyAdapter extends BaseQuickAdapter<MemberShipDetailTypeBean, BaseViewHolder> {

    public MemberShipDetail_StudyAdapter(@Nullable List<MemberShipDetailTypeBean> data) {
        super(R.layout.item_member_ship_detail_top_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShipDetailTypeBean item) {

        TextView left_iconText = helper.getView(R.id.left_iconText);
        // The rank badge is hidden unconditionally, so study rows never show "Top N".
        left_iconText.setVisibility(View.GONE);

        helper.setText(R.id.top_city, item.getText());

        TextView top_num = helper.getView(R.id.top_num);
        // The base text size is set to 12sp before the spanned value is applied.
        top_num.setTextSize(12);
        top_num.setText(CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(mContext, item.getValue(), 20, "#BFC1D0"));
    }
}
