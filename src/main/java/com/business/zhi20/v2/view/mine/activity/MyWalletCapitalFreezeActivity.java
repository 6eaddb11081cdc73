/*
 * Shows the wallet's frozen-funds bill list, grouped by month, with pull-to-refresh and paged
 * loading. launch passes in a balance and a description. initView2 shows the balance, wires the
 * adapter and observes the view model's success and error data. initEvent attaches refresh,
 * load-more and retry handlers, each of which ends in listModel.getList(page). Each successful
 * page is merged into freezeMap, and setPageData rebuilds the flattened, styled list from that
 * map. Refresh and retry reset both page and freezeMap, load-more advances page, and a failed
 * later page rolls it back.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.MyWalletCapitalFreezeModel;
import com.business.zhi20.v2.view.mine.adapter.MyWalletCapitalFreezeAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.MyWalletCapitalFreezeBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 *   我的钱包  - 资金账单
 */
public class MyWalletCapitalFreezeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Description passed in by launch and shown as HTML in the freeze dialog; when it is empty or
     * missing, taps on the description do nothing.
     */
    private String dec;
    @BindView(R.id.walletList)
    RecyclerView recyclerView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(2131299138)
    SmartRefreshLayout refreshLayout;
    private MyWalletCapitalFreezeModel listModel;
    /**
     * Page last requested, starting at 1. setPageData and the error handler use page == 1 to tell
     * a first load from a later one.
     */
    private int page = 1;//页数
    private MyWalletCapitalFreezeAdapter capitalFreezeAdapter;  //整体adapter
    /**
     * Collects every loaded item, keyed by getDate_ym, across pages in the order each key first
     * appears; it is cleared only on refresh or retry.
     */
    private final LinkedHashMap<String, List<MyWalletCapitalFreezeBean>> freezeMap = new LinkedHashMap<>(); //按月份分组

    /**
     * balance must be a whole-number string, because initView2 passes it to Long.parseLong, which
     * throws NumberFormatException otherwise.
     */
    public static void launch(Context context, String balance, String dec) {
        Intent intent = new Intent(context, MyWalletCapitalFreezeActivity.class);
        intent.putExtra("balance", balance);
        intent.putExtra("dec", dec);
        context.startActivity(intent);
    }

    /**
     * body is the number of items in the page just received, not the running total; zero means
     * that page was empty.
     */
    private void setPageData(int body) {
        List<MyWalletCapitalFreezeBean> items = new ArrayList<>();
        // The list is rebuilt from every group each time. A month split across pages gets its
        // later items appended to its existing group and its styles recomputed: a month with one
        // item on page 1 is style 3, and after page 2 adds two more it becomes 1, 0, 2.
        for (Map.Entry<String, List<MyWalletCapitalFreezeBean>> entry : freezeMap.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                // Style 3 marks a month's only item, 1 its first, 2 its last and 0 any middle
                // item; a two-item month gets 1 then 2.
                if (entry.getValue().size() == 1) {
                    entry.getValue().get(i).setTypeStyle(3);
                } else if (entry.getValue().size() > 1 && i == 0) {
                    entry.getValue().get(i).setTypeStyle(1);
                } else if (entry.getValue().size() > 1 && i == entry.getValue().size() - 1) {
                    entry.getValue().get(i).setTypeStyle(2);
                } else {
                    entry.getValue().get(i).setTypeStyle(0);
                }
                items.add(entry.getValue().get(i));
            }

        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On a first page the no-more flag is reset and the content shown. If that page was empty,
        // the empty view is shown instead and loading more is blocked.
        if (page == 1) {
            refreshLayout.setNoMoreData(false);
            typeLayout.showContent();
            if (body == 0) {
                refreshLayout.setNoMoreData(true);
                typeLayout.showEmpty();
            }
            capitalFreezeAdapter.setNewData(items);
        } else {
            if (body == 0)
                refreshLayout.finishLoadMoreWithNoMoreData();

            // replaceData swaps in the whole rebuilt list rather than appending, because items
            // already holds the earlier pages.
            capitalFreezeAdapter.replaceData(items);
        }

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("账单");
        Intent intent = getIntent();
        dec = intent.getStringExtra("dec");
        String balance = intent.getStringExtra("balance");
        listModel = ViewModelProviders.of(this).get(MyWalletCapitalFreezeModel.class);
        capitalFreezeAdapter = new MyWalletCapitalFreezeAdapter(new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(capitalFreezeAdapter);
        refreshLayout.autoRefresh();

        tvBalance.setText(PriceSubstringUtil.walletCentToYuan(Long.parseLong(balance)));

        listModel.freezeList.getSuccessLiveData().observe(this, body -> {
            if (body == null)
                return;

            for (MyWalletCapitalFreezeBean bean : body.getBody()) {
                if (freezeMap.containsKey(bean.getDate_ym())) {
                    freezeMap.get(bean.getDate_ym()).add(bean);
                } else {
                    List<MyWalletCapitalFreezeBean> beans = new ArrayList<>();
                    beans.add(bean);
                    freezeMap.put(bean.getDate_ym(), beans);
                }
            }
            setPageData(body.getBody().size());
        });
        listModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // A failed first page shows the load-error view. A failed later page steps page back:
            // a load-more that moved it from 2 to 3 returns it to 2, so the next attempt asks for
            // page 3 again.
            if (page == 1)
                typeLayout.showLoadError();
            else
                page -= 1;
            showError(e.getMsg());
        });


    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                page = 1;
                // Clearing the map before requesting page 1 keeps items from earlier loads out of
                // the fresh list.
                freezeMap.clear();
                listModel.getList(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page += 1;
                listModel.getList(page);
            }
        });

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setTitle("暂无记录");
                return emptyData;
            }

        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {

                // Any action code other than 4 reloads from page 1 with the loading view shown;
                // code 4 does nothing here.
                if (i != 4) {
                    typeLayout.showLoading();
                    page = 1;
                    freezeMap.clear();
                    listModel.getList(page);
                }
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tvDes, R.id.tvDes_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tvDes_layout:
            case R.id.tvDes:
                // The text and its surrounding layout open the same dialog; with no description
                // there is nothing to show.
                if (TextUtils.isEmpty(dec))
                    return;

                // Buttons are hidden, so both button callbacks are left empty; dec is passed as
                // HTML content.
                CommonNiceDialog
                        .init()
                        .setViewContent("余额冻结说明", dec, "", "我知道了")
                        .setBtnListener(new CommonBtnListener() {
                            @Override
                            public void agree(BaseNiceDialog dialog) {

                            }

                            @Override
                            public void cancel(BaseNiceDialog dialog) {

                            }
                        })
                        .setBtnHidden(true)
                        .setContentHtml(true, 260)
                        .setDimAmount(0.6f)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_wallet_capital_freeze);
    }


}
