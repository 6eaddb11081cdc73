/*
 * Binds annual performance targets with two layouts chosen by each item's getItemType: type 0
 * shows a single target line, and type 1 shows the item plus its nested performanceTargetBean.
 * Each line is built as "target/finished" text whose tail gets a color from
 * StringUtils.setFontColorString. The finish-versus-target check picks one color once the target
 * is met and another while it is not.
 */
package com.business.zhi20.v2.member.workbench.adapter;

import android.graphics.Color;
import android.text.SpannableString;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;
import com.example.commonlib.httplib.utils.StringUtils;

import java.util.List;

public class WorkBenchTargetAdapter extends BaseMultiItemQuickAdapter<WorkBenchBean.AnnualTargetBean.PerformanceTargetBean, BaseViewHolder> {

    /**
     * Maps item type 0 and type 1 to their layouts; getItemType on each bean must return one of
     * these two.
     */
    public WorkBenchTargetAdapter(List<WorkBenchBean.AnnualTargetBean.PerformanceTargetBean> data) {
        super(data);

        addItemType(ITEM_DEPARTMENT_1, R.layout.item_work_bench_target_1);
        addItemType(ITEM_DEPARTMENT_2, R.layout.item_work_bench_target_2);
    }

    /**
     * Scratch values that convert overwrites for each line before comparing them; they carry no
     * meaning between rows.
     */
    private float finishNum = 0, targetNum = 0;

    public static final int ITEM_DEPARTMENT_1 = 0;
    public static final int ITEM_DEPARTMENT_2 = 1;

    @Override
    protected void convert(BaseViewHolder helper, WorkBenchBean.AnnualTargetBean.PerformanceTargetBean item) {
        switch (item.getItemType()) {
            case ITEM_DEPARTMENT_1:
                helper.setText(R.id.target_1_title, item.name);

                SpannableString spannableString;
                // For target id 1, only the trailing finish value is colored: target "50" and
                // finish "12" give "50/当前 12", and the span runs from 8 - 2 = 6 to 8, covering
                // "12".
                if (item.performance_target_id == 1) {
                    String str = String.format("%s/当前 %s", item.target_num, item.finish_num);
                    spannableString = StringUtils.setFontColorString(str,
                            str.length() - item.finish_num.length(), str.length(),
                            Color.parseColor("#45C621"));
                } else {
                    // Both values must be numeric strings, because Float.parseFloat throws
                    // NumberFormatException otherwise.
                    finishNum = Float.parseFloat(item.finish_num);
                    targetNum = Float.parseFloat(item.target_num);
                    // Target "100", unit "件" and finish "120" give "100件/已完成 120件"; the span
                    // starts at the first space, so it covers " 120件" and uses the first color,
                    // because 120 >= 100.
                    String str = String.format("%s%s/%s %s%s", item.target_num, item.unit, "已完成", item.finish_num, item.unit);
                    spannableString = StringUtils.setFontColorString(str, str.indexOf(" "), str.length(), finishNum >= targetNum ? Color.parseColor("#45C621")
                            : Color.parseColor("#7B7F93"));

                }
                helper.setText(R.id.target_1_sub, spannableString);
                break;
            // Each line in this layout uses the same format and color rule as the non-1 branch
            // above.
            case ITEM_DEPARTMENT_2:
                helper.setText(R.id.target_2_first, item.name);
                finishNum = Float.parseFloat(item.finish_num);
                targetNum = Float.parseFloat(item.target_num);
                String str = String.format("%s%s/%s %s%s", item.target_num, item.unit, "已完成", item.finish_num, item.unit);
                SpannableString spannableString1 = StringUtils.setFontColorString(str, str.indexOf(" "), str.length(), finishNum >= targetNum ? Color.parseColor("#45C621")
                        : Color.parseColor("#7B7F93"));
                helper.setText(R.id.target_2_second, spannableString1);
                helper.setText(R.id.target_2_three, item.performanceTargetBean.name);
                // The second pair comes from the nested bean, which must not be null and must hold
                // numeric strings, but it still uses the outer item's unit.
                finishNum = Float.parseFloat(item.performanceTargetBean.finish_num);
                targetNum = Float.parseFloat(item.performanceTargetBean.target_num);
                // This line formats the parsed floats rather than the raw strings, so target "100"
                // is shown as "100.0".
                String strTwo = String.format("%s%s/%s %s%s", targetNum, item.unit, "已完成", finishNum, item.unit);
                SpannableString spannableString2 = StringUtils.setFontColorString(strTwo, strTwo.indexOf(" "), strTwo.length(), finishNum >= targetNum ? Color.parseColor("#45C621")
                        : Color.parseColor("#7B7F93"));
                helper.setText(R.id.target_2_four, spannableString2);
                break;
        }
    }
}
