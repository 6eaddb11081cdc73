/*
 * Wallet screen that shows balance data on a two-page swipeable header and a paged, filterable
 * list of trading records in a RecyclerView with pull-to-refresh and load-more. A refresh with no
 * type filter zips the wallet info, the first record page and the record-type list into one
 * result. A refresh with a filter zips only the wallet info and the filtered records. Load-more
 * raises page and fetches either all or filtered records, appending them to listBean, the list the
 * adapter shows. initView2 must build the shared wallet Flowable and the header pages before its
 * autoRefresh call, because every refresh path and topData depend on them.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.convergePay.RechargeListPayActivity;
import com.business.zhi20.v2.view.convergePay.payManage.BankListActivity;
import com.business.zhi20.v2.view.convergePay.util.CashWithdrawalBankUtils;
import com.business.zhi20.v2.view.mine.adapter.MyWalletAdapter;
import com.business.zhi20.v2.widget.WalletPageOne;
import com.business.zhi20.v2.widget.WalletPageTwo;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.dialog.TransactionRecordSelectDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordTypeListbean;
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordbean;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.ToastUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
public class MyWalletActivity extends BaseActivity implements MyWalletAdapter.OnItemClickListener,
        TransactionRecordSelectDialog.UpdateTranRecord, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_my_wallet)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.line_wallet)
    LinearLayout lineWallet;
    @BindView(R.id.line_wallet_card)
    LinearLayout lineWalletCard;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ra1)
    RadioButton ra1;
    @BindView(R.id.ra2)
    RadioButton ra2;
    @BindView(R.id.titleLayout)
    View titleLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Renders listBean and also holds the header wallet bean and the selected record-type name; it
     * is refreshed with notifyDataSetChanged after each change to listBean.
     */
    private MyWalletAdapter myWalletAdapter;
    /**
     * Built once in initView2 and subscribed again by both initFlowable and refreshData, so each
     * refresh requests wallet data anew through the same instance; it must be assigned before the
     * first refresh.
     */
    private Flowable<WalletManageBean> walletManageBeanFlowable;
    /**
     * Only initFlowable uses this, so the type list is reloaded only on an unfiltered refresh.
     */
    private Flowable<TradingRecordTypeListbean> recordTypeListbeanFlowable;
    /**
     * One-based page of trading records. onRefresh and updateTranRecord reset it to 1, onLoadMore
     * raises it, and failed loads in getTranRecord and getAllData lower it again when it is above
     * 1.
     */
    private int page = 1;
    /**
     * The same instance is passed to the adapter, so it is only cleared and appended in place,
     * never reassigned; replacing it would leave the adapter showing a stale list.
     */
    private List<TradingRecordbean.DataBeanX.ListBeanX.DataBean.ListBean> listBean = new ArrayList<>();
    private int position;
    /**
     * Stays null until an initFlowable response arrives; the tv_all_select branch checks for null
     * before opening the filter dialog.
     */
    private ArrayList<TradingRecordTypeListbean.DataBean> typeListbeanData;
    /**
     * 0 means all records; any other value is passed as the record type to tradingRecord.
     * onRefresh and onLoadMore branch on it, and updateTranRecord sets it.
     */
    private int tranPosition = 0;
    /**
     * Read from SpUtils in initView2 with -1 as the default, then handed to both header pages in
     * topData.
     */
    private int levelId;
    /**
     * Index 0 holds WalletPageOne and index 1 holds WalletPageTwo; topData casts by these indices,
     * so the order set in initViewPager must hold.
     */
    private List<View> mListViews = new ArrayList<>();

    /**
     * Both animations are ended because the shared response handlers cannot tell whether a
     * pull-to-refresh or a load-more started the request.
     */
    private void finishSmartRefresh() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    /**
     * Fetches the current page of records of one type, showing the loading indicator until a
     * result or error arrives. Page 1 replaces the list and later pages append to it.
     */
    @SuppressLint("CheckResult")
    private void getTranRecord(int tranRecordType) {
        showLoading();
        RetrofitManager.build(this)
                .tradingRecord(tranRecordType, page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<TradingRecordbean>() {
                    @Override
                    public void accept(TradingRecordbean tradingRecordbean) throws Exception {
                        MyWalletActivity.this.hideLoading();
                        // The response nests groups of records; each group's list is flattened
                        // into listBean in order. For example, groups holding 2 and 3 records add
                        // 5 rows.
                        List<TradingRecordbean.DataBeanX.ListBeanX.DataBean> data = tradingRecordbean.getData().getList().getData();
                        // An empty list gives a "no data" toast on page 1 and a "no more data"
                        // toast on later pages. A null list gives no toast and adds nothing, but
                        // page 1 still clears the old rows.
                        if (data != null && data.size() == 0)
                            ToastUtil.show(MyWalletActivity.this, MyWalletActivity.this.page == 1 ? getString(R.string.zhi20_v2_name_z_no_data) : getString(R.string.zhi20_v2_name_z_not_more_data));
                        // Clearing happens on arrival rather than before the request, so a
                        // load-more on page 2 or above keeps the earlier rows.
                        if (MyWalletActivity.this.page == 1) listBean.clear();
                        if (data != null)
                            for (int i = 0; i < data.size(); i++) {
                                listBean.addAll(data.get(i).getList());
                            }
                        MyWalletActivity.this.finishSmartRefresh();
                        myWalletAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        MyWalletActivity.this.finishSmartRefresh();
                        // Example: a load-more moves page from 2 to 3 and fails, so page returns
                        // to 2 and the next load-more asks for page 3 again. A failure on page 1
                        // leaves it at 1.
                        if (page > 1) page--;
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyWalletActivity.this));
                    }
                });
    }

    /**
     * Runs the three requests in parallel on the io scheduler and combines them with zip, so the
     * handler runs only when all three have answered. An error from any of them goes to the error
     * consumer, and none of the other results is applied.
     */
    @SuppressLint("CheckResult")
    private void initFlowable() {
        // Reads page when called; onRefresh has already set it to 1.
        Flowable<TradingRecordbean> tradingRecordbeanFlowable = RetrofitManager.build(this).tradingRecord(page)
                .subscribeOn(Schedulers.io());

        // The three results are packed into a map keyed by simple class names, and the subscriber
        // unpacks them with the same keys.
        Flowable.zip(walletManageBeanFlowable, tradingRecordbeanFlowable, recordTypeListbeanFlowable, new Function3<WalletManageBean, TradingRecordbean, TradingRecordTypeListbean, HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> apply(WalletManageBean walletManageBean, TradingRecordbean tradingRecordbean, TradingRecordTypeListbean tradingRecordTypeListbean) throws Exception {
                HashMap<String, Object> map = new HashMap<>();
                map.put(WalletManageBean.class.getSimpleName(), walletManageBean);
                map.put(TradingRecordbean.class.getSimpleName(), tradingRecordbean);
                map.put(TradingRecordTypeListbean.class.getSimpleName(), tradingRecordTypeListbean);
                return map;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String, Object>>() {
            @Override
            public void accept(HashMap<String, Object> map) throws Exception {

                WalletManageBean walletManageBean = (WalletManageBean) map.get(WalletManageBean.class.getSimpleName());
                TradingRecordbean tradingRecordbean = (TradingRecordbean) map.get(TradingRecordbean.class.getSimpleName());
                TradingRecordTypeListbean tradingRecordTypeListbean = (TradingRecordTypeListbean) map.get(TradingRecordTypeListbean.class.getSimpleName());

                // A false status shows the server message and skips the header update, but the
                // records and the type list below are still applied.
                if (walletManageBean.isStatus()) {
                    myWalletAdapter.setTopViewBean(walletManageBean);
                    topData(walletManageBean);
                } else {
                    showError(walletManageBean.getError_msg());
                }

                List<TradingRecordbean.DataBeanX.ListBeanX.DataBean> data = tradingRecordbean.getData().getList().getData();
                if (data != null && data.size() == 0)
                    ToastUtil.show(MyWalletActivity.this, MyWalletActivity.this.page == 1 ? getString(R.string.zhi20_v2_name_z_no_data) : getString(R.string.zhi20_v2_name_z_not_more_data));
                if (MyWalletActivity.this.page == 1) listBean.clear();
                if (data != null)
                    for (int i = 0; i < data.size(); i++) {
                        listBean.addAll(data.get(i).getList());
                    }
                MyWalletActivity.this.myWalletAdapter.notifyDataSetChanged();

                // The cast needs the runtime list to be an ArrayList. The stored list feeds the
                // filter dialog opened from tv_all_select.
                typeListbeanData = (ArrayList<TradingRecordTypeListbean.DataBean>) tradingRecordTypeListbean.getData();
                finishSmartRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("asdf", "accept: " + throwable.toString());
                finishSmartRefresh();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyWalletActivity.this));
            }
        });
    }

    /**
     * Builds the two header pages, which topData later fills, and makes the title bar and status
     * bar backgrounds react to the app bar's scroll offset.
     */
    private void initViewPager() {
        mListViews.add(new WalletPageOne(MyWalletActivity.this));
        mListViews.add(new WalletPageTwo(MyWalletActivity.this));
        MPagerAdapter mPagerAdapter = new MPagerAdapter();
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPagerOnPageChangeListener());

        titleLayout.setBackgroundResource(R.drawable.shape_gradient_bg_1);
        // Alpha 0 leaves both bars fully transparent over the header until the app bar has
        // scrolled far enough.
        titleLayout.getBackground().setAlpha(0);
        viewStatusBar.setBackground(getDrawable(R.drawable.shape_gradient_bg_1));
        viewStatusBar.getBackground().setAlpha(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int VerticalOffset) {

                // The offset is zero or negative while collapsing, hence the absolute value. At
                // 210dp or more the bars become fully opaque (255), and below that fully
                // transparent (0), with no fade in between.
                if (Math.abs(VerticalOffset) >= Util.dip2px(MyWalletActivity.this, 210)) {
                    titleLayout.getBackground().setAlpha(255);
                    viewStatusBar.getBackground().setAlpha(255);
                } else {
                    titleLayout.getBackground().setAlpha(0);
                    viewStatusBar.getBackground().setAlpha(0);
                }
            }
        });
    }

    /**
     * Passes the wallet data and levelId to both header pages and reveals the two entry rows when
     * the flags equal 1.
     */
    private void topData(WalletManageBean walletManageBean) {

        WalletManageBean.DataBean data = walletManageBean.getData();
        ((WalletPageOne) mListViews.get(0)).initData(data, levelId);
        ((WalletPageTwo) mListViews.get(1)).initData(data, levelId);
        // Visibility is only ever set to VISIBLE here, so once a row has been shown, a later
        // response with a flag other than 1 does not hide it again.
        int isBank = data.getIs_bank();
        int isWithroaw = data.getIs_withdraw();
        if (isBank == 1) {
            lineWalletCard.setVisibility(View.VISIBLE);
        }
        if (isWithroaw == 1) {
            lineWallet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_wallet);
    }

    /**
     * Order matters: the status bar height, EventBus registration, the header pages, the adapter
     * and listeners, and the Flowables are all set up before autoRefresh, whose onRefresh callback
     * uses every one of them.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(this);
        // EventBus throws if a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initViewPager();

        // Read before any refresh so that topData passes the stored value rather than 0.
        levelId = SpUtils.getInt(activity, "levelId", -1);
        myWalletAdapter = new MyWalletAdapter(MyWalletActivity.this, listBean);
        myWalletAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyWalletActivity.this));
        recyclerView.setAdapter(myWalletAdapter);
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        walletManageBeanFlowable = RetrofitManager.build(this).walletManage().subscribeOn(Schedulers.io());
        recordTypeListbeanFlowable = RetrofitManager.build(this).tradingRecordTypeList().subscribeOn(Schedulers.io());
        // Starts the refresh animation and calls onRefresh through the listener, which loads the
        // first page.
        smartRefresh.autoRefresh();//自动刷新
    }

    /**
     * Like getTranRecord but without a type filter and without the loading indicator. onLoadMore
     * uses it when tranPosition is 0, and updateTranRecord uses it when typeValue is 0.
     */
    @SuppressLint("CheckResult")
    public void getAllData() {
        RetrofitManager.build(this)
                .tradingRecord(page)
                .subscribeOn(Schedulers.io())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<TradingRecordbean>() {
                    @Override
                    public void accept(TradingRecordbean tradingRecordbean) throws Exception {

                        List<TradingRecordbean.DataBeanX.ListBeanX.DataBean> data = tradingRecordbean.getData().getList().getData();
                        if (data != null && data.size() == 0)
                            ToastUtil.show(MyWalletActivity.this, MyWalletActivity.this.page == 1 ? getString(R.string.zhi20_v2_name_z_no_data) : getString(R.string.zhi20_v2_name_z_not_more_data));
                        if (MyWalletActivity.this.page == 1) listBean.clear();
                        if (data != null)
                            for (int i = 0; i < data.size(); i++) {
                                listBean.addAll(data.get(i).getList());
                            }
                        MyWalletActivity.this.finishSmartRefresh();
                        myWalletAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finishSmartRefresh();
                        if (page > 1) page--;
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyWalletActivity.this));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request and result pair causes a full reload through onRefresh, starting again at
        // page 1.
        if (requestCode == 90 && resultCode == RESULT_OK) {
            smartRefresh.autoRefresh();//自动刷新
        }
        if (requestCode == 291 && resultCode == 4660) {
            smartRefresh.autoRefresh();//自动刷新
        }
    }

    /**
     * Handles the header clicks: back closes the screen, the question row shows a notice dialog,
     * and the two entry rows open their own screens.
     */
    @OnClick({R.id.iv_back, R.id.line_wallet_yiwen, R.id.line_wallet, R.id.line_wallet_card})
    public void onClick(View view) {
        Intent intent = new Intent(MyWalletActivity.this, DistributionIncomeActivity.class);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.line_wallet_yiwen:
                TipsNoticeDialog.getInstance(getSupportFragmentManager(), "", true, "如有疑问，请联系KA或客服", "", "我知道了");
                break;
            case R.id.line_wallet:
                startActivity(new Intent(MyWalletActivity.this, RechargeCertificateActivity.class));
                break;
            case R.id.line_wallet_card:
                // This row becomes visible only when topData sees the bank flag equal to 1.
                BankListActivity.openActivity(activity);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2 so that the destroyed activity gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to events of type 13, the type passed to checkContract by the withdraw button.
     * It dismisses the loading shown on that tap and then runs the bank check; any other type, or
     * null, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(IsMustSignContractEvent isMustSignContractEvent) {

        if (isMustSignContractEvent == null || isMustSignContractEvent.type != 13)
            return;
        hideLoading();
        CashWithdrawalBankUtils.getInstance().check(this);
    }

    /**
     * Dispatches clicks from adapter rows and buttons by view id; position is used only by the
     * record-row branch.
     */
    @Override
    public void onItemClickListener(int position, View v) {
        switch (v.getId()) {
            // For a user with type 2, retail level other than 3 and stock flag 1, a notice dialog
            // comes first and recharge opens only when the dialog reports type 1. Any other user
            // goes straight to recharge.
            case R.id.btn_recharge:
                //零售特殊处理
                if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2
                        && Zhi20SSO.getInstance().getAbsUserInfo().getRetail_level() != 3
                        && Zhi20SSO.getInstance().getAbsUserInfo().getIs_stock() == 1) {
                    // The dialog cannot be dismissed by tapping outside it, and its width is 320
                    // converted by sp2pxs with content height.
                    CommonAlertDialog dialogFragment = new CommonAlertDialog();
                    dialogFragment.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int type) {
                            if (type == 1)
                                RechargeListPayActivity.openActivity(MyWalletActivity.this);
                        }
                    });
                    dialogFragment.setType(1);
                    dialogFragment.setViewStyle(false, true, false);
                    dialogFragment.setOutOnclick(false);
                    dialogFragment.setBtnHidden(true);
                    dialogFragment.setDialogHW(Util.sp2pxs(this, 320), ViewGroup.LayoutParams.WRAP_CONTENT, 17);
                    dialogFragment.setViewContent("零售充值说明", "零售充值仅限用于运费支付，不可购买任何商品，余额不可大于3500元哦~", "", getResources().getString(R.string.c_info_20));
                    dialogFragment.showDialog(this, fragmentManager);
                } else {
                    RechargeListPayActivity.openActivity(MyWalletActivity.this);
                }
                break;
            case R.id.btn_withdraw:
                // The loading shown here is cleared in onEvent when the type-13 event arrives.
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                CommonRequestManager.checkContract(this, this, 13, false, "withdraw");
                break;
            case R.id.line_wallet_item:
                // position indexes listBean, the same list the adapter shows, so a row tap opens
                // that record's details with type 2.
                startActivity(new Intent(MyWalletActivity.this, BillingDetailsActivity.class).putExtra("id", listBean.get(position).getId()).putExtra("type", 2));
                break;

            case R.id.tv_all_select:
                // typeListbeanData is set only by a successful initFlowable, so before that the
                // dialog cannot open and a network-error toast is shown.
                if (null == typeListbeanData) {
                    Util.showTextBToast(MyWalletActivity.this, "网络错误", false);
                    return;
                }
                // The dialog reports the user's choice back through updateTranRecord.
                TransactionRecordSelectDialog.getInstance(getSupportFragmentManager(), typeListbeanData).setUpdateTranRecord(this);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page advances before the request; a failed request steps it back.
        page++;
        // tranPosition 0 means no type filter, so the unfiltered endpoint is used.
        if (tranPosition == 0) {
            //加载全部
            getAllData();
        } else {
            getTranRecord(tranPosition);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page and empties the list at once, so old rows disappear before the
        // new response arrives.
        page = 1;
        listBean.clear();
        myWalletAdapter.notifyDataSetChanged();
        // An unfiltered refresh also reloads the type list; a filtered one keeps the stored type
        // list and reloads only the wallet data and that type's records.
        if (tranPosition == 0) {
            //刷新全部
            initFlowable();
        } else {
            //刷新交易记录
            refreshData();
        }
    }

    /**
     * Zips the wallet request with page 1 of the records of type tranPosition and applies both
     * results on the main thread. An error in either shows the error and applies neither.
     */
    @SuppressLint("CheckResult")
    public void refreshData() {
        Flowable<TradingRecordbean> tradingRecordbeanFlowable = RetrofitManager.build(this).tradingRecord(tranPosition, page)
                .compose(RxUtil.rxSchedulerHelper());
        Flowable.zip(walletManageBeanFlowable, tradingRecordbeanFlowable, new BiFunction<WalletManageBean, TradingRecordbean, HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> apply(WalletManageBean walletManageBean, TradingRecordbean tradingRecordbean) throws Exception {
                HashMap<String, Object> map = new HashMap<>();
                map.put(WalletManageBean.class.getSimpleName(), walletManageBean);
                map.put(TradingRecordbean.class.getSimpleName(), tradingRecordbean);
                return map;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String, Object>>() {
            @Override
            public void accept(HashMap<String, Object> map) throws Exception {
                finishSmartRefresh();
                MyWalletActivity.this.hideLoading();
                WalletManageBean walletManageBean = (WalletManageBean) map.get(WalletManageBean.class.getSimpleName());
                TradingRecordbean tradingRecordbean = (TradingRecordbean) map.get(TradingRecordbean.class.getSimpleName());
                // As in initFlowable, a false status skips the header but the records below are
                // still applied.
                if (walletManageBean.isStatus()) {
                    myWalletAdapter.setTopViewBean(walletManageBean);
                    topData(walletManageBean);
                } else {
                    showError(walletManageBean.getError_msg());
                }
                List<TradingRecordbean.DataBeanX.ListBeanX.DataBean> data = tradingRecordbean.getData().getList().getData();
                if (data != null && data.size() == 0)
                    ToastUtil.show(MyWalletActivity.this, MyWalletActivity.this.page == 1 ? getString(R.string.zhi20_v2_name_z_no_data) : getString(R.string.zhi20_v2_name_z_not_more_data));
                if (MyWalletActivity.this.page == 1) listBean.clear();
                if (data != null)
                    for (int i = 0; i < data.size(); i++) {
                        listBean.addAll(data.get(i).getList());
                    }
                MyWalletActivity.this.finishSmartRefresh();
                myWalletAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                finishSmartRefresh();
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyWalletActivity.this));
            }
        });
    }

    /**
     * typeValue 0 loads all records and any other value loads records of type position. Both start
     * again at page 1, and the response clears the list because page is 1. position is stored in
     * tranPosition, and later refreshes and load-mores branch on it.
     */
    @Override
    public void updateTranRecord(int typeValue, int position, String name) {
        // The adapter shows the chosen type name.
        myWalletAdapter.setTranRecordName(name);
        this.tranPosition = position;
        if (typeValue == 0) {
            page = 1;
            getAllData();
        } else {
            page = 1;
            getTranRecord(tranPosition);
        }
    }

    /**
     * Serves the two prebuilt header views from mListViews. The same instances are added and
     * removed as pages come and go, so their filled-in data survives paging, and each view is its
     * own key object, which is why isViewFromObject compares identity.
     */
    class MPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mListViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(mListViews.get(position));
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(mListViews.get(position));
        }
    }

    /**
     * Only page selection matters here: it checks the matching radio button and switches the bar
     * gradient.
     */
    class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // The alpha is saved before the backgrounds are replaced, because the newly set
            // drawables would not carry the opacity chosen by the offset listener. Example: with
            // the header collapsed (255), swiping to page 2 keeps the new gradient opaque; with it
            // expanded (0), the bars stay transparent.
            int alpha = titleLayout.getBackground().getAlpha();
            // Page 0 pairs ra1 with gradient 1; the other page pairs ra2 with gradient 18, the
            // same gradient that initViewPager first applies.
            if (arg0 == 0) {
                ra1.setChecked(true);
                viewStatusBar.setBackgroundResource(R.drawable.shape_gradient_bg_1);
                titleLayout.setBackgroundResource(R.drawable.shape_gradient_bg_1);
            } else {
                ra2.setChecked(true);
                viewStatusBar.setBackgroundResource(R.drawable.shape_gradient_bg_18);
                titleLayout.setBackgroundResource(R.drawable.shape_gradient_bg_18);
            }
            titleLayout.getBackground().setAlpha(alpha);
            viewStatusBar.getBackground().setAlpha(alpha);
        }
    }
}
