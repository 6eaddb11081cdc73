/*
 * Binds one row per sales target with its name and a line of target and progress, part of which is
 * colored.
 */
package com.business.zhi20.v2.workbench.sales_revenue.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.utils.StringUtils;

import java.util.List;

/**
 * 销售-目标的适配器
 */
public class SalesTargetsAdapter extends BaseQuickAdapter<SaleCalendarBean.TargetBean, BaseViewHolder> {

    /**
     * Scratch values, overwritten for each item whose id is not 1; they carry nothing from one row
     * to the next.
     */
    private float finishNum = 0.00f;
    private float targetNum = 0.00f;

    public SalesTargetsAdapter(@Nullable @org.jetbrains.annotations.Nullable List<SaleCalendarBean.TargetBean> data) {
        super(R.layout.item_calendar_target, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleCalendarBean.TargetBean item) {
        helper.setText(R.id.target_1_title, item.name);
        SpannableString mString;
        // Target id 1 shows "target/当前 finish" and colors only the last finish_num.length()
        // characters green, which are the finish value.
        if (item.performance_target_id == 1) {
            String mStr = String.format("%s/当前 %s", item.target_num, item.finish_num);
            mString = StringUtils.setFontColorString(mStr, mStr.length() - item.finish_num.length(), mStr.length(), Color.parseColor("#45C621"));
        } else {
            // finish_num and target_num must parse as floats, or NumberFormatException is thrown.
            finishNum = Float.parseFloat(item.finish_num);
            targetNum = Float.parseFloat(item.target_num);
            // The label comes from is_finish, while the color compares the parsed numbers. For
            // target 100, unit 件 and finish 80 this gives "100件/未完成 80件", colored from the first
            // space, grey since 80 < 100.
            String mStr = String.format("%s%s/%s %s%s", item.target_num, item.unit, item.is_finish == 1 ? "已完成" : "未完成", item.finish_num, item.unit);
            mString = StringUtils.setFontColorString(mStr, mStr.indexOf(" "), mStr.length(), Color.parseColor(finishNum >= targetNum ? "#45C621" : "#7B7F93"));
        }
        helper.setText(R.id.target_1_sub, mString);
    }
}
