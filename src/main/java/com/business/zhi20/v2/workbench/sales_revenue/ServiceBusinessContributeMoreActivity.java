/*
 * Shows a paged ranking list that openActivity launches, where the "kindUI" extra picks either a
 * contribution ranking (11) or a returns list (any other value). initView2 reads the extras, fills
 * the header through setData and ties the view model's success and error LiveData to the adapter
 * and refresh layout, then calls autoRefresh. initEvent's refresh and load-more listeners set the
 * shared page counter and request the matching data. A first page replaces the list and later
 * pages append to it. A failed load-more rolls the page back, and a MemberRemarkEventBean on the
 * EventBus reloads from page 1.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.SalesMoreListModel;
import com.business.zhi20.v2.workbench.sales_revenue.adapter.ServiceBusinessListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.MemberRemarkEventBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;
import com.example.commonlib.httplib.utils.DateUtil;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceBusinessContributeMoreActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_Name)
    TextView tvName;

    @BindView(R.id.tvMoney2)
    TextView leftTv;
    @BindView(R.id.tvService)
    TextView tvSub;
    @BindView(R.id.tvMoney)
    TextView rightTV;
    @BindView(R.id.rvList)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String dateType;
    private String date;
    private String type;
    /**
     * Value 11 selects sales-ranking requests and opens transaction records on tap; any other
     * value selects return data and return records.
     */
    private int kind_ui;
    /**
     * One-based page number shared by the listeners and observers; the success observer uses it to
     * decide between replacing and appending rows.
     */
    private int page = 1;

    /**
     * Installs a full-height, screen-wide PageStatusView as the adapter's empty placeholder; it is
     * called only when the first page comes back empty.
     */
    private void addEmptyView(BaseQuickAdapter adapter) {
        PageStatusView emptyView = new PageStatusView(activity);
        emptyView.showStatusPage(2);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(Util.getScreenWidth(activity), ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    SalesMoreListModel viewModel;
    ServiceBusinessListAdapter adapter;

    /**
     * The bundle keys here must match those read in initView2; note that kind_ui travels under
     * "kindUI".
     */
    public static void openActivity(Context context, boolean isShowTwo, String dateType, String date, String type, int kind_ui) {
        Intent intent = new Intent(context, ServiceBusinessContributeMoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dateType", dateType);
        bundle.putString("date", date);
        bundle.putString("type", type);
        bundle.putInt("kindUI", kind_ui);
        bundle.putBoolean("isShowTwo", isShowTwo);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it has already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        boolean gradeOneType = false;
        if (getIntent().getExtras() != null) {
            dateType = getIntent().getExtras().getString("dateType");
            date = getIntent().getExtras().getString("date");
            type = getIntent().getExtras().getString("type");
            // When the extra is missing, the screen falls back to the ranking mode (11).
            kind_ui = getIntent().getExtras().getInt("kindUI", 11);
            gradeOneType = getIntent().getExtras().getBoolean("isShowTwo");

        }
        viewModel = ViewModelProviders.of(this).get(SalesMoreListModel.class);
        adapter = new ServiceBusinessListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // This must run after the adapter is created, because setData calls adapter.setShow.
        setData(gradeOneType, kind_ui, dateType, date, type);

        viewModel.respReqRankData.getSuccessLiveData().observe(this, saleRevenueBeanDefaultResponse -> {
            List<SaleRevenueBean> saleRevenueBeans = saleRevenueBeanDefaultResponse.getBody().data;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A first page clears any earlier no-more-data state so load-more works again; if it
            // is empty, load-more is disabled and the empty view is shown.
            if (page == 1) {
                refreshLayout.setNoMoreData(false);
                if (saleRevenueBeans.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    addEmptyView(adapter);
                }
                adapter.setNewData(saleRevenueBeans);
            } else {
                // An empty later page ends load-more; page stays advanced, but no further
                // load-more is issued.
                if (saleRevenueBeans.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.addData(saleRevenueBeans);
            }


        });

        // When page is above 1, the failure came from a load-more, so page is decremented and the
        // next load-more asks for the same page again; for example, a failure on 3 rolls back to
        // 2, and the next load-more retries 3.
        viewModel.errorLiveData.getErrorLiveData().observe(this, loadDataException -> {
            hideLoading();
            if (page > 1) {
                refreshLayout.finishLoadMore();
                page--;
            } else {
                refreshLayout.finishRefresh();
            }
            showError(loadDataException.getMsg());
        });

        refreshLayout.autoRefresh();

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page, and the results then replace the
                // list.
                page = 1;
                if (kind_ui == 11)
                    viewModel.getSaleRankData(dateType, date, type, page);
                else
                    viewModel.getReturnData(dateType, date, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request; the error observer undoes this if
                // the request fails.
                page++;
                if (kind_ui == 11)
                    viewModel.getSaleRankData(dateType, date, type, page);
                else
                    viewModel.getReturnData(dateType, date, page);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Taps that ButtonUtil reports as fast repeats are ignored.
                if (ButtonUtil.isFastDoubleClick500())
                    return;
                // The row data comes from the activity's adapter field, not the listener's
                // adapter1 parameter.
                if (kind_ui == 11) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dateType", dateType);
                    bundle.putString("date", date);
                    bundle.putString("type", type);
                    // Earnings and income are passed as strings, together with the tapped row's
                    // user id and level.
                    bundle.putString("total_user_earnings", String.valueOf(adapter.getData().get(position).earnings));
                    bundle.putString("total_user_income", String.valueOf(adapter.getData().get(position).income));
                    bundle.putString("userId", adapter.getData().get(position).user_id);
                    bundle.putInt("user_level_type", adapter.getData().get(position).user_level_type);
                    TransactionRecordsActivity.openActivity(activity, bundle);
                } else {
                    //退货记录
                    ReturnRecordsActivity.openActivity(activity, dateType, date, adapter.getData().get(position).user_id, adapter.getData().get(position).user_level_type);
                }
            }
        });

    }

    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        // The id is compared with commonlib's rlt_back, which is the id that the generated binding
        // attaches this handler to.
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }


    /**
     * Runs on the main thread; autoRefresh fires the refresh listener, which resets to page 1. The
     * null check skips the call when the layout is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadLoad(MemberRemarkEventBean event) {

        if (refreshLayout != null)
            refreshLayout.autoRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView2 so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_service_business_contribute_more);
    }

    /**
     * @param dateType 类型 day/month/year
     * @param date     时间
     */
    public void setData(boolean isShowTwo, int kind_ui, String dateType, String date, String type) {
        // "今日" is the label used for "day" and for any dateType not handled below.
        String time = "今日";
        // An exception here, such as a month date with no "-", is only logged, and the label keeps
        // whatever value it had reached.
        try {
            switch (dateType) {
                case "year":
                    String year = date;
                    // The first four characters of the current short date are taken as the year; a
                    // matching year shows "今年", and any other year shows that year followed by 年.
                    String nowYear = TimeUtil.getNowDateShort().substring(0, 4);
                    if (year.equals(nowYear)) {
                        time = "今年";
                    } else {
                        time = String.format("%s年", year);
                    }
                    break;
                case "month":
                    String mont = date;
                    // The first seven characters are compared as the current year-month.
                    String mNowYear = TimeUtil.getNowDateShort().substring(0, 7);
                    if (date.equals(mNowYear)) {
                        time = "本月";
                    } else {
                        String m = mont.split("-")[1];
                        time = String.format("%s月", m);
                        // Only a leading zero is dropped: "05" becomes "5月", while "10" stays
                        // "10月" because it does not start with 0.
                        if (m.indexOf("0") == 0) {
                            time = String.format("%s月", m.replaceAll("0", ""));
                        }

                    }

                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The short label and the mode are passed to the adapter so the rows can use them.
        adapter.setShow(true, isShowTwo, time, kind_ui);
        String timeStr = "";
        // A type of "distribution" gives the service-provider title and column; any other type
        // gives member labels. isShowTwo shows the left money column and changes the right header
        // to earnings.
        if (kind_ui == 11) {
            mTvTitle.setText("distribution".equals(type) ? "服务商贡献榜" : "会员贡献榜");
            tvSub.setText("distribution".equals(type) ? "服务商" : "会员");
            leftTv.setVisibility(isShowTwo ? View.VISIBLE : View.GONE);
            rightTV.setText(isShowTwo ? "收益(元)" : "支付金额(元)");
        } else {
            mTvTitle.setText("服务商退货");
            tvSub.setText("服务商");
            leftTv.setVisibility(View.GONE);
            rightTV.setText("退货金额(元)");
        }
        // A dateType other than year, month or day leaves the subtitle empty.
        switch (dateType) {
            case "year":
                timeStr = date + "年";
                break;
            case "month":
                timeStr = DateUtil.getNewDateString(date, "yyyy-MM", "yyyy年MM月");
                break;
            case "day":
                timeStr = DateUtil.getNewDateString(date, "yyyy-MM-dd", "yyyy年MM月dd日");
                break;
        }
        tvName.setText(timeStr);
    }
}
