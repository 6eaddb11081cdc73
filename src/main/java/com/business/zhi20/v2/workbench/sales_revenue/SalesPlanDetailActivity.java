/*
 * Shows one month's key sales plans. initView2 reads the "month" extra and asks the
 * activity-scoped SaleCalendarDetailModel to load that month's main data. When the plan view
 * reports a new month through its callback, the field is overwritten and the same load is issued
 * again. The success observer then hands each result, with the current month, to the plan view and
 * reveals the content. A single shared month field links the three steps; the back button closes
 * the screen.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.databinding.ActivitySalesPlanDetailBinding;
import com.business.zhi20.v2.model.SaleCalendarDetailModel;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarCardMainBean;
import com.example.commonlib.listener.CallBackInterface;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class SalesPlanDetailActivity extends BaseActivity{

    private ActivitySalesPlanDetailBinding binding;
    private SaleCalendarDetailModel saleCalendarDetailModel;
    private String month;

    /**
     * Puts the month under the "month" key, which initView2 reads back; no other extra is passed.
     */
    public static void openActivity(Context activity, String month) {
        Intent intent = new Intent();
        intent.putExtra("month", month);
        intent.setClass(activity, SalesPlanDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, com.business.zhi20.v2.R.layout.activity_sales_plan_detail);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // ViewModelProviders scopes the model to this activity, so the same instance and its
        // LiveData outlive configuration changes.
        saleCalendarDetailModel = ViewModelProviders.of(this).get(SaleCalendarDetailModel.class);
        binding.baseTitleLayouts.tvTitle.setText("重点营销计划");

        // This is null if the activity is started without openActivity; the value is forwarded to
        // the model unchanged.
        month = getIntent().getStringExtra("month");
        saleCalendarDetailModel.getSaleCalendarMainData(month);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        binding.vSalePlanView.setCallBackInterface(new CallBackInterface() {
            @Override
            public void callbackAny(String m) {
                // The field is updated before the request so that the success observer later
                // renders the response against this newly chosen month.
                month = m;
                saleCalendarDetailModel.getSaleCalendarMainData(month);
            }
        });

        saleCalendarDetailModel.respReqMainData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<SaleCalendarCardMainBean>>() {

            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<SaleCalendarCardMainBean> requestBody) {
                SaleCalendarCardMainBean bean = requestBody.getBody();

                // This reads the month field at delivery time, so it is always the most recently
                // requested month.
                binding.vSalePlanView.setData(bean,month);
                binding.zhi20TypeLayout.showContent();
            }
        });

    }

    /**
     * This R comes from commonlib, so rlt_back is the back button of the shared title layout.
     */
    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rlt_back) {
            finish();
        }
    }
}
