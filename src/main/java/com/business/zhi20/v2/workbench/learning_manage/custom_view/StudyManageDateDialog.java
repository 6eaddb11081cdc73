/*
 * A bottom-anchored, full-width dialog that shows a year of study dates in two views: a vertical
 * list driven by the adapter and a three-column month grid driven by monthAdapter. setData builds
 * exactly twelve month entries, merges in the server's month data and gives the same list to both
 * adapters. The year and month tabs switch which container is visible. Tapping a date in the list
 * shows a detail strip with that day and its minutes studied. Scrolling the list updates a
 * "year/month" label from the first visible item.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.DialogStudyDateLayoutBinding;
import com.business.zhi20.v2.workbench.learning_manage.adapter.StudyDateListAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.LearningDateWindowBean;
import com.example.commonlib.widget.itemDecoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StudyManageDateDialog extends Dialog {
    private StudyDateListAdapter adapter;
    private StudyDateListAdapter monthAdapter;
    /**
     * Set by setData and read by the scroll listener; it is null until setData runs.
     */
    private String year;
    private DialogStudyDateLayoutBinding binding;

    public StudyManageDateDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * A themeResId of 0 gives the default dialog theme. The transparent window background lets the
     * layout's own shape show.
     */
    StudyManageDateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_study_date_layout,
                null, false);
        setContentView(binding.getRoot());
        // Binding must follow setContentView so that the tvYear and tvMonth click targets can be
        // found in the inflated root.
        ButterKnife.bind(this, binding.getRoot());
        initListener();
    }

    private void changTabUi(int checkedId) {
        // Choosing tvYear makes llMonth visible and hides llYear; any other id does the reverse.
        binding.llMonth.setVisibility(checkedId == R.id.tvYear ? View.VISIBLE : View.GONE);
        binding.llYear.setVisibility(checkedId == R.id.tvYear ? View.GONE : View.VISIBLE);

        binding.tvMonth.setBackgroundResource(checkedId == R.id.tvMonth ? R.drawable.shape_white_3dp : 0);
        binding.tvYear.setBackgroundResource(checkedId == R.id.tvYear ? R.drawable.shape_white_3dp : 0);

        binding.tvMonth.setTextColor(checkedId == R.id.tvMonth ? getContext().getResources().getColor(R.color.zhi20_v2_color_4567EB) :
                getContext().getResources().getColor(R.color.zhi20_v2_color_1E223B));
        binding.tvYear.setTextColor(checkedId == R.id.tvYear ? getContext().getResources().getColor(R.color.zhi20_v2_color_4567EB) :
                getContext().getResources().getColor(R.color.zhi20_v2_color_1E223B));

        binding.tvLearningDays.setVisibility(checkedId == R.id.tvMonth ? View.VISIBLE : View.GONE);
        // Any tab change hides the date detail strip opened by an item click.
        binding.rlClick.setVisibility(View.GONE);
    }

    private void initListener() {
        adapter = new StudyDateListAdapter(null, 1);
        binding.rvList.setAdapter(adapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    // Each list item is one month, so position 0 maps to month 1. If the first
                    // visible position is 4, the label reads "year/5".
                    int position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    binding.tvLearningDays.setText(String.format("%s/%s", year, position + 1));
                }
            }
        });

        adapter.setItemClickInterface(new StudyDateListAdapter.ItemClickInterface() {
            @Override
            public void itemClick(String content) {
                binding.rlClick.setVisibility(View.VISIBLE);
                // The content needs at least three dash-separated parts, otherwise indexing
                // dates[2] throws. "y-m-d" shows "0 minutes" studied, and "y-m-d-30" shows 30.
                String[] dates = content.split("-");
                // year-month-day, optionally followed by the minutes studied
                binding.tvClickTime.setText(String.format("%s月%s日", dates[1], dates[2]));
                binding.tvLearTime.setText(dates.length == 4 ? String.format("累计学习 %s 分钟", dates[3]) : "累计学习 0 分钟");
            }
        });

        monthAdapter = new StudyDateListAdapter(null, 0);
        binding.rvMonthList.setAdapter(monthAdapter);
        binding.rvMonthList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Three columns with 25 dp spacing, with no spacing at the outer edges.
        binding.rvMonthList.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(getContext(), 25), false));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The detail strip is hidden on dismiss, so the next show starts without a stale day.
        binding.rlClick.setVisibility(View.GONE);
    }

    @OnClick({R.id.tvYear, R.id.tvMonth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMonth:
            case R.id.tvYear:
                changTabUi(view.getId());
                break;
        }
    }

    public void setData(LearningDateWindowBean bean, String year) {
        this.year = year;
        binding.tvLearningDays.setText(String.format("%s/%s", year, 1));
        binding.tvTitle.setText(bean.title);
        binding.tvSbuTitle.setText(bean.sub_title);
        // year must parse as an integer, or setData throws NumberFormatException before any list
        // is built.
        adapter.setYear(Integer.parseInt(year));
        monthAdapter.setYear(Integer.parseInt(year));
        List<LearningDateWindowBean.MapBean> mapBeans = bean.map;
        List<LearningDateWindowBean.MapBean> dataList = new ArrayList<>();
        // Builds months 1 to 12 in order, whatever the server sends. If the map has only month 3
        // with 5 days, entry index 2 gets its title, sub_title and days, and the other eleven
        // carry only their month number.
        for (int i = 1; i < 13; i++) {
            LearningDateWindowBean.MapBean mapBean = new LearningDateWindowBean.MapBean();
            mapBean.month = i;
            if (mapBeans != null && mapBeans.size() > 0) {
                for (int j = 0; j < mapBeans.size(); j++) {
                    if (i == mapBeans.get(j).month) {
                        // Server entries whose days are null or empty are ignored. If several
                        // entries match one month, the last one with days wins.
                        if (mapBeans.get(j).days != null && mapBeans.get(j).days.size() > 0) {
                            mapBean.title = mapBeans.get(j).title;
                            mapBean.sub_title = mapBeans.get(j).sub_title;
                            mapBean.days = mapBeans.get(j).days;
                        }
                    }
                }
            }
            dataList.add(mapBean);
        }
        adapter.setNewData(dataList);
        // Both adapters hold the same list instance, so a change made through one shows in the
        // other.
        monthAdapter.setNewData(dataList);
    }

    @Override
    public void show() {
        // The width and height are set before super.show, so the dialog opens as a full-width
        // sheet at the bottom of the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
        super.show();
    }
}
