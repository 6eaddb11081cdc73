/*
 * Shows a paged, refreshable list of income or profit records, headed by a summary amount. The
 * intent extras "type" and "isProfit" set the title and the summary label and choose which
 * endpoint requestData calls. requestData builds a Flowable for the current page, and resultData
 * subscribes to it, flattens the nested groups into list and hands the sum to the adapter.
 * Pull-to-refresh resets page to 1, while load-more raises it, and a page-1 response replaces list
 * instead of adding to it. The status page covers the list until a load succeeds, and its button
 * retries the request.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.adapter.DistributionIncomeAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.DistributionIncomeBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销收益&收入
 */
public class DistributionIncomeActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener, PageStatusView.BtnOnClickListener {


    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_dis_income)
    RecyclerView recyclerDisIncome;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;

    /**
     * "type" defaults to -1 when it is absent; with isProfit it selects the title, the label and
     * the endpoint.
     */
    private int type;
    private DistributionIncomeAdapter incomeAdapter;
    private boolean isProfit;

    /**
     * The adapter shares this list, so after changing it the code calls notifyDataSetChanged.
     */
    private List<DistributionIncomeBean.DataBeanXX.ListBeanX.DataBean.ListBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Rebuilt by requestData on every call, so resultData always subscribes with the current page
     * and type.
     */
    private Flowable<DistributionIncomeBean> distribution;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private long money = 0;
    private String shouTypeTitle = "";

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_distribution_income);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The list stays hidden behind the status page until a successful response swaps the two.
        pageStatusView.showStatusPage(4);
        pageStatusView.setBtnOnClickListener(this);
        smartRefresh.setVisibility(View.GONE);

        tvTitle.setText(getString(R.string.zhi20_v2_name_z_41));

        incomeAdapter = new DistributionIncomeAdapter(list, this);
        incomeAdapter.setOnItemClickListener(this);
        recyclerDisIncome.setLayoutManager(new LinearLayoutManager(this));
        recyclerDisIncome.setAdapter(incomeAdapter);

        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", -1);
            isProfit = intent.getBooleanExtra("isProfit", false);

            if (isProfit) {
                if (type == 4) {
                    tvTitle.setText("分销收益");
                    shouTypeTitle = "目前分销收益额";
                } else if (type == 1) {
                    tvTitle.setText("零售收益");
                    shouTypeTitle = "目前零售收益额";
                }
            } else {
                if (type == 4) {
                    tvTitle.setText(getString(R.string.zhi20_v2_name_z_41));
                    shouTypeTitle = "目前分销收入额";
                } else if (type == 1) {
                    tvTitle.setText(getString(R.string.zhi20_v2_name_z_42));
                    shouTypeTitle = "目前零售收入额";
                } else if (type == 10) {
                    tvTitle.setText(getString(R.string.zhi20_v2_name_z_43));
                    shouTypeTitle = "目前零售佣金额";
                }
            }
            // money is still 0 here; the sum from the first response replaces it.
            incomeAdapter.setMoney(money);
            incomeAdapter.setProfit(isProfit);

            // No request is made when there is no intent.
            requestData();
        }
    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        // Profit mode calls getProfitEarnings for any type. Otherwise types 1 and 4 use
        // getDistribution, and every other type, including the default -1, uses
        // getearningsCommission without a type.
        if (isProfit) {
            distribution = RetrofitManager.build(this).getProfitEarnings(type, page);
        } else {
            switch (type) {
                case 1://零售
                case 4://分销商
                    //TYPE=4  分销 1零售
                    distribution = RetrofitManager.build(this).getDistribution(type, page);
                    break;
                default:
                    //获取收入
                    distribution = RetrofitManager.build(this).getearningsCommission(page);
                    break;
            }
        }
        resultData();
    }

    @Override
    public void onItemClick(int position, View v) {
        startActivity(new Intent(this, BillingDetailsActivity.class).putExtra("id", list.get(position).getId()));
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void btnClick(View view, int status) {
        requestData();
    }

    /**
     * 请求网络
     */
    @SuppressLint("CheckResult")
    private void resultData() {
        compositeDisposable.add(distribution.compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<DistributionIncomeBean>() {
                    @Override
                    public void accept(DistributionIncomeBean distributionIncomeBean) throws Exception {
                        // Page 1 means a first load or a refresh, so the old rows are dropped
                        // before the new ones are added.
                        if (page == 1) {
                            list.clear();
                        }
                        if (distributionIncomeBean.isStatus()) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();

                            // The response groups its items, and each group's list is appended in
                            // order, so groups of 3 and 2 items add 5 rows.
                            List<DistributionIncomeBean.DataBeanXX.ListBeanX.DataBean> data = distributionIncomeBean.getData().getList().getData();
                            for (int i = 0; i < data.size(); i++) {
                                list.addAll(data.get(i).getList());
                            }

                            // The summary amount comes from the response's sum and the label
                            // chosen in initView2, and both are refreshed on each successful page.
                            incomeAdapter.setMoney(distributionIncomeBean.getData().getData().getSum());
                            incomeAdapter.setShouyiType(shouTypeTitle);
                            incomeAdapter.notifyDataSetChanged();

                            smartRefresh.setVisibility(View.VISIBLE);
                            pageStatusView.hideStatusPage();
                        } else {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                            // A false status hides the list behind status page 1 and shows the
                            // server message, and both loading indicators are stopped first.
                            pageStatusView.showStatusPage(1);
                            smartRefresh.setVisibility(View.GONE);
                            showError(distributionIncomeBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request error gets the same status page and hidden list, with a
                        // message built from the throwable.
                        pageStatusView.showStatusPage(1);
                        smartRefresh.setVisibility(View.GONE);

                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), DistributionIncomeActivity.this));
                    }
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Loads the next page, and its response is appended to list.
        page = page + 1;
        requestData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 makes the response replace list.
        page = 1;
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Disposing ends any pending request, so its callbacks no longer update this screen's
        // views.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.rlt_back, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }
}
