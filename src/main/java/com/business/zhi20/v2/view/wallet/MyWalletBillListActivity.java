/*
 * Shows the user's wallet transaction history one page at a time, grouped by date, under a header
 * view that offers recharge, withdrawal and type/direction filters. Pull-to-refresh, load-more,
 * filter, month-pick and retry actions all change the shared state (page, month, typeFilter,
 * isPlusFilter, freezeMap) and then call getTranRecord. Its response is merged into freezeMap by
 * date, and setPageData flattens the groups into the adapter, marking each record's position
 * inside its group. A view model supplies the header's totals and filter options, and withdrawal
 * runs a contract check whose result comes back as an event.
 */
package com.business.zhi20.v2.view.wallet;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.databinding.ActivityMyWalletBillListAllBinding;
import com.business.zhi20.v2.model.MyWalletMoneyBagModel;
import com.business.zhi20.v2.view.convergePay.RechargeListPayActivity;
import com.business.zhi20.v2.view.convergePay.util.CashWithdrawalBankUtils;
import com.business.zhi20.v2.view.mine.activity.BillingDetailsActivity;
import com.business.zhi20.v2.view.wallet.adapter.WalletMoneyBagRecordAdapter;
import com.business.zhi20.v2.view.wallet.customView.WalletBillListTopView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.mallBean.WalletMoneyBagAllBean;
import com.example.commonlib.httplib.bean.mallBean.WalletMoneyBagRecordBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.PageStatusView;
import com.example.commonlib.widget.multandmanager.DateSelectManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as its own listener for the refresh layout, list item clicks and header callbacks, so every
 * entry point works on the same fields below.
 */
public class MyWalletBillListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, WalletBillListTopView.CallBackListener {

    ActivityMyWalletBillListAllBinding binding;
    LinearLayoutManager layoutManager;
    WalletMoneyBagRecordAdapter adapter;
    MyWalletMoneyBagModel walletModel;
    DateSelectManager dateSelectManager;
    WalletBillListTopView topView;

    /**
     * Records keyed by date, kept in the order dates first arrive so the flattened list keeps
     * server order. A date split across two pages is joined into one group here, so every full
     * reload must clear this map first or old records stay in the list.
     */
    private final LinkedHashMap<String, List<WalletMoneyBagRecordBean>> freezeMap = new LinkedHashMap<>();
    /**
     * 1-based page for the next request; onLoadMore raises it before fetching, and errorHandler
     * lowers it again if that fetch fails.
     */
    private int page = 1;
    /**
     * Month filter in yyyy-MM form; when null or empty it is left out of the request.
     */
    String month;
    /**
     * -1 means no filter, and the key is then left out of the request.
     */
    int typeFilter = -1;//交易类型
    int isPlusFilter = -1;//交易方向

    /**
     * Built fresh on each call and handed to the adapter, which shows it while its data list is
     * empty.
     */
    private void addEmptyView() {
        PageStatusView pageStatusView = new PageStatusView(activity);
        pageStatusView.showStatusPage(2);
        pageStatusView.setTipText("暂无记录");
        pageStatusView.setTipImg(R.mipmap.icon_status_empty);

        adapter.setEmptyView(pageStatusView);
    }

    /**
     * Shared failure path for both a false status and a thrown error. It stops both refresh
     * indicators. A first-page failure swaps the list for the load-error page, while a later-page
     * failure undoes the page increment so the next load-more asks for the same page again.
     */
    private void errorHandler(String msg) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        if (page == 1) {
            binding.typeLayout.showLoadError();
        } else {
            page--;
        }

        showError(msg);
    }

    @SuppressLint("CheckResult")
    private void getTranRecord() {
        // The page is always sent and the other filters only when set, so an unfiltered request
        // carries just the page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        if (!TextUtils.isEmpty(month)) {
            map.put("month", month);
        }
        if (typeFilter != -1) {
            map.put("type", typeFilter);
        }
        if (isPlusFilter != -1) {
            map.put("is_plus", isPlusFilter);
        }
        RetrofitManager
                .build(this)
                .tradingRecordNew(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<WalletMoneyBagAllBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<WalletMoneyBagAllBean> moneyBagAllBeanBaseReponseRsp) throws Exception {
                        hideLoading();
                        if (moneyBagAllBeanBaseReponseRsp.status) {
                            // Each item is one date with its records. A date already in the map,
                            // e.g. the last day of page 1 continuing at the top of page 2, gets
                            // its records appended; a new date stores the response's own list
                            // object.
                            for (WalletMoneyBagAllBean.TimeDataBean bean : moneyBagAllBeanBaseReponseRsp.data.list.data) {
                                if (freezeMap.containsKey(bean.date)) {
                                    List<WalletMoneyBagRecordBean> dateList = freezeMap.get(bean.date);
                                    dateList.addAll(bean.list);
                                } else {
                                    freezeMap.put(bean.date, bean.list);
                                }
                            }

                            // Passes the number of date groups in this response, not the number of
                            // records; zero means the server returned nothing more.
                            setPageData(moneyBagAllBeanBaseReponseRsp.data.list.data.size());
                        } else {
                            errorHandler(moneyBagAllBeanBaseReponseRsp.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        errorHandler(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyWalletBillListActivity.this));
                    }
                });
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyWalletBillListActivity.class));
    }

    /**
     * 按时间显示数据的点击事件
     *
     * @param time
     */
    private void onPenTimeClick(long time) {
        // The picker is created once and reused; its callback reads the current fields each time
        // it fires.
        if (dateSelectManager == null) {
            dateSelectManager = new DateSelectManager();
            dateSelectManager.setOnTimeSelectListener2(new DateSelectManager.OnTimeSelectListener2() {
                @Override
                public void onSelectAll() {

                }

                @Override
                public void onTimeSelect(Date date, View v) {
                    // Picking a month keeps the type filters, restarts at page 1 with a cleared
                    // map and reloads only that month.
                    String formatMonth = new SimpleDateFormat("yyyy-MM").format(date);
                    month = formatMonth;
                    page = 1;
                    freezeMap.clear();
                    getTranRecord();
                }
            });
        }

        // time is in seconds, taken from a record's created_at, so it is scaled to milliseconds
        // for the picker, e.g. 90 becomes 90000.
        dateSelectManager.showTimeYearMonthFromSelectDate(this, time * 1000);
    }


    /**
     * Rebuilds the whole visible list from freezeMap after each successful load, so the adapter
     * always holds every page loaded so far.
     */
    private void setPageData(int size) {

        //分组完成
        List<WalletMoneyBagRecordBean> list = new ArrayList<>();
        Iterator<Map.Entry<String, List<WalletMoneyBagRecordBean>>> it = freezeMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<WalletMoneyBagRecordBean>> entry = it.next();
            // typeStyle marks a record's place within its date group: 3 for a lone record, 1 for
            // the first, 2 for the last and 0 in between, so a group of three gets 1, 0, 2.
            for (int i = 0; i < entry.getValue().size(); i++) {
                if (entry.getValue().size() == 1) {
                    entry.getValue().get(i).typeStyle = 3;//第一个同时是最后一个
                } else if (entry.getValue().size() > 1 && i == 0) {
                    //起始
                    entry.getValue().get(i).typeStyle = 1;
                } else if (entry.getValue().size() > 1 && i == entry.getValue().size() - 1) {
                    //结尾
                    entry.getValue().get(i).typeStyle = 2;
                } else {
                    entry.getValue().get(i).typeStyle = 0;
                }
                list.add(entry.getValue().get(i));
            }
        }

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // On page 1 the no-more flag is cleared for the new query, the status page is swapped for
        // the list, and the list scrolls to the top; an empty result also shows the empty view and
        // blocks load-more.
        if (page == 1) {
            binding.refreshLayout.setNoMoreData(false);
            binding.typeLayout.showContent();
            if (size == 0) {
                binding.refreshLayout.setNoMoreData(true);
                addEmptyView();
            }
            adapter.setNewData(list);
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            if (size == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Later pages replace all data instead of appending, because merging may have changed
            // the typeStyle of records already shown, e.g. the former last record of a date that
            // continues onto this page becomes 0.
            adapter.replaceData(list);
        }

    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check keeps a repeated init from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.baseTitleLayouts.tvTitle.setText("账单");

        topView = new WalletBillListTopView(activity);
        topView.setCallBack(this);
        // Inserted at index 0 so the header sits above the list inside allLayout.
        binding.allLayout.addView(topView,0);
        binding.walletList.setPadding(0, Util.dip2px(8), 0, 0);
        walletModel = ViewModelProviders.of(this).get(MyWalletMoneyBagModel.class);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        adapter = new WalletMoneyBagRecordAdapter(new ArrayList<WalletMoneyBagRecordBean>());
        adapter.setType(WalletMoneyBagRecordAdapter.TYPE_BALANCE);
        layoutManager = new LinearLayoutManager(activity);
        binding.walletList.setLayoutManager(layoutManager);
        binding.walletList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // autoRefresh fires onRefresh, which loads both the header data and the first page; this
        // is what starts the initial load.
        binding.refreshLayout.autoRefresh();

        // Header totals and filter options arrive through the view model; the options are passed
        // along with the current filters so the header shows the active selection.
        walletModel.walletManageLiveData.getSuccessLiveData().observe(this, walletManageRsp -> {
            topView.setData(walletManageRsp.getBody());
        });
        walletModel.typeListLiveData.getSuccessLiveData().observe(this,walletTypeListRsp->{
            topView.setSelectList(walletTypeListRsp.getBody(),typeFilter,isPlusFilter);
        });

        walletModel.errorLiveData.getErrorLiveData().observe(this, errorInfoRsp -> showError(errorInfoRsp.getMsg()));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // created_at holds a decimal string of seconds; it is parsed here and used to open
                // the month picker at that record's date.
                long created_at = Long.parseLong(MyWalletBillListActivity.this.adapter.getItem(position).created_at);

                onPenTimeClick(created_at);

            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        binding.typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity tmp = super.getEmptyData();
                tmp.setTitle("暂无记录");
                return tmp;
            }
        });

        binding.typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionType) {
                // Any action other than 4 shows the loading page and reloads page 1 with the month
                // cleared but the type filters kept.
                if (actionType != 4) {
                    binding.typeLayout.showLoading();
                    page = 1;
                    month = null;
                    freezeMap.clear();
                    getTranRecord();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either of these request/result pairs triggers a full refresh through onRefresh.
        if (requestCode == 90 && resultCode == RESULT_OK) {
            binding.refreshLayout.autoRefresh();
        }
        if (requestCode == 291 && resultCode == 4660) {
            binding.refreshLayout.autoRefresh();
        }

    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet_bill_list_all);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the record's details by its id, passing type 2 as an extra.
        startActivity(new Intent(this, BillingDetailsActivity.class).putExtra("id", this.adapter.getItem(position).id).putExtra("type", 2));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; errorHandler lowers it again on failure.
        page++;
        getTranRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh also reloads the header data, and it resets page, month and the type
        // filter before fetching page 1.
        walletModel.walletTypeList();
        walletModel.walletManageMoney();
        page = 1;
        month = null;
        typeFilter = -1;
        freezeMap.clear();
        getTranRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(IsMustSignContractEvent event) {
        if (event != null) {
            //合同是否签署
            if (138 == event.type) {
                hideLoading();
                CashWithdrawalBankUtils.getInstance().check(this);
            }

        }
    }
    //    ============Callback=========
    //充值
    @Override
    public void rechargeClick() {

        // Users who match all three user-info checks see an explanatory dialog first, and the
        // recharge screen opens from it only when the callback reports type 1; everyone else goes
        // straight to recharge.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2 && Zhi20SSO.getInstance().getAbsUserInfo().getRetail_level() != 3 && Zhi20SSO.getInstance().getAbsUserInfo().getIs_stock() == 1) {
            CommonAlertDialog dialog = new CommonAlertDialog();
            dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int typeCode) {
                    if (typeCode == 1) {
                        RechargeListPayActivity.openActivity(MyWalletBillListActivity.this);
                    }
                }
            });
            dialog.setType(1);
            dialog.setViewStyle(false, true, false);
            dialog.setOutOnclick(false);
            dialog.setBtnHidden(true);
            dialog.setDialogHW(Util.sp2pxs(activity, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            dialog.setViewContent("零售充值说明", "零售充值仅限用于运费支付，不可购买任何商品，余额不可大于3500元哦~", "", getResources().getString(R.string.c_info_20));
            dialog.showDialog(activity, fragmentManager);
        } else {
            RechargeListPayActivity.openActivity(this);
        }
    }
    //提现
    @Override
    public void withdrawClick() {
        // The loading indicator stays up until onEvent receives event type 138.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        //合同检查
        CommonRequestManager.checkContract(this, this, 138,false,"withdraw");
    }

    /**
     * 筛选列表
     * @param type 交易类型
     * @param isPlus 交易方向
     */
    @Override
    public void selectTypeClick(int type, int isPlus) {
        // A new filter drops the month filter and restarts from page 1 with a cleared map.
        typeFilter = type;//交易类型
        isPlusFilter = isPlus;//交易方向
        page = 1;
        month = null;
        freezeMap.clear();
        getTranRecord();
    }
}
