/*
 * Lays out one month per row as a seven-column grid of day cells, each backed by a date string.
 * getNewData takes the dates DateUtil returns for the weeks of the month and appends the study
 * minutes of the days listed in the bean, and StudyDateListItemAdapter draws those strings. Type 1
 * shows a title with learning totals and widely spaced clickable cells whose strings are passed to
 * ItemClickInterface; type 0 shows a month label above a tighter grid with no clicks. setYear has
 * to be called before rows bind, because each bind combines the year with the month to ask
 * DateUtil for the dates.
 */
package com.business.zhi20.v2.workbench.learning_manage.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.LearningDateWindowBean;
import com.example.commonlib.httplib.utils.DateUtil;
import com.example.commonlib.widget.itemDecoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StudyDateListAdapter extends BaseQuickAdapter<LearningDateWindowBean.MapBean, BaseViewHolder> {
    /**
     * Holds only the decoration of the row bound last; each row removes its own old decoration
     * through its RecyclerView.
     */
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    private int year;
    /**
     * 1 selects the titled, clickable calendar and 0 the compact one; the constructor overwrites
     * this default.
     */
    private int type = 1;
    /**
     * Optional; clicks are dropped while it is null.
     */
    private ItemClickInterface itemClickInterface;

    public StudyDateListAdapter(@Nullable List<LearningDateWindowBean.MapBean> data, int type) {
        super(R.layout.item_study_date_list, data);
        this.type = type;
    }

    /**
     * Returns the strings in their original order, changing only those in month: for each DaysBean
     * whose day matches, the original string gets '-' and that entry's time_length appended. For
     * month 3, a string ending in -03-05 with a day-5 entry of 20 ends in -03-05-20; if two
     * entries share a day, the later one wins.
     */
    private List<String> getNewData(List<String> data, List<LearningDateWindowBean.MapBean.DaysBean> bean, int month) {
        List<String> newData = null;
        try {
            newData = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                String itemData = data.get(i);
                // Expects '-'-separated strings whose second part is the month and whose third
                // part is the day; strings of other months, such as the padding from neighbouring
                // weeks, pass through unchanged.
                if (month == Integer.parseInt(itemData.split("-")[1])) {
                    if (bean != null && bean.size() > 0) {
                        int day = Integer.parseInt(itemData.split("-")[2]);
                        for (int j = 0; j < bean.size(); j++) {
                            if (day == bean.get(j).day) {
                                itemData = String.format("%s-%s", data.get(i), bean.get(j).time_length);
                            }
                        }
                    }
                }
                newData.add(itemData);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return newData;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningDateWindowBean.MapBean mapBean) {
        final LinearLayout llTitle = helper.getView(R.id.llTitle);
        TextView tvLearningDays = helper.getView(R.id.tvLearningDays);
        TextView tvLearningTimes = helper.getView(R.id.tvLearningTimes);
        // Type 1 shows the title block and hides the month label; any other type does the
        // opposite.
        llTitle.setVisibility(type == 1
                ? View.VISIBLE
                : View.GONE);
        TextView tvMonth = helper.getView(R.id.tvMonth);
        tvMonth.setVisibility(type == 1
                ? View.GONE
                : View.VISIBLE);
        tvMonth.setText(String.format("%s月", mapBean.month));
        RecyclerView rvList = helper.getView(R.id.rvList);

        // Only type 0 moves the grid below the month label with an 8dp gap; every other value, not
        // just 1, takes the title branch.
        if (type == 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) rvList.getLayoutParams();
            lp.topToBottom = R.id.tvMonth;
            lp.topMargin = Util.dip2px(8);
            rvList.setLayoutParams(lp);
        } else {
            // Without a title from the bean, zero totals are built from the month, so month 4
            // shows "4月累计学习 0 天".
            if (!TextUtils.isEmpty(mapBean.title)) {
                tvLearningDays.setText(mapBean.title);
                tvLearningTimes.setText(mapBean.sub_title);
            } else {
                tvLearningDays.setText(String.format("%s月累计学习 0 天", mapBean.month));
                tvLearningTimes.setText("累计学习0分钟");
            }
        }

        // year comes from setYear and stays 0 if setYear was never called.
        List<String> tempNewData = getNewData(DateUtil.getAllDayOnWeekOfMonth(String.format("%s-%s", year, mapBean.month)), mapBean.days, mapBean.month);
        try {
            // Removes the spacing decoration left by an earlier bind of this recycled row so that
            // gaps do not pile up; a fresh row has none, and the exception that
            // removeItemDecorationAt throws then is caught and printed.
            rvList.removeItemDecorationAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StudyDateListItemAdapter itemAdapter = new StudyDateListItemAdapter(tempNewData, mapBean.month, type);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 7));
        // Cells get 16dp spacing for type 1 and 4dp for any other type.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(7, Util.dip2px(mContext, type == 1
                ? 16
                : 4), false);
        rvList.addItemDecoration(gridSpacingItemDecoration);

        rvList.setAdapter(itemAdapter);
        itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type 1 forwards clicks, passing the cell's full string, with any appended
                // minutes, to itemClickInterface when one is set.
                if (type == 1) {
                    if (itemClickInterface != null) {
                        itemClickInterface.itemClick(itemAdapter.getData().get(position));
                    }
                }
            }
        });
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    /**
     * Has to be set before rows bind, since every bind reads it to build the dates of the month.
     */
    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Gets the clicked cell's raw string, for example one ending in -03-05-20 when 20 minutes were
     * logged that day.
     */
    public interface ItemClickInterface {
        void itemClick(String item);
    }
}
