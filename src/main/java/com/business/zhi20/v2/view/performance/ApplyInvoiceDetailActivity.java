/*
 * Shows one invoice application in detail. The id passed to launch is read back in initData22, and
 * each pull-to-refresh asks ApplyInvoiceDetailModel for that application. A successful reply stops
 * the refresh spinner and rebuilds the page through setUI, which fills the status header and
 * replaces the content column with four section views and a bottom spacer. An error stops the
 * spinner and shows the message, leaving earlier content as it was. The screen stays registered on
 * EventBus from initData22 until onDestroy, so an InvoiceApplyEventBean with isUpdate set starts a
 * new refresh and reload.
 */
package com.business.zhi20.v2.view.performance;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ApplyInvoiceDetailModel;
import com.business.zhi20.v2.view.performance.customView.InvoiceConfirmInformationView;
import com.business.zhi20.v2.view.performance.customView.InvoiceDetailSubmitView;
import com.business.zhi20.v2.view.performance.customView.InvoiceDetailTopView;
import com.business.zhi20.v2.view.performance.customView.InvoicePaymentCollectionInformationView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.InvoiceApplyEventBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyInvoiceDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //顶部状态
    @BindView(R.id.apply_status_Layout)
    LinearLayout apply_status_Layout;
    @BindView(R.id.apply_status_text)
    TextView apply_status_text;
    @BindView(R.id.apply_status_time)
    TextView apply_status_time;
    @BindView(R.id.apply_status_img)
    ImageView apply_status_img;

    @BindView(R.id.steps_contentLayout)
    LinearLayout contentLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Starts the detail screen for one application. The id travels as the "listId" extra, the same
     * key initData22 reads, so both places must change together.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, ApplyInvoiceDetailActivity.class);
        intent.putExtra("listId", id);
        context.startActivity(intent);
    }

    /**
     * ViewModel scoped to this activity and fetched in initData22; its success and error LiveData
     * drive everything shown on the page.
     */
    ApplyInvoiceDetailModel applyDetailModel;

    @Override
    protected void initData22(Bundle savedInstanceState) {
        // Registration is guarded because EventBus rejects registering the same subscriber twice;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The status header stays hidden until the first successful load, when setUI makes it
        // visible.
        apply_status_Layout.setVisibility(View.GONE);
        mTvTitle.setText("开票申请详情");
        refreshLayout.setEnableLoadMore(false);
        String listId = getIntent().getStringExtra("listId");
        applyDetailModel = ViewModelProviders.of(this).get(ApplyInvoiceDetailModel.class);
        // Nothing here requests data directly. The load comes from the refresh listener attached
        // below, which calls getInvoiceApplyDetail with listId.
        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                applyDetailModel.getInvoiceApplyDetail(listId);
            }
        });

        applyDetailModel.applyDetail.getSuccessLiveData().observe(this, commonGson -> {
            refreshLayout.finishRefresh();
            setUI(commonGson.getBody());
        });


        // A failed load only ends the spinner and shows the message; the header and sections from
        // an earlier success stay on screen.
        applyDetailModel.errorLiveData.getErrorLiveData().observe(this,e->{
            refreshLayout.finishRefresh();
            showError(e.getMsg());
        });


    }


    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rlt_back) {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData22, so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_invoice_apply_detail);
    }

    /**
     * Rebuilds the whole page from one reply, so it is called again on every successful refresh.
     */
    public void setUI(InvoiceApplyDetailBean detailBean) {
        apply_status_Layout.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated refreshes from stacking a second copy of every section
        // under the first.
        contentLayout.removeAllViews();
        //头部标题
        apply_status_text.setText(detailBean.getAudit_status_text());
        apply_status_time.setText("时间："+detailBean.getAudit_time_text());
        int auditStatus = detailBean.getAudit_status();
        // Status 0 and 2 show the waiting icon and 4 shows the refund icon. Any other value, for
        // example 1 or 3, falls to default and shows the completed icon. The default label sits
        // before case 4, but Java still matches 4 to its own case.
        switch (auditStatus){
            case 0:
            case 2:
                apply_status_img.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                break;
            default:
                apply_status_img.setImageResource(R.mipmap.zhi_v2_order_complete);
                break;
            case 4:
                apply_status_img.setImageResource(R.mipmap.invoice_icon_refund);
                break;
        }


        //开票主体信息
        InvoiceDetailTopView revokeClassView = new InvoiceDetailTopView(activity);
        revokeClassView.setDetailData(detailBean);
        contentLayout.addView(revokeClassView);

        //开票确认信息
        InvoiceConfirmInformationView confirmInformationView = new InvoiceConfirmInformationView(activity);
        confirmInformationView.setDetailData(detailBean);
        contentLayout.addView(confirmInformationView);
        //收款信息
        InvoicePaymentCollectionInformationView paymentInformationView = new InvoicePaymentCollectionInformationView(activity);
        paymentInformationView.setInvoiceDetailData(detailBean);
        contentLayout.addView(paymentInformationView);

        //提交信息
        InvoiceDetailSubmitView detailSubmitView = new InvoiceDetailSubmitView(activity);
        detailSubmitView.setDetailData(detailBean);
        contentLayout.addView(detailSubmitView);

        //在最底部的空白占位------------------------------------------------------
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(24)));
        contentLayout.addView(view);
    }


    /**
     * Runs on the main thread so it can touch views. A null event is ignored, and only isUpdate
     * true triggers autoRefresh, which goes through the refresh listener and fetches listId again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(InvoiceApplyEventBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isUpdate) {
            refreshLayout.autoRefresh();
        }
    }

}
