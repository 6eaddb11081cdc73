/*
 * Shows a server-fetched history list with pull-to-refresh and load-more paging. initView2 builds
 * the adapter over the shared list, hides the list behind a status page and requests the first
 * page. getData requests the current page and reacts to the response. On page 1 it replaces the
 * list, and on later pages it appends. It then switches between the list and the status view.
 * onRefresh resets the page to 1 and onLoadMore advances it, each before calling getData.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.adapter.MarketHistoricalAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MarketHistoricalBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MarketHistoricalRecordActivity extends BaseActivity implements OnClickListener, OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_Jifen_tip)
    LinearLayout tvJifenTip;
    @BindView(R.id.tv_Jifen_msg)
    TextView tv_Jifen_msg;
    @BindView(R.id.line_market_historical)
    FrameLayout lineMarketHistorical;
    @BindView(R.id.recycler_historical)
    RecyclerView recyclerHistorical;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;

    private MarketHistoricalAdapter marketHistoricalAdapter;

    /**
     * The adapter gets this same list instance, so getData mutates it in place and then calls
     * notifyDataSetChanged rather than handing over a new list.
     */
    private List<MarketHistoricalBean.DataBeanX.DataBean> list = new ArrayList<>();

    /**
     * One-based page number sent with each request; it also decides whether a response replaces or
     * extends the list.
     */
    private int page = 1;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_market_historical_record);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("历史记录");
        marketHistoricalAdapter = new MarketHistoricalAdapter(this,list);
        marketHistoricalAdapter.setOnClickListener(this);
        recyclerHistorical.setLayoutManager(new LinearLayoutManager(this));
        recyclerHistorical.setAdapter(marketHistoricalAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The list stays hidden, and the status view shows code 4, until the first response
        // decides what to display.
        smartRefreshLayout.setVisibility(View.GONE);
        pageStatusView.showStatusPage(4);
        // The status page button retries with the current page value, so after a failed refresh it
        // refetches page 1.
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View view, int code) {
                getData();
            }
        });
        getData();

    }
    @SuppressLint("CheckResult")
    public void getData(){
        // The first request argument is fixed at 1; only the second, the page, varies between
        // calls.
        RetrofitManager.build(this).getMarketHistorical(1,page)
                .compose(RxUtil.<MarketHistoricalBean>rxSchedulerHelper())
                .subscribe(new Consumer<MarketHistoricalBean>() {
                    @Override
                    public void accept(MarketHistoricalBean marketHistoricalBean) throws Exception {
                        // A response with a false status shows its error message, hides the list
                        // and shows status page 1 instead.
                        if (marketHistoricalBean.isStatus()){
                            List<MarketHistoricalBean.DataBeanX.DataBean> dataBeanX = marketHistoricalBean.getData().getList().getData();
                            // Clearing only on page 1 makes a refresh replace the rows, while
                            // later pages append; the hint text is likewise set only from the
                            // first page.
                            if (page == 1){
                                list.clear();
                                tv_Jifen_msg.setText(marketHistoricalBean.getData().getHint_msg());
                            }
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            // Only an empty first page counts as no data: it disables load-more
                            // and shows status page 2. An empty later page still keeps load-more
                            // enabled and hides the status page.
                            if (page == 1 && dataBeanX.size() == 0) {
                                smartRefreshLayout.setEnableLoadMore(false);
                                marketHistoricalAdapter.setDataNull(true);
                                pageStatusView.showStatusPage(2);
                            } else {
                                smartRefreshLayout.setEnableLoadMore(true);
                                marketHistoricalAdapter.setDataNull(false);
                                pageStatusView.hideStatusPage();
                            }
                            // getHeight returns 0 until the tip view has been laid out, so the
                            // first response may fall back to 75 dp converted to pixels for the
                            // adapter's top spacing.
                            int toptipHeight = tvJifenTip.getHeight();
                            if (0 == toptipHeight){
                                toptipHeight = Util.dip2px(MarketHistoricalRecordActivity.this,75);
                            }
                            marketHistoricalAdapter.setTopTipViewHeight(toptipHeight);
                            list.addAll(dataBeanX);
                            marketHistoricalAdapter.notifyDataSetChanged();
                        }else{
                            showError(marketHistoricalBean.getError_msg());
                            smartRefreshLayout.setVisibility(View.GONE);
                            pageStatusView.showStatusPage(1);
                        }
                        // Both indicators are finished whichever gesture started the request, so
                        // this callback need not know whether it came from refresh or load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    // A thrown request or parsing error resets the refresh indicators, hides the
                    // list and shows status page 1 with a message built by HttpFailResponse.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.setVisibility(View.GONE);
                        pageStatusView.showStatusPage(1);
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), MarketHistoricalRecordActivity.this));
                    }
                });
    }
    /**
     * Only the back view is routed here; any other view id is ignored.
     */
    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rlt_back) {
            finish();
        }
    }

    /**
     * Item clicks reported by the adapter are received but do nothing.
     */
    @Override
    public void onItemClickListener(int position, View view) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before fetching, so the response is appended after the existing
        // rows.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next response clear the list and reload the hint text.
        page = 1;
        getData();
    }


}
