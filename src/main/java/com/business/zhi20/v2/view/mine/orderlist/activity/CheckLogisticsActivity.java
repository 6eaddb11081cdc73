/*
 * Shows the shipment tracking for one order. initView2 reads the order id from the launching
 * intent and sets up the list. initData22 requests the logistics data and hands it to the adapter,
 * and the multiple-type layout switches between empty, content, load-error and network-error
 * pages. Only the first record is marked open, and tapping a state page's action reruns the same
 * request, so the order id must already be set whenever initData22 runs.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.adapter.CheckLogisticsAdapterNew;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CheckLogisticsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看物流
 */

public class CheckLogisticsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_logistics_information)
    TextView mTvLogisticsInformation;
    @BindView(R.id.rlv_check_logistics)
    RecyclerView mRlvCheckLogistics;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    private LinearLayoutManager linearLayoutManager;
    private CheckLogisticsAdapterNew mCheckLogisticsAdapter;
    /**
     * Replaced by the list from each successful response rather than appended to, so a retry never
     * duplicates entries.
     */
    private List<CheckLogisticsBean.DataBeanX> expressList = new ArrayList<>();
    /**
     * Read from the "order_id" intent extra; if the caller supplies none it stays null and is
     * passed as is to the request.
     */
    private String orderId;

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        RetrofitManager.build(getApplicationContext()).checkLogistics(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<CheckLogisticsBean>() {
                    @Override
                    public void accept(CheckLogisticsBean checkLogisticsBean) throws Exception {
                        // A false status means the server refused the request: the load-error page
                        // and the server's message are shown instead of the list.
                        if (checkLogisticsBean.isStatus()) {
                            expressList = checkLogisticsBean.getData();
                            // Null and empty data both count as no tracking records, so the empty
                            // page appears rather than a blank list.
                            if (expressList == null || expressList.size() == 0) {
                                typeLayout.showEmpty();
                            } else {
                                // Shows the number of records, e.g. three entries produce the text
                                // "3".
                                mTvLogisticsInformation.setText(expressList.size() + "");
                                // Marks only index 0 as open and explicitly resets every other
                                // entry, so three records end up with the flags true, false, false
                                // before the adapter receives them.
                                for (int i = 0; i < expressList.size(); i++) {
                                    if (i == 0) {
                                        expressList.get(i).setIs_open(true);
                                    } else {
                                        expressList.get(i).setIs_open(false);
                                    }
                                }
                                mCheckLogisticsAdapter.setData(expressList);
                                typeLayout.showContent();
                            }
                        } else {
                            typeLayout.showLoadError();
                            showError(checkLogisticsBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With no connection the network-error page is shown; any other exception,
                        // such as a server or parsing failure, gets the generic load-error page.
                        // In both cases a readable message is built by HttpFailResponse.
                        if (!NetWorkUtils.isNetWorkConnect(CheckLogisticsActivity.this)) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), CheckLogisticsActivity.this));
                    }
                });
    }

    @OnClick(R.id.rlt_back)
    public void OnClick(View view) {
        int id = view.getId();
        // Compared with the common library's rlt_back id, which is the id the binding attaches the
        // listener to; clicks from any other view are ignored.
        if (id == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_check_logistics_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_308));
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        // Pull-to-refresh and load-more are both turned off; reloading happens only through the
        // state layout's action.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(this);
        mCheckLogisticsAdapter = new CheckLogisticsAdapterNew(this);
        mRlvCheckLogistics.setLayoutManager(linearLayoutManager);
        mCheckLogisticsAdapter = new CheckLogisticsAdapterNew(this);
        mRlvCheckLogistics.setAdapter(mCheckLogisticsAdapter);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Every action id from the state pages triggers the same reload, because the id is never
        // inspected.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionId) {
                initData22(null);
            }
        });
    }
}
