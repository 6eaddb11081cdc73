/*
 * Binds each month target into a WorkBenchGoalView. It copies the month and performance target
 * into a new WorkBenchBean.AnnualTargetBean together with the year shared by the whole adapter.
 */
package com.business.zhi20.v2.workbench.kpi_targets.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.workbench.WorkBenchGoalView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.KpiYearsBean;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

import java.util.List;

public class KpiTargetsListAdapter extends BaseQuickAdapter<KpiYearsBean.MonthTargetsBean, BaseViewHolder> {

    /**
     * Shared by all rows, so setYear must be called before new data is set, or rows show the old
     * year.
     */
    public String year;

    public KpiTargetsListAdapter(@Nullable List<KpiYearsBean.MonthTargetsBean> data) {
        super(R.layout.item_kpi_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KpiYearsBean.MonthTargetsBean item) {
        WorkBenchGoalView workBenchGoalView = helper.getView(R.id.vWorkBenchGoalView);
        // A fresh bean is made for each bind, so rows never share one object.
        WorkBenchBean.AnnualTargetBean target360 = new WorkBenchBean.AnnualTargetBean();
        target360.performanceTarget = item.performanceTarget;
        target360.year = this.year;
        target360.month = item.month;
        workBenchGoalView.setData(target360, true);
    }

    public void setYear(String year) {
        this.year = year;
    }
}
