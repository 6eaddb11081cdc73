/*
 * Outer list adapter for the workbench bottom sections: each row shows its title and a nested list
 * driven by a WorkBenchBottomItemAdapter, which also receives the section's type.
 */
package com.business.zhi20.v2.member.workbench.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchbottomBean;

import java.util.List;

public class WorkBenchBottomAdapter extends BaseQuickAdapter<WorkBenchbottomBean, BaseViewHolder> {

    public WorkBenchBottomAdapter(@Nullable List<WorkBenchbottomBean> data) {
        super(R.layout.item_work_bench_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenchbottomBean item) {
        helper.setText(R.id.title, item.title);
        RecyclerView rvItemList = helper.getView(R.id.rvItemList);
        // A new inner adapter is built on every bind, so a recycled row never keeps another
        // section's items; a null or empty list hides the nested list.
        if (item.list != null && item.list.size() > 0) {
            WorkBenchBottomItemAdapter adapter = new WorkBenchBottomItemAdapter(item.list);
            adapter.setType(item.type);
            rvItemList.setAdapter(adapter);
            rvItemList.setVisibility(View.VISIBLE);
        } else {
            rvItemList.setVisibility(View.GONE);
        }

    }
}
