/*
 * Shows each logout reason as a selectable row whose background drawable and text color both
 * follow the item's isSelect flag.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.LogoutSubInfo;

public class LogoutReasonAdapter extends BaseQuickAdapter<LogoutSubInfo, BaseViewHolder> {
    public LogoutReasonAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoutSubInfo item) {
        // A selected row gets the sel drawable and near-white #FEFEFE text, any other row the norm
        // drawable and gray #666666 text, so changing isSelect and rebinding restyles the row.
        helper.setBackgroundRes(R.id.llt_reason, item.isSelect ? R.drawable.shape_bg_ltem_logout_reason_sel : R.drawable.shape_bg_ltem_logout_reason_norm)
                .setText(R.id.tv_reason_title, item.text)
                .setTextColor(R.id.tv_reason_title, Color.parseColor(item.isSelect ? "#FEFEFE" : "#666666"));
    }
}
