/*
 * Binds one welfare task row with its name, description and an action button.
 */
package com.business.zhi20.v2.member.workbench.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;

import java.util.List;

public class WorkBenchTaskListAdapter extends BaseQuickAdapter<WelfareTaskBean, BaseViewHolder> {

    public WorkBenchTaskListAdapter(@Nullable List<WelfareTaskBean> data) {
        super(R.layout.item_work_bench_task_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareTaskBean item) {
        helper.setText(R.id.task_title, item.name);
        helper.setText(R.id.task_content, item.description);

        TextView btnComplete = helper.getView(R.id.btn_complete);
        // A non-empty btn_msg shows the button with that text. Otherwise the text is reset to the
        // default and the button is made INVISIBLE, which keeps the row layout the same.
        if (!TextUtils.isEmpty(item.btn_msg)) {
            btnComplete.setVisibility(View.VISIBLE);
            btnComplete.setText(item.btn_msg);
        } else {
            btnComplete.setText("去完成");
            btnComplete.setVisibility(View.INVISIBLE);
        }
    }
}
