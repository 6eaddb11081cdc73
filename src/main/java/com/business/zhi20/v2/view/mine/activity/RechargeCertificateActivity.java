/*
 * Shows a paged list of certificate pictures loaded through getAgencyPicList, with pull-to-refresh
 * and load-more. The page field is the shared cursor. Refresh, the status page's retry button and
 * a successful return from the detail screen all reset it to 1, and load-more increments it.
 * initCredentialsData reads it both for the request and to decide whether to replace or append
 * listData. The adapter holds the same list object, so every change to listData followed by
 * notifyDataSetChanged is what updates the rows. Tapping a row opens ViewCredentialsActivity with
 * request code 103, and an OK result for that code reloads from page 1.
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
import com.business.zhi20.v2.view.mine.adapter.RechargeCertificateAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AgencyPicListInfo;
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

public class RechargeCertificateActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener
        , OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_recharge_certificate)
    RecyclerView recyclerRechargeCertificate;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private RechargeCertificateAdapter certificateAdapter;

    private CommonAlertDialog commonAlertDialog;
    /**
     * Owned here and handed to the adapter by reference in initView2, so it must be cleared and
     * filled in place rather than reassigned.
     */
    private List<AgencyPicListInfo.DataBean> listData = new ArrayList<>();
    /**
     * One-based page number sent with every request; it changes before the request starts, not
     * after the response.
     */
    private int page = 1;

    @BindView(R.id.page_status)
    PageStatusView pageStatusView;

    /**
     * Requests the current page on a background scheduler and handles the result on the scheduler
     * chosen by rxSchedulerHelper. On success it updates listData and the view visibility. On
     * error it shows the error status page. Either way it ends both refresh and load-more
     * indicators.
     */
    @SuppressLint("CheckResult")
    private void initCredentialsData() {
        RetrofitManager.build(this)
                .getAgencyPicList(page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AgencyPicListInfo>() {
                    @Override
                    public void accept(AgencyPicListInfo agencyPicListInfo) throws Exception {
                        if (agencyPicListInfo.isStatus()) {
                            // Only the first page clears the list, so a refresh replaces the rows
                            // while later pages append to them.
                            if (page == 1) {
                                listData.clear();
                            }
                            listData.addAll(agencyPicListInfo.getData());
                            // Empty state is decided only on page 1. For example, an empty page 1
                            // hides the list and shows status page 2, while an empty page 3 leaves
                            // the earlier rows visible.
                            if (page == 1 && listData.size() == 0) {
                                smartRefresh.setVisibility(View.GONE);
                                pageStatusView.showStatusPage(2);
                            } else {
                                smartRefresh.setVisibility(View.VISIBLE);
                                pageStatusView.hideStatusPage();
                            }
                            certificateAdapter.notifyDataSetChanged();
                        }else if (page == 1) {
                            smartRefresh.setVisibility(View.GONE);
                            pageStatusView.showStatusPage(2);
                        }
                        // Both indicators are stopped because the request may have started from
                        // either gesture, or from neither, such as the retry button or the first
                        // load.
                        smartRefresh.finishRefresh(true);
                        smartRefresh.finishLoadMore(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartRefresh.finishRefresh(true);
                        smartRefresh.finishLoadMore(true);
                        smartRefresh.setVisibility(View.GONE);
                        pageStatusView.showStatusPage(1);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RechargeCertificateActivity.this));
                    }
                });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_recharge_certificate);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(R.string.zhi20_v2_name_z_50);

        certificateAdapter = new RechargeCertificateAdapter(this, listData);
        certificateAdapter.setOnClickListener(this);
        recyclerRechargeCertificate.setLayoutManager(new LinearLayoutManager(this));
        recyclerRechargeCertificate.setAdapter(certificateAdapter);
        smartRefresh.setOnLoadMoreListener(this);
        smartRefresh.setOnRefreshListener(this);


        // The list stays hidden behind status page 4 until the first response decides between the
        // list and an empty or error page.
        smartRefresh.setVisibility(View.GONE);
        pageStatusView.showStatusPage(4);

        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View v, int type) {
                // Retry always restarts from the first page so the old rows get cleared.
                page = 1;
                initCredentialsData();
            }
        });

        initCredentialsData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request code used in onItemClickListener, so only a result from that detail
        // screen triggers the reload.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            page = 1;
            initCredentialsData();
        }
    }

    @OnClick({com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickListener(int postion, View view) {
        // The position indexes listData directly, and a null entry is ignored.
        AgencyPicListInfo.DataBean picInfo = listData.get(postion);
        if (picInfo == null) {
            return;
        }
        int status = picInfo.getCheck();

        // Check values 0, 1 and 2 open the detail screen; any other value only shows a toast. The
        // same value is sent under both "toptitle" and "check".
        if (status == 0 || status == 2 || status == 1) {
            String imgUrl = picInfo.getFile();
            // A missing file becomes an empty string, so the detail screen always receives a
            // String extra.
            if (imgUrl == null) {
                imgUrl = "";
            }
            Intent intent = new Intent(this, ViewCredentialsActivity.class);
            intent.putExtra("update", true);
            intent.putExtra("toptitle", status);
            intent.putExtra("id", picInfo.getId());
            intent.putExtra("check", status);
            intent.putExtra("imgUrl", imgUrl);
            startActivityForResult(intent, 103);
        } else {
            Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_z_51));
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The cursor moves forward before the request, so the response is treated as a later page
        // and appended.
        page++;
        initCredentialsData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        initCredentialsData();
    }
}
