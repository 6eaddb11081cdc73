/*
 * Shows the yearly purchase and delivery targets plus a per-month target list, and lets the user
 * switch the year. initView2 binds the header and starts loading through initData22, which sets
 * selYear to the current year and asks KpiTargetModel for the year list and that year's detail.
 * initEvent observes the model's LiveData. The years response fills yearList, which the year
 * picker needs, and the detail response goes through setData into the header fields and the
 * adapter. Picking a year or pulling to refresh requests the detail of selYear again.
 */
package com.business.zhi20.v2.workbench.kpi_targets;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityKpiTargetsBinding;
import com.business.zhi20.v2.model.KpiTargetModel;
import com.business.zhi20.v2.workbench.kpi_targets.adapter.KpiTargetsListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.SingletonWheelNewDialog;
import com.example.commonlib.httplib.bean.beanresponse.KpiYearsBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class KpiTargetsActivity extends BaseActivity {

    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.tv_title)
    TextView tvtTitle;

    private KpiTargetsListAdapter listAdapter;
    private KpiTargetModel kpiTargetModel;

    /**
     * Year whose detail is shown. It is set to the current year in initData22, replaced by the
     * picker's choice, then passed to getYearDetail and to the adapter.
     */
    private String selYear;

    private ActivityKpiTargetsBinding binding;


    /**
     * Stays empty until the years response arrives, and while it is empty, tapping the year label
     * does nothing.
     */
    private List<String> yearList = new ArrayList<>();


    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, KpiTargetsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Uses the binding from initLayout and the ButterKnife fields, so both must be in place
        // before this runs.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(this);
        viewStatusBar.setVisibility(View.VISIBLE);
        tvtTitle.setText("业绩目标");
        // The header starts with the current year, matching the selYear that initData22 sets just
        // afterwards.
        binding.tvYearKpiTargets.setText(String.format("%s 年度业绩目标", TimeUtil.getNowYear()));
        binding.zhi20TypeLayout.showContent();
        kpiTargetModel = ViewModelProviders.of(this).get(KpiTargetModel.class);
        // Starts with no rows; setData fills it once the detail response arrives.
        listAdapter = new KpiTargetsListAdapter(null);
        binding.rvList.setAdapter(listAdapter);
        initData22(null);
    }


    /**
     * 设置当前数据参数
     */
    private void setData(KpiYearsBean yearsBean) {

        //复投目标回显
        binding.tvReissueTargetsVal.setText(yearsBean.yearTarget.purchase.target);
        //复投目标已完成
        binding.tvCompletedVal.setText(yearsBean.yearTarget.purchase.finished);
        //当前复投进度
        binding.tvNowProgressVal.setText(yearsBean.yearTarget.purchase.percent + "%");
        // Percent must be a plain integer string for Integer.parseInt. Above 100, e.g. "120", the
        // percent text turns INVISIBLE but keeps its space, the complete icon shows, and the tip
        // switches to the over-achieved label. At "100" or below, the percent stays visible and
        // the icon is GONE.
        binding.tvNowProgressVal.setVisibility(Integer.parseInt(yearsBean.yearTarget.purchase.percent) > 100 ? View.INVISIBLE : View.VISIBLE);
        //超额完成
        binding.ivComplete1.setVisibility(Integer.parseInt(yearsBean.yearTarget.purchase.percent) > 100 ? View.VISIBLE : View.GONE);
        binding.tvTips.setText(Integer.parseInt(yearsBean.yearTarget.purchase.percent) > 100 ? "超额完成" : "当前进度");


        //销售目标回显
        binding.tvSellTargetsVal.setText(yearsBean.yearTarget.delivery.target);
        //销售目标已完成
        binding.tvCompletedVal2.setText(yearsBean.yearTarget.delivery.finished);
        //当前销售进度
        binding.tvNowProgressVal2.setText(yearsBean.yearTarget.delivery.percent + "%");
        // Same percent rule as the purchase block, applied to the delivery percent.
        binding.tvNowProgressVal2.setVisibility(Integer.parseInt(yearsBean.yearTarget.delivery.percent) > 100 ? View.INVISIBLE : View.VISIBLE);
        binding.ivComplete2.setVisibility(Integer.parseInt(yearsBean.yearTarget.delivery.percent) > 100 ? View.VISIBLE : View.GONE);
        binding.tvTips2.setText(Integer.parseInt(yearsBean.yearTarget.delivery.percent) > 100 ? "超额完成" : "当前进度");

        // The year is set before the new data so that each row bound by setNewData reads the
        // selected year, not the previous one.
        listAdapter.setYear(selYear);
        listAdapter.setNewData(yearsBean.monthTargets);
    }

    @OnClick({R.id.iv_back, R.id.tvYearKpiTargets})
    public void onClick(View view) {
        // Clicks that ButtonUtil flags as a fast repeat are dropped before any branch runs.
        if (ButtonUtil.isFastDoubleClick500()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.tvYearKpiTargets: {
                if (yearList.size() == 0) {
                    return;
                }
                showTimeDialog(yearList);
            }
            break;
            default:
                break;
        }

    }

    /**
     * Builds a fresh wheel picker on each call; the chosen string becomes selYear and its detail
     * is requested at once.
     */
    private void showTimeDialog(List<String> list) {
        SingletonWheelNewDialog singletonWheelDialog = new SingletonWheelNewDialog(this.activity, list);
        singletonWheelDialog.showTitle("选择查看年度");
        singletonWheelDialog.setSelectSexListener(new SingletonWheelNewDialog.OnSelectSexListener() {
            @Override
            public void onSelectSex(String timeStr) {
                // The label and selYear change as soon as a year is picked, before the request
                // answers. The detail and error observers hide the loading indicator.
                showLoading();
                binding.tvYearKpiTargets.setText(String.format("%s 年度业绩目标", timeStr));
                selYear = timeStr;
                kpiTargetModel.getYearDetail(selYear);
                singletonWheelDialog.dismiss();
            }
        });
        singletonWheelDialog.show();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        hideLoading();
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view,
                                       @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets no top gap and every later row gets 8dp converted to pixels,
                // so the spacing falls only between rows.
                outRect.top = Util.dip2px(parent.getChildAdapterPosition(view) == 0 ? 0.0F : 8.0F);
            }
        });
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads only the detail for selYear, not the year list. The spinner
                // closes after 200 ms whatever the request returns.
                kpiTargetModel.getYearDetail(selYear);
                binding.smartRefreshLayout.finishRefresh(200);
            }
        });

        kpiTargetModel.respReq.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<KpiYearsBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<KpiYearsBean> requestBody) {
                KpiYearsBean yearsBean = requestBody.getBody();
                // Replacing the list lets the picker open on the next tap of the year label.
                yearList = yearsBean.years;
            }
        });

        kpiTargetModel.respReqDetail.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<KpiYearsBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<KpiYearsBean> requestBody) {
                KpiYearsBean yearsBean = requestBody.getBody();
                // Fills the header and list from the body, then shows the content and hides the
                // loading indicator raised by the picker.
                setData(yearsBean);
                binding.zhi20TypeLayout.showContent();
                hideLoading();
            }
        });

        kpiTargetModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                // A failed request shows its message as a toast and hides loading; the values
                // already on screen stay as they were.
                ToastUtil.toast(e.getMsg());
                hideLoading();
            }
        });
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // The detail request does not wait for the year list; each answer arrives through its own
        // LiveData.
        selYear = TimeUtil.getNowYear();
        kpiTargetModel.getYears();
        kpiTargetModel.getYearDetail(selYear);
    }


    @Override
    protected void initLayout() {
        // Creates the binding and sets it as the content view; every binding field used elsewhere
        // depends on this having run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kpi_targets);
    }
}
