/*
 * Shows learning statistics for one week, month or year, or for all time, and lets the user step
 * between periods and open a date window for a chosen year. Tab clicks and the arrow callbacks
 * from the top view both rewrite the shared dateType and date fields, then call initData22, which
 * sends those two fields to the view model's rank request. Results come back through LiveData
 * observers registered in initEvent, which fill the top, list and analysis views or show a toast.
 * The date window is a second request; its year is kept in _year so the dialog can be built with
 * it when the response arrives.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityLearningDataBinding;
import com.business.zhi20.v2.model.LearningManagerModel;
import com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningDataAnalysisView;
import com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningDataTopView;
import com.business.zhi20.v2.workbench.learning_manage.custom_view.StudyManageDateDialog;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.httplib.bean.beanresponse.LearningDateWindowBean;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

public class LearningDataActivity extends BaseActivity {
    private ActivityLearningDataBinding binding;
    /**
     * Period sent with dateType: for week it is two yyyyMMdd days joined by "-", for month yyyyMM,
     * for year yyyy, and for all an empty string. toNextDate and toPreviousDate parse it according
     * to dateType, so the two fields must always change together.
     */
    private String date;
    /**
     * One of "week", "month", "year" or "all". It starts as week, matching the week string that
     * initView2 puts into date.
     */
    private String dateType = "week";
    /**
     * Year chosen by the last getDateWindowData call, read later by showDateWindow when the
     * response arrives.
     */
    private String _year;
    /**
     * Current year, month and week, captured once at start and used by toNextDate to decide when
     * the forward arrow disappears. _curMonth keeps the yyyy-MM form, so comparisons strip its
     * dash first.
     */
    private String _curYear;
    private String _curWeek;
    private String _curMonth;
    private LearningManagerModel learningManagerModel;
    private StudyManageDateDialog studyManageDateDialog;
    /**
     * Tab views in the order initView2 adds them; changceDate walks this list to highlight the
     * clicked tab.
     */
    private List<TextView> tabViews = new ArrayList<>();

    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LearningDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learning_data);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The view model is created here because initEvent and initData22 both dereference it, so
        // it has to be set before they run.
        learningManagerModel = ViewModelProviders.of(this).get(LearningManagerModel.class);
        binding.baseTitleLayouts.tvTitle.setText("学习管理");
        binding.baseTitleLayouts.clTitleLayout.setBackgroundColor(Color.parseColor("#00000000"));
        // Opens on the current week, the same default as dateType.
        date = TimeUtil.getFirstAndLastOfWeek(TimeUtil.getNowDateShort(), true);

        _curWeek = TimeUtil.getFirstAndLastOfWeek(TimeUtil.getNowDateShort(), true);
        // These substrings assume the short date begins with yyyy-MM, as the month tab also does.
        _curMonth = TimeUtil.getNowDateShort().substring(0, 7);
        _curYear = TimeUtil.getNowDateShort().substring(0, 4);
        tabViews.add(binding.tvToWeek);
        tabViews.add(binding.tvToMonth);
        tabViews.add(binding.tvToYear);
        tabViews.add(binding.tvToAll);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        binding.learningView.setOnClickInterface(new LearningDataTopView.OnClickInterface() {
            @Override
            public void clickNext() {
                toNextDate();
            }

            @Override
            public void clickPrevious() {
                toPreviousDate();
            }
        });
        binding.learningAnalysisView.setClickDateWindowInterface(new LearningDataAnalysisView.ClickDateInterface() {
            @Override
            public void clickDateWindow() {
                getDateWindowData();
            }
        });
        // Fills all three content views from one rank response and closes the loading started by
        // showLoading.
        learningManagerModel.respReqRankData.getSuccessLiveData().observe(this,
                new Observer<RequestLiveData.RequestBody<LearningManagerBean>>() {
                    @Override
                    public void onChanged(@Nullable RequestLiveData.RequestBody<LearningManagerBean> body) {
                        hideLoading();
                        LearningManagerBean learningManagerBeanCallbackBean = body.getBody();
                        binding.learningView.setData(learningManagerBeanCallbackBean);
                        binding.learningDataListView.setData(learningManagerBeanCallbackBean.course_learning_list);
                        binding.learningAnalysisView.setData(learningManagerBeanCallbackBean.learning_duration);
                        binding.zhi20TypeLayout.showContent();
                    }
                });
        // The dialog opens only after the window data arrives, using the _year that was set when
        // the request was made.
        learningManagerModel.respReqDateWindowData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<LearningDateWindowBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<LearningDateWindowBean> body) {
                hideLoading();
                LearningDateWindowBean learningDateWindowBeanCallbackBean = body.getBody();
                showDateWindow(learningDateWindowBeanCallbackBean);

            }
        });
        // Errors only toast and hide the loading; the content views keep whatever they showed
        // before.
        learningManagerModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException loadDataException) {
                hideLoading();
                ToastUtil.toast(loadDataException.getMsg());
            }
        });
    }

    /**
     * 获取时间窗数据
     */
    private void getDateWindowData() {
        // Falls back to the current year, which is what the all tab gets, since its date is empty.
        // Week and month strings start with the year, and a year string is the year itself.
        _year = TimeUtil.getNowYear();
        if ("week".equals(dateType) || "month".equals(dateType)) {
            _year = date.substring(0, 4);
        } else if ("year".equals(dateType)) {
            _year = date;
        }
        MLog.e("getDateWindowData year = " + _year);
        showLoading();
        learningManagerModel.getLearningDateWindowData(_year);
    }

    /**
     * 显示时间窗window
     */
    private void showDateWindow(LearningDateWindowBean learningDateWindowBeanCallbackBean) {
        studyManageDateDialog = new StudyManageDateDialog(activity);
        studyManageDateDialog.setData(learningDateWindowBeanCallbackBean, _year);
        studyManageDateDialog.show();
    }

    /**
     * 后一周，后一月，后一年
     */
    private void toNextDate() {
        // Week step: takes the last day of the current range, moves one day forward and asks for
        // the week containing that day, so a yyyyMMdd-yyyyMMdd range advances by one full week.
        if ("week".equals(dateType)) {
            //下周
            String time = date.split("-")[1];
            String preOrNextDay = TimeUtil.getPreOrNextDay(time, "yyyyMMdd", "yyyy-MM-dd", true);
            date = TimeUtil.getFirstAndLastOfWeek(preOrNextDay, true);
            // hideRight gets true once the new range equals the current week, which stops further
            // forward steps; month and year below follow the same idea.
            binding.learningView.hideRight(date.equals(_curWeek));

        } else if ("month".equals(dateType)) {
            //下月
            date = TimeUtil.getPreOrNextMonth(date, "yyyyMM", "yyyyMM", true);
            // _curMonth is yyyy-MM while date is yyyyMM, so the dash is removed before comparing.
            binding.learningView.hideRight(date.equals(_curMonth.replace("-", "")));
        } else if ("year".equals(dateType)) {
            date = TimeUtil.getPreOrNextYear(date, "yyyy", "yyyy", true);
            binding.learningView.hideRight(date.equals(_curYear));
        }
        MLog.e(" toNextDate = " + date + " _curYear = " + _curYear + " _curWeek = " + _curWeek +
                " _curMonth = " + _curMonth);
        showLoading();
        initData22(null);
    }

    /**
     * 前一周，前一月，前一年
     */
    private void toPreviousDate() {
        if ("week".equals(dateType)) {
            //上周
            String sourceDate = date.split("-")[0];
            String preOrNextDay = TimeUtil.getPreOrNextDay(sourceDate, "yyyyMMdd", "yyyy-MM-dd", false);
            date = TimeUtil.getFirstAndLastOfWeek(preOrNextDay, true);

        } else if ("month".equals(dateType)) {
            //上月
            date = TimeUtil.getPreOrNextMonth(date, "yyyyMM", "yyyyMM", false);

        } else if ("year".equals(dateType)) {
            date = TimeUtil.getPreOrNextYear(date, "yyyy", "yyyy", false);

        }
        // Any backward step leaves a later period to return to, so the forward arrow is shown
        // again.
        binding.learningView.hideRight(false);
        MLog.e(" toPreviousDate = " + date);

        showLoading();
        initData22(null);
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tvToWeek, R.id.tvToMonth, R.id.tvToYear, R.id.tvToAll})
    public void onClick(View view) {
        // Each tab resets dateType and date to the current period, in the format toNextDate and
        // toPreviousDate expect, then changceDate reloads.
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tvToWeek:
                dateType = "week";
                date = TimeUtil.getFirstAndLastOfWeek(TimeUtil.getNowDateShort(), true);
                changceDate(view.getId());
                break;
            case R.id.tvToMonth:
                dateType = "month";
                // The short date is trimmed to yyyy-MM and then stripped to yyyyMM.
                date = TimeUtil.getNowDateShort().substring(0, 7).replaceAll("-", "");
                changceDate(view.getId());
                break;
            case R.id.tvToYear:
                dateType = "year";
                date = TimeUtil.getNowDateShort().substring(0, 4);
                changceDate(view.getId());
                break;
            case R.id.tvToAll:
                dateType = "all";
                // The all tab sends an empty date, so getDateWindowData uses the current year.
                date = "";
                changceDate(view.getId());
                break;
            default:
                break;
        }
    }

    /**
     * 切换时间
     */
    private void changceDate(int viewId) {

        // Highlights the tab whose id matches and resets every other one, so only the clicked tab
        // looks selected.
        for (int i = 0; i < tabViews.size(); i++) {
            if (viewId == tabViews.get(i).getId()) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.zhi20_v2_color_4567EB));
                tabViews.get(i).setBackgroundResource(R.mipmap.img_sale_sum_tab_bg);
            } else {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.zhi20_v2_color_1E223B));
                tabViews.get(i).setBackgroundResource(R.color.white);
            }
        }
        // Every tab starts at the current period, so there is nothing ahead and the forward arrow
        // is hidden.
        binding.learningView.hideRight(true);
        // Period navigation and the analysis view are switched off for the all tab.
        binding.learningView.setShowState(viewId != R.id.tvToAll);
        binding.learningAnalysisView.setShowState(viewId != R.id.tvToAll);
        showLoading();
        initData22(null);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Every reload goes through here and sends whatever dateType and date currently hold.
        learningManagerModel.getLearningManagerRankData(dateType, date);
    }
}
