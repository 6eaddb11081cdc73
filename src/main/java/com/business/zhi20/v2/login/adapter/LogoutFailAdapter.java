/*
 * Binds each LogoutSubmitInfo into a row of the caller-supplied layout, showing msg as the title
 * and desc as the description.
 */
package com.business.zhi20.v2.login.adapter;

import android.graphics.Color;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.LogoutSubmitInfo;

public class LogoutFailAdapter extends BaseQuickAdapter<LogoutSubmitInfo,BaseViewHolder> {

    public LogoutFailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoutSubmitInfo item) {
        helper.setText(R.id.tv_title,item.msg);
        helper.setText(R.id.tv_desc,item.desc);
        // Color.parseColor throws IllegalArgumentException if color is not a parseable colour
        // string such as "#FF0000".
        helper.setTextColor(R.id.tv_desc, Color.parseColor(item.color));
    }
}
