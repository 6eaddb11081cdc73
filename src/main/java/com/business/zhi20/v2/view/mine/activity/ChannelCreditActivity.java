/*
 * Shows a pull-to-refresh, paged list of channel credit records fetched by getMarketQuDao for the
 * type passed in the intent. initView2 sets the type, the title and page 1. initData22 fetches
 * whatever page is current, replacing the list on page 1 and appending to it otherwise. onRefresh
 * resets the page to 1 and onLoadMore advances it before calling initData22 again, and the status
 * view's retry button reloads the current page. The request callbacks fill the list field, and the
 * adapter is built on that same list.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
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
import com.business.zhi20.v2.view.mine.adapter.ChannelCreditAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MaketQuDaoJiFenBean;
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

public class ChannelCreditActivity extends BaseActivity implements OnClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_channel_credit)
    RecyclerView recyclerChannel;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;
    private ChannelCreditAdapter channelCreditAdapter;
    /**
     * Rows on screen; emptied only when page 1 loads.
     */
    private List<MaketQuDaoJiFenBean.DataBeanX.DataBean> list = new ArrayList<>();
    private int type;
    /**
     * 1-based page to request. onRefresh and onLoadMore move it, and it is rolled back when a
     * later page comes back empty.
     */
    private int page;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_channel_credit);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        RetrofitManager.build(this).getMarketQuDao(type, page).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<MaketQuDaoJiFenBean>() {
            @Override
            public void accept(MaketQuDaoJiFenBean maketQuDaoJiFenBean) throws Exception {
                if (maketQuDaoJiFenBean.isStatus()) {
                    if (page == 1) {
                        /*数据会保存，先清空再添加 */
                        list.clear();
                        list.addAll(maketQuDaoJiFenBean.getData().getData());
                    } else {

                        // An empty later page means no more data, so page steps back and the next
                        // load-more asks for the same page again. For example, if page 3 comes
                        // back empty, page returns to 2 and the next load-more requests 3.
                        if (maketQuDaoJiFenBean.getData().getData() == null || maketQuDaoJiFenBean.getData().getData().size() == 0) {
                            page--;
                            Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                        } else {
                            list.addAll(maketQuDaoJiFenBean.getData().getData());
                        }
                    }
                    // Runs for both the replace and the append case. If page 1 returns no rows,
                    // the list ends up empty and status 2 shows.
                    channelCreditAdapter.notifyDataSetChanged();
                    pageStatusView.hideStatusPage();
                    if (list == null || list.size() == 0) {
                        pageStatusView.showStatusPage(2);
                    }
                } else {
                    // A rejected reply keeps the rows already shown; only the status view changes.
                    showError(maketQuDaoJiFenBean.getError_msg());
                    pageStatusView.showStatusPage(1);
                }

                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                pageStatusView.showStatusPage(1);
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ChannelCreditActivity.this));
            }
        });
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The value is -1 when the extra is missing. Any value other than 1 gets the second title
        // and is still sent unchanged in the request.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            tvTitle.setText("直属渠道积分");
        } else {
            tvTitle.setText("管理渠道积分");
        }
        page = 1;
        channelCreditAdapter = new ChannelCreditAdapter(this, list);
        recyclerChannel.setLayoutManager(new LinearLayoutManager(this));
        recyclerChannel.setAdapter(channelCreditAdapter);
        // Status 4 stays until the first reply hides or replaces it.
        pageStatusView.showStatusPage(4);

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        channelCreditAdapter.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View view, int status) {
                // Retry reloads the current page without resetting it.
                initData22(null);
            }
        });
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }

    }

    @Override
    public void onItemClickListener(int position, View view) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advanced before the request; the success path undoes this when the page comes back
        // empty.
        page++;
        initData22(null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page =1;
        initData22(null);
    }
}
