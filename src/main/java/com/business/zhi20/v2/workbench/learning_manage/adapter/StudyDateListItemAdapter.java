/*
 * Draws one day cell from a '-'-separated date string that may carry the study minutes as a fourth
 * part. Cells outside month turn invisible but keep their place in the grid, and a fourth part
 * marks a studied day with a highlighted background. Type 1 shows the day number and registers the
 * cell for clicks; any other type sizes the cell from the screen width and sets no text.
 */
package com.business.zhi20.v2.workbench.learning_manage.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;

import java.util.List;

public class StudyDateListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int month;
    private int type = 1;

    public StudyDateListItemAdapter(@Nullable List<String> data, int month, int type) {
        super(R.layout.item_study_date, data);
        this.month = month;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvDate = helper.getView(R.id.tvDate);
        String[] tempItem = item.split("-");
        // INVISIBLE rather than GONE keeps the seven-column alignment for neighbouring-month
        // padding.
        tvDate.setVisibility(month == Integer.parseInt(tempItem[1])
                ? View.VISIBLE
                : View.INVISIBLE);
        if (type == 1) {
            // Only a day that starts with 0 changes, and "01" to "09" hold no other zero, so "05"
            // becomes "5" while "10" stays "10".
            tvDate.setText(tempItem[2].indexOf("0") == 0
                    ? tempItem[2].replace("0", "")
                    : tempItem[2]);
            // Exactly four parts means minutes were appended by StudyDateListAdapter.getNewData,
            // so that day gets white text and the highlighted background.
            tvDate.setTextColor(Color.parseColor(tempItem.length == 4
                    ? "#ffffff"
                    : "#1E223B"));
            tvDate.setBackgroundResource(tempItem.length == 4
                    ? R.drawable.shape_4567eb_4dp
                    : R.drawable.shape_f6f7fb_4dp);
        } else {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) tvDate.getLayoutParams();
            // Height is (screen width - 154dp) / 21 in pixels; on a 1080px-wide screen at 3x
            // density that is (1080 - 462) / 21, about 29px.
            lp.height = (int) ((Util.getScreenWidth(mContext) - Util.dip2px(154)) / 21f);
            tvDate.setLayoutParams(lp);
            tvDate.setBackgroundResource(tempItem.length == 4
                    ? R.drawable.shape_4567eb_1dp
                    : R.drawable.shape_f6f7fb_1dp);
        }

        // tvDate is registered for child clicks only for type 1; the child-click listener in
        // StudyDateListAdapter receives them.
        if (type == 1) {
            helper.addOnClickListener(R.id.tvDate);
        }
    }
}
