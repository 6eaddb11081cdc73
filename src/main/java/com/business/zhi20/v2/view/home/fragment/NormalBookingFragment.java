/*
 * Builds a quantity-picking goods list in two sections, reprices the selection after each quantity
 * change, and hands the chosen goods to a confirmation screen. loadData cancels pending requests
 * and fetches the price standard; only its success stores the level id and fetches the goods list,
 * which setBookingData flattens into mDatas with a synthetic header row before each section.
 * Quantity changes go through update, which builds SKU entries for the view model; LiveData
 * observers registered in initView then fill the price bar and the additional-goods map that the
 * adapter shares. Submitting chains a network dialog, an optional split-order warning, a user-info
 * request and, for level 1 users, a message dialog before jumpConfirmDelivery. selectGoodsList and
 * the scroll listener keep the list and the ViewPager tabs in step, detaching both listeners while
 * they move either one.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.PurchaseAddUtil;
import com.business.zhi20.v2.model.CalculatePriceGoodListModel;
import com.business.zhi20.v2.view.home.activity.ConfirmBookingGoodsActivity;
import com.business.zhi20.v2.view.home.adapter.NormalOrderGoodsAdapter;
import com.business.zhi20.v2.view.newMall.util.NumberChangeScrollListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.RecyclerViewUtils;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.BookingMoveEvent;
import com.example.commonlib.gdImageEditor.SystemDialogNetListener;
import com.example.commonlib.gdImageEditor.SystemDialogNetTipUtil;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishTakemsgBean;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceDiscountBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.bean.beanresponse.PriceStandardBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.popwindow.RelHeightUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class NormalBookingFragment extends BaseFragment implements NormalOrderGoodsAdapter.IProductSelectCallback {

    /**
     * Flattened rows shown by the adapter: a header with goods_type -1, the general goods, a
     * header with goods_type -2, then the other goods; positions here are adapter positions.
     */
    List<NormalBookingInfo.DataBeanX.DataBean> mDatas = new ArrayList<>();
    NormalOrderGoodsAdapter normalOrderGoodsAdapter;
    @BindView(R.id.rlv_booking_goods)
    RecyclerView mRlvBookingGoods;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_confirm_commit)
    TextView mTvSubmitOrder;
    @BindView(R.id.tv_freight)
    TextView mTvTotalPrices;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_price_balance)
    TextView mTvPriceBalance;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.normalbooking_swipeRefreshLayout)
    SmartRefreshLayout normalbooking_swipeRefreshLayout;
    @BindView(R.id.llt_confirm_order)
    LinearLayout llt_confirm_order;
    /**
     * Rebuilt on each submit from rows with a select count above zero, and passed whole to the
     * confirmation activity.
     */
    private List<NormalBookingInfo.DataBeanX.DataBean> mSelectedDatas = new ArrayList<>();
    /**
     * Stays -1 until the price-standard request succeeds.
     */
    private int levelId = -1;
    /**
     * Index in mDatas of the goods whose id equals goods_id, found when the list loads; -1 means
     * none, and selectGoodsList resets it to -1 after one use.
     */
    private int indexPosition = -1;
    /**
     * Both fields are recomputed by update: isIndependent is true only when more than one SKU is
     * selected and at least one has is_independent 1, and specialGoodsStr holds those names each
     * followed by a comma.
     */
    private boolean isIndependent = false;
    private String specialGoodsStr = "";
    /**
     * Sum of the select counts of the selected rows, shown in the submit button label.
     */
    private int goodsCount = 0;
    private CalculatePriceGoodListModel priceGoodListModel;
    private List<NormalBookingInfo.DataBeanX.DataBean> generalGoodsList = new ArrayList<>();
    private List<NormalBookingInfo.DataBeanX.DataBean> materialGoodsList = new ArrayList<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Shared with the adapter, so clearing and refilling it in calculatePriceToUi changes what the
     * adapter reads without passing a new map.
     */
    private final HashMap<String, Long> additionalNumMap = new PurchaseAddUtil.MyAdditionalHashMap<>();
    private SetNavigationChange setNavigationChange;
    private ViewPager viewPager;
    /**
     * Values set by the host through setSetNavigationChange; position is overwritten by each
     * selectGoodsList call.
     */
    private int goods_id, tabCount, position;
    private ViewPager.OnPageChangeListener bookingGoodsOnPageChangeListener;
    /**
     * onScroll is true while a programmatic scroll is pending and becomes false on any touch of
     * the list; the scroll listener only moves the tabs while it is false.
     */
    private boolean isMatreial, onScroll;
    /**
     * Both are filled by agencyReplenishTakeMsg and reset on each submit before being sent as
     * extras.
     */
    boolean isShowDialog;
    String tv_stock_tips;
    private NormalBookingOnScrollListener normalBookingOnScrollListener = new NormalBookingOnScrollListener();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Latches to true once the list has more rows than fit on screen and is never set back to
     * false here, so tab syncing stays off for short lists.
     */
    private boolean isFillScreen;

    /**
     * Callback the host implements to move its tab navigation, with 0 for the general section and
     * 1 for the other section.
     */
    public interface SetNavigationChange {
        void setNavigationPosition(int position);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_normal_booking, container, false);
    }

    /**
     * Pending requests are cleared first so a reload can't apply an older response after the new
     * one; the goods list follows only from a successful price-standard response.
     */
    @Override
    protected void loadData(View view, Bundle bundle) {
        super.loadData(view, bundle);
        releaseNet();
        initPriceData();
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_203));
        mTvSubmitOrder.setText(getResources().getString(R.string.zhi20_v2_name_211) + "(0)");
        // The submit button starts disabled and dimmed with a count of 0 until a price response
        // allows buying.
        mTvSubmitOrder.setAlpha(0.5f);
        mTvSubmitOrder.setEnabled(false);
        mTvSubmitOrder.setClickable(false);
        mTvTotalPrices.setText("¥ 0.00");
        mTvDiscount.setText("¥ 0.00");
        mTvDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 中划线+抗锯齿

        // The view model is scoped to this fragment, so its LiveData survives only as long as the
        // fragment does.
        priceGoodListModel = ViewModelProviders.of(this).get(CalculatePriceGoodListModel.class);
        // Measured once and captured by the keyboard callback below to compute the visible area
        // above the keyboard.
        int contentHeight = RelHeightUtils.getContentHeight(activity);
        MLog.e("bbhhh", contentHeight + "---fragment");
        normalbooking_swipeRefreshLayout.setEnableRefresh(false);//取消下拉刷新
        normalbooking_swipeRefreshLayout.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(activity);
        normalOrderGoodsAdapter = new NormalOrderGoodsAdapter(activity);
        mRlvBookingGoods.setLayoutManager(linearLayoutManager);
        mRlvBookingGoods.setAdapter(normalOrderGoodsAdapter);
        normalOrderGoodsAdapter.setAdditionalNumMap(additionalNumMap);
        normalOrderGoodsAdapter.setListener(new NumberChangeScrollListener() {
            @Override
            public void callBackNum(int position, int num) {
                // The adapter reports a new quantity; a quantity of 0 also unselects the row, and
                // update then asks for a new price.
                mDatas.get(position).setSelectCount(num);
                mDatas.get(position).setSelected(num > 0);
                normalOrderGoodsAdapter.notifyDataSetChanged();
                update(mDatas);
            }

            @Override
            public void showViewAndKeyboardHeight(int[] locationXY, int titleHeight, int heightDifference) {
                // Waits 300 ms so the keyboard can open before scrolling the edited row into view.
                // Example: contentHeight 1800 and heightDifference 700 leave 1100 visible pixels;
                // a row at y 1400 scrolls up by 300.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int height = contentHeight - heightDifference;
                        int scrollDistance = locationXY[1] - height;
                        mRlvBookingGoods.smoothScrollBy(0, scrollDistance);
                    }
                }, 300);
            }
        });
        // Hides the loading view and renders the price; the response tag, when present, is the
        // goods list whose additional counts should be recorded.
        priceGoodListModel.priceDiscountBeanData.getSuccessLiveData().observe(NormalBookingFragment.this, listResponse -> {
            hideLoading();
            if (listResponse != null) {
                if (listResponse.getTag() == null) {
                    calculatePriceToUi(listResponse.getBody(), null);
                } else {
                    calculatePriceToUi(listResponse.getBody(), (List<NormalBookingInfo.DataBeanX.DataBean>) listResponse.getTag());
                }
            }
        });
        // On a price failure the count stays visible but the button is disabled, so no order can
        // be placed on an unconfirmed price.
        priceGoodListModel.errorLiveData.getErrorLiveData().observe(NormalBookingFragment.this, error -> {
            hideLoading();
            showError(error.getMsg());
            mTvSubmitOrder.setText("立即订货(" + goodsCount + ")");
            mTvSubmitOrder.setAlpha(0.5f);
            mTvSubmitOrder.setClickable(false);
            mTvSubmitOrder.setEnabled(false);
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initEvent(View view, Bundle bundle) {
        super.initEvent(view, bundle);
        // Quantity changes from the adapter come back to update through this callback.
        normalOrderGoodsAdapter.setIProductSelectCallback(NormalBookingFragment.this);
        // Any retry action on the error or empty view shows loading and runs the whole load
        // sequence again.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionId) {
                typeLayout.showLoading();
                loadData(null, null);
            }
        });
        // Runs after every layout pass. Example: with 10 rows and the last fully visible row at 6,
        // 6 < 8 makes the list count as filling the screen.
        mRlvBookingGoods.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取屏幕最后显示完成的itemPosition
                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // 根据最后完全显示的itemPosition判断是否是满屏状态
                if (!isFillScreen) {
                    isFillScreen = lastCompletelyVisibleItemPosition < (normalOrderGoodsAdapter.getItemCount() - 2);
                }
            }
        });
        // Any touch marks scrolling as user-driven so the scroll listener may sync the tabs;
        // returning false leaves touch handling to the RecyclerView.
        mRlvBookingGoods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onScroll = false;
                return false;
            }
        });

        // The same listener instance is kept in a field so it can be removed and re-added around
        // programmatic moves.
        mRlvBookingGoods.addOnScrollListener(normalBookingOnScrollListener);
    }

    /**
     * Handles the goods-list response: rebuilds the rows, presets default quantities, scrolls to
     * the requested goods and requests a first price.
     */
    class GoodListDataConsumer implements Consumer<NormalBookingInfo> {

        @Override
        public void accept(NormalBookingInfo normalBookingInfo) throws Exception {
            if (normalBookingInfo.isStatus()) {
                setBookingData(normalBookingInfo);
                // An empty list hides the bottom order bar entirely.
                if (mDatas != null && mDatas.size() > 0) {
                    llt_confirm_order.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Only a default_buy above 1 preselects a row; a default of exactly 1
                        // leaves the row unselected.
                        if (mDatas.get(i).getDefault_buy() > 1) {
                            mDatas.get(i).setSelectCount(mDatas.get(i).getDefault_buy());
                            mDatas.get(i).setSelected(true);
                        }
                        // Records where the requested goods ended up after sorting and header
                        // insertion, for selectGoodsList to scroll to.
                        if (goods_id == mDatas.get(i).getId()) {
                            indexPosition = i;
                        }
                    }
                    normalOrderGoodsAdapter.setData(mDatas);
                    // Passes true for onScroll so the scroll listener ignores the upcoming
                    // programmatic scroll; position is whatever value the field already holds.
                    selectGoodsList(true, true, tabCount, position);
                    update(mDatas);
                } else {
                    llt_confirm_order.setVisibility(View.GONE);
                }
            } else {
                showError(normalBookingInfo.getError_msg());
            }
        }
    }

    /**
     * Handles the price-standard response, which must succeed before the goods list is requested.
     */
    class PriceDataConsumer implements Consumer<PriceStandardBean> {
        @Override
        public void accept(PriceStandardBean priceStandardBean) throws Exception {
            if (priceStandardBean.isStatus()) {
                mTvSubmitOrder.setText(getResources().getString(R.string.zhi20_v2_name_211) + "(0)");
                mTvSubmitOrder.setAlpha(0.5f);
                mTvSubmitOrder.setEnabled(false);
                mTvSubmitOrder.setClickable(false);
                mTvTotalPrices.setText("¥ 0.00");
                mTvDiscount.setText("¥ 0.00");
                // The level id is persisted as well as kept in the field before the goods list is
                // loaded.
                SpUtils.putInt(getContext(), "levelId", priceStandardBean.getData().getLevel_id());
                levelId = priceStandardBean.getData().getLevel_id();
                initData();
            } else {
                // With rows already on screen a failure only shows a message, so the existing list
                // stays usable.
                if (mDatas == null || mDatas.isEmpty()) {
                    typeLayout.showLoadError();
                }
                showError(priceStandardBean.getError_msg());
            }
        }
    }

    /**
     * Shared failure handler for both load requests; the full-page error state appears only when
     * nothing has loaded yet, choosing the network error view when there is no connection.
     */
    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            if (mDatas == null || mDatas.isEmpty()) {
                if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), NormalBookingFragment.this));
        }
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // Each subscription is added to compositeDisposable so releaseNet can cancel it.
        Disposable disposable  =RetrofitManager.getInstance(getContext())
                .getApiService(Api.class).getNormalBooking(1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new GoodListDataConsumer(), new ErrorConsumer());
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void initPriceData() {
        Disposable disposable = RetrofitManager.getInstance(getContext())
                .getApiService(Api.class).getPriceStandard()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new PriceDataConsumer(), new ErrorConsumer());
        compositeDisposable.add(disposable);
    }

    /**
     * Starts the order flow from the submit button, which calculatePriceToUi enables only when the
     * price response allows buying.
     */
    @OnClick({R.id.tv_confirm_commit})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm_commit) {
            // Rebuilds the selection from scratch; rows with a count of 0 are skipped even if
            // flagged selected.
            mSelectedDatas.clear();
            // Collects ids as "id,id," with a trailing comma, sent as the string_ids extra.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getSelectCount() > 0) {
                    mSelectedDatas.add(mDatas.get(i));
                    stringBuffer.append(mDatas.get(i).getId()).append(",");
                }
            }
            // Reset so values from an earlier submit can't reach the next confirmation screen.
            isShowDialog = false;
            tv_stock_tips = "";
            // Nothing selected shows a toast and stops before any network call.
            if (mSelectedDatas.size() == 0) {
                hideLoading();
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_220));
            } else {
                // The dialogSuccess branch does nothing; both noDialogShow and btnClick go on with
                // the order.
                SystemDialogNetTipUtil.getInstance().putNetDialog((BaseActivity) getActivity(), "replenishListcConfirmBuy", new SystemDialogNetListener() {
                    @Override
                    public void dialogSuccess() {
                    }

                    @Override
                    public void noDialogShow() {
                        isExistSpecialGoods(stringBuffer);
                        // Sorts by is_additional descending, so additional goods lead;
                        // Collections.sort is stable, so values 0,1,0 become 1,0,0 with the two 0
                        // rows in their old order. The list is read only later, when
                        // jumpConfirmDelivery builds its intent.
                        Collections.sort(mSelectedDatas, new Comparator<NormalBookingInfo.DataBeanX.DataBean>() {
                            @Override
                            public int compare(NormalBookingInfo.DataBeanX.DataBean g1, NormalBookingInfo.DataBeanX.DataBean g2) {
                                return g2.getIs_additional() - g1.getIs_additional();
                            }
                        });
                    }

                    @Override
                    public void btnClick(String type, String name) {
                        isExistSpecialGoods(stringBuffer);
                        Collections.sort(mSelectedDatas, new Comparator<NormalBookingInfo.DataBeanX.DataBean>() {
                            @Override
                            public int compare(NormalBookingInfo.DataBeanX.DataBean g1, NormalBookingInfo.DataBeanX.DataBean g2) {
                                return g2.getIs_additional() - g1.getIs_additional();
                            }
                        });
                    }

                    @Override
                    public void failed(String msg) {
                        Util.showTextBToast2(App.INSTANCE, msg);
                    }
                });

            }

        }
    }

    /**
     * Shows a split-order warning only when update flagged independent goods mixed with others;
     * otherwise it goes straight to the order request.
     */
    private void isExistSpecialGoods(StringBuffer stringBuffer) {
        if (isIndependent) {
            // specialGoodsStr is never empty when isIndependent is true, because update sets both
            // together, so removing its trailing comma can't fail here.
            String s = "由于<font color='#4567EB'>" + specialGoodsStr.substring(0, specialGoodsStr.length() - 1) + "</font>商品只支持单独购买，若与其他商品下单，系统会自动形成多个订单";
            CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
            commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int type) {
                    // Type 1 proceeds with the order; any other choice only shows a toast naming
                    // the independent goods.
                    if (1 == type) {
                        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                        joinConfirmationOrder(stringBuffer);
                    } else {//我在想一想
                        Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.c_info_x1_9) + specialGoodsStr.substring(0, specialGoodsStr.length() - 1) + getResources().getString(R.string.c_info_x1_10), false);
                    }
                }
            });
            commonAlertDialog.setType(1);
            commonAlertDialog.setViewStyle(false, true, false);
            commonAlertDialog.setOutOnclick(false, false, false);
            commonAlertDialog.setContentHtml(true);
            commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
            commonAlertDialog.setViewContent("", s, getResources().getString(R.string.zhi20_v2_name_xj_3), getResources().getString(R.string.c_info_x1_8));
            commonAlertDialog.showDialog(getActivity(), getFragmentManager());
        } else {
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            joinConfirmationOrder(stringBuffer);
        }
    }

    /**
     * Checks the selection again before the user-info request, since this can run after a dialog
     * choice.
     */
    @SuppressLint("CheckResult")
    private void joinConfirmationOrder(StringBuffer stringBuffer) {
        if (mSelectedDatas.size() == 0) {
            hideLoading();
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_220));
        } else {
            getUserInfo(stringBuffer);
        }
    }

    /**
     * Fetches the current user; level_id 1 first goes through the agency message step, every other
     * level goes straight to confirmation.
     */
    @SuppressLint("CheckResult")
    private void getUserInfo(StringBuffer stringBuffer) {
        RetrofitManager.build(getContext())
                .getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos myInfos) throws Exception {
                        if (myInfos.isStatus()) {
                            if (myInfos.getData().getLevel_id() == 1) {//经销商
                                agencyReplenishTakeMsg(stringBuffer);
                            } else {
                                hideLoading();
                                jumpConfirmDelivery(stringBuffer);
                            }

                        } else {
                            hideLoading();
                            showError(myInfos.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), NormalBookingFragment.this));
                    }
                });
    }

    /**
     * Fetches agency notices that may block the order behind a dialog and supply stock tips for
     * the confirmation screen.
     */
    @SuppressLint("CheckResult")
    private void agencyReplenishTakeMsg(StringBuffer stringBuffer) {
        RetrofitManager.build(getContext())
                .agrncyReplenishTakemsg()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AgrncyReplenishTakemsgBean>() {
                    @Override
                    public void accept(AgrncyReplenishTakemsgBean agrncyReplenishTakemsgBean) throws Exception {
                        // Loading is hidden before any branch, including the failed-status branch,
                        // which shows an error and does not navigate.
                        hideLoading();
                        if (agrncyReplenishTakemsgBean.isStatus()) {
                            List<AgrncyReplenishTakemsgBean.DataBean> data = agrncyReplenishTakemsgBean.getData();
                            if (data != null && data.size() != 0) {
                                String content = null;
                                // Entry id 1 supplies the dialog text and entry id 2 the stock
                                // tips; either one shown sets isShowDialog. With several entries
                                // of the same id the last one wins.
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getId() == 1) {
                                        if (data.get(i).isIs_show()) {
                                            isShowDialog = true;
                                            content = data.get(i).getContent();
                                        } else {
                                            content = "";
                                        }
                                    }
                                    if (data.get(i).getId() == 2) {
                                        if (data.get(i).isIs_show()) {
                                            isShowDialog = true;
                                            tv_stock_tips = data.get(i).getContent() + "";
                                        }
                                    }
                                }
                                // Only a non-empty id 1 message blocks with a dialog; an empty or
                                // hidden message goes straight to confirmation.
                                if (!TextUtils.isEmpty(content)) {
                                    CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                                    commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                                        @Override
                                        public void getCommonAlertType(int type) {
                                            // Type 1 continues to confirmation; the other button
                                            // posts a BookingMoveEvent on the default EventBus for
                                            // any subscriber and does not navigate.
                                            if (type == 1) {
                                                jumpConfirmDelivery(stringBuffer);
                                            } else {
                                                BookingMoveEvent bookingMoveEvent = new BookingMoveEvent();
                                                EventBus.getDefault().post(bookingMoveEvent);
                                            }
                                        }
                                    });
                                    commonAlertDialog.setType(1);
                                    commonAlertDialog.setViewStyle(false, true, false);
                                    commonAlertDialog.setOutOnclick(false);
                                    commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
                                    commonAlertDialog.setViewContent("", content, getResources().getString(R.string.zhi20_v2_name_221), getResources().getString(R.string.zhi20_v2_name_222));
                                    commonAlertDialog.showDialog(activity, fragmentManager);
                                } else {
                                    jumpConfirmDelivery(stringBuffer);
                                }
                            } else {
                                // No notice entries at all also goes straight to confirmation.
                                jumpConfirmDelivery(stringBuffer);
                            }

                        } else {
                            showError(agrncyReplenishTakemsgBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), NormalBookingFragment.this));
                    }
                });
    }

    /**
     * Sends the selected rows, the id string and the notice results; request code 103 is matched
     * in onActivityResult.
     */
    final void jumpConfirmDelivery(StringBuffer stringBuffer) {
        Intent intent = new Intent(getContext(), ConfirmBookingGoodsActivity.class);
        intent.putExtra("NormalBookingInfo", (Serializable) mSelectedDatas);
        intent.putExtra("string_ids", stringBuffer.toString());
        intent.putExtra("tv_stock_tips", tv_stock_tips);
        intent.putExtra("isShowDialog", isShowDialog);
        startActivityForResult(intent, 103);
    }

    /**
     * CompositeDisposable.clear disposes pending subscriptions but keeps the container usable, so
     * later requests can still be added.
     */
    private void releaseNet() {
        if (this.compositeDisposable != null) this.compositeDisposable.clear();
    }

    /**
     * Splits the response by goods_type into two lists and builds mDatas with a header row before
     * each; an empty response shows the empty view and leaves mDatas as it was.
     */
    private void setBookingData(NormalBookingInfo normalBookingInfo) {
        if (normalBookingInfo != null && normalBookingInfo.getData() != null && normalBookingInfo.getData().getData().size() > 0) {
            typeLayout.showContent();
            this.mDatas.clear();
            this.generalGoodsList.clear();
            this.materialGoodsList.clear();
            for (int i = 0; i < normalBookingInfo.getData().getData().size(); i++) {
                // goods_type 1 is general; every other value goes to the second section.
                if (normalBookingInfo.getData().getData().get(i).getGoods_type() == 1) {
                    if (normalBookingInfo.getData().getData().get(i).getIs_additional() == 1) {
                        // Additional goods are inserted at the front, so they lead in reverse
                        // arrival order. Example: A(additional), B, C(additional) becomes C, A, B.
                        generalGoodsList.add(0, normalBookingInfo.getData().getData().get(i));
                    } else {
                        generalGoodsList.add(normalBookingInfo.getData().getData().get(i));
                    }
                } else {
                    if (normalBookingInfo.getData().getData().get(i).getIs_additional() == 1) {
                        materialGoodsList.add(0, normalBookingInfo.getData().getData().get(i));
                    } else {
                        materialGoodsList.add(normalBookingInfo.getData().getData().get(i));
                    }
                }
            }
            // Header rows are bare beans told apart by goods_type -1 and -2; with 3 general goods
            // the second header sits at index 4, which is the generalGoodsList.size() + 1 used by
            // selectGoodsList.
            NormalBookingInfo.DataBeanX.DataBean generalGoodTitle = new NormalBookingInfo.DataBeanX.DataBean();
            NormalBookingInfo.DataBeanX.DataBean materialGoodTitle = new NormalBookingInfo.DataBeanX.DataBean();
            generalGoodTitle.setGoods_type(-1);
            materialGoodTitle.setGoods_type(-2);
            if (generalGoodsList.size() == 0) {
                generalGoodTitle.setName("普通商品（暂无商品）");
            } else {
                generalGoodTitle.setName("普通商品");
            }
            if (materialGoodsList.size() == 0) {
                materialGoodTitle.setName("其他商品（暂无商品）");
            } else {
                materialGoodTitle.setName("其他商品");
                materialGoodTitle.setGoods_content("(其他商品购买后立即发货，不计算积分)");
            }
            mDatas.add(generalGoodTitle);
            mDatas.addAll(generalGoodsList);
            mDatas.add(materialGoodTitle);
            mDatas.addAll(materialGoodsList);

        } else {
            typeLayout.showEmpty();
        }
    }

    /**
     * Renders one price response; the button label uses the goodsCount computed by the update call
     * that requested it.
     */
    private void calculatePriceToUi(CalculatePriceDiscountBean priceDiscountBean, List<NormalBookingInfo.DataBeanX.DataBean> list) {
        // A null body leaves the bar unchanged, even though loading has already been hidden.
        if (priceDiscountBean == null) {
            return;
        }

        mTvSubmitOrder.setText("立即订货(" + goodsCount + ")");

        // The server decides whether buying is allowed; only is_can_buy 1 enables the button.
        if (priceDiscountBean.getIs_can_buy() == 1) {
            mTvSubmitOrder.setAlpha(1f);
            mTvSubmitOrder.setClickable(true);
            mTvSubmitOrder.setEnabled(true);
        } else {
            mTvSubmitOrder.setAlpha(0.5f);
            mTvSubmitOrder.setClickable(false);
            mTvSubmitOrder.setEnabled(false);
        }
        mTvPriceBalance.setText(priceDiscountBean.getMessage());
        // total_price is shown in the struck-through view and total_sale_price as the payable
        // total.
        mTvDiscount.setText("¥" + PriceSubstringUtil.centToYuanGrouped(priceDiscountBean.getTotal_price()));
        mTvTotalPrices.setText("¥" + PriceSubstringUtil.centToYuanGrouped(priceDiscountBean.getTotal_sale_price()));
        //记录附加商品的选择数量
        additionalNumMap.clear();
        // The map is always emptied, but refilled only when the request carried the goods list and
        // the response lists goods, keyed by a_id with the selected count.
        if (list != null && priceDiscountBean.getGoods_list() != null && priceDiscountBean.getGoods_list().size() > 0) {
            for (NormalBookingInfo.DataBeanX.DataBean bean : list) {
                if (bean.getIs_additional() == 1) {
                    additionalNumMap.put(bean.getA_id(), bean.getSelectCount());
                }
            }
        }
    }

    /**
     * Recomputes the count and split-order flags from the rows, then requests a price; the result
     * arrives through the observers set in initView.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void update(List<NormalBookingInfo.DataBeanX.DataBean> dataList) {
        isIndependent = false;
        specialGoodsStr = "";
        goodsCount = 0;
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> skuIdBeanList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelected()) {
                // Only selected independent goods with a positive count are named in the
                // split-order warning.
                if (dataList.get(i).getSelectCount() > 0 && dataList.get(i).getIs_independent() == 1) {
                    specialGoodsStr = specialGoodsStr + dataList.get(i).getName() + ",";
                    if (!isIndependent) {
                        isIndependent = true;
                    }
                }
                // Counts are summed then cast to int for the button label.
                goodsCount = (int) (goodsCount + dataList.get(i).getSelectCount());
                ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(dataList.get(i).getId(), dataList.get(i).getSelectCount());
                // Additional goods also carry their a_id so the server can tell them apart.
                if (dataList.get(i).getIs_additional() == 1) {
                    skuIdBean.setA_id(dataList.get(i).getA_id());
                }
                skuIdBeanList.add(skuIdBean);
            }
        }
        // A single SKU can't be split, so the warning is turned off. Example: one independent item
        // alone gives no warning; it plus any other item does.
        if (skuIdBeanList.size() > 1) {
        } else {
            isIndependent = false;
        }
        // Shows the price loading state until either observer in initView hides it.
        showPriceLoading();
        priceGoodListModel.getProviderPriceDiscountData(skuIdBeanList, dataList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 12 from the confirmation activity reloads everything from the price-standard
        // request.
        if (resultCode == 12 && requestCode == 103) {
            typeLayout.showLoading();
            loadData(null, null);
        }
    }

    /**
     * Cancels in-flight requests so their consumers don't touch views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseNet();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isAdded()) {

        }
    }

    /**
     * goods_id  商品id
     */
    public void setSetNavigationChange(int goods_id, int tabCount, ViewPager.OnPageChangeListener bookingGoodsOnPageChangeListener, ViewPager viewPager, SetNavigationChange setNavigationChange) {
        // selectGoodsList's delayed task calls viewPager without a null check, so the host must
        // call this before the goods list arrives.
        this.goods_id = goods_id;
        this.tabCount = tabCount;
        this.bookingGoodsOnPageChangeListener = bookingGoodsOnPageChangeListener;
        this.viewPager = viewPager;
        this.setNavigationChange = setNavigationChange;
    }


    // 延迟滚动到目标商品位置，滚动期间暂停联动监听
    public void selectGoodsList(boolean isMatreial, boolean onScroll, int tabCount, int position) {
        // Waits 500 ms before scrolling; the delayed task uses the arguments rather than the
        // fields.
        MLog.e("bbs", "selectGoodsList-------" + position + "---------tabCount==" + tabCount);
        this.isMatreial = isMatreial;
        this.onScroll = onScroll;
        this.tabCount = tabCount;
        this.position = position;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both listeners are detached during the move so the scroll and the page-change
                // listener don't feed back into each other.
                viewPager.removeOnPageChangeListener(bookingGoodsOnPageChangeListener);
                mRlvBookingGoods.removeOnScrollListener(normalBookingOnScrollListener);
                // With two tabs, position 0 means the general section and any other position the
                // second; otherwise positions 1 and 2 map to them and any other position does not
                // scroll. A pending indexPosition overrides the section header.
                if (tabCount == 2) {
                    if (position == 0) {
                        RecyclerViewUtils.smoothMoveToPosition2(linearLayoutManager, getActivity(), indexPosition == -1 ? 0 : indexPosition);
                    } else {
                        RecyclerViewUtils.smoothMoveToPosition2(linearLayoutManager, getActivity(), indexPosition == -1 ? (generalGoodsList.size() + 1) : indexPosition);
                    }
                } else {
                    if (position == 1) {
                        RecyclerViewUtils.smoothMoveToPosition2(linearLayoutManager, getActivity(), indexPosition == -1 ? 0 : indexPosition);
                    } else if (position == 2) {
                        RecyclerViewUtils.smoothMoveToPosition2(linearLayoutManager, getActivity(), indexPosition == -1 ? (generalGoodsList.size() + 1) : indexPosition);
                    }
                }
                // Cleared so later tab selections scroll to the section header instead of the
                // goods from setSetNavigationChange.
                indexPosition = -1;
                viewPager.addOnPageChangeListener(bookingGoodsOnPageChangeListener);
                mRlvBookingGoods.addOnScrollListener(normalBookingOnScrollListener);
            }
        }, 500);
    }

    /**
     * Moves the host tabs to match the section at the top of the list when the scroll state
     * changes.
     */
    public class NormalBookingOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Runs only for user-driven scrolls on a list that fills the screen, and only when all
            // navigation hooks have been set.
            if (!onScroll && isFillScreen && setNavigationChange != null && viewPager != null && bookingGoodsOnPageChangeListener != null) {
                MLog.e("bbs", "onScrollStateChanged-------");
                // While setNavigationPosition runs, the page-change listener and this listener are
                // detached, so any page change it causes isn't passed to them.
                viewPager.removeOnPageChangeListener(bookingGoodsOnPageChangeListener);
                mRlvBookingGoods.removeOnScrollListener(normalBookingOnScrollListener);
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Header and goods rows of a section share its sign, so 1 or -1 selects tab 0 and
                // 2 or -2 selects tab 1; other goods_type values leave the tabs unchanged.
                if (mDatas.get(firstVisibleItemPosition).getGoods_type() == 1 || mDatas.get(firstVisibleItemPosition).getGoods_type() == -1) {
                    setNavigationChange.setNavigationPosition(0);
                    MLog.e("bbs", "onScrollStateChanged-------000000");
                } else if (mDatas.get(firstVisibleItemPosition).getGoods_type() == 2 || mDatas.get(firstVisibleItemPosition).getGoods_type() == -2) {
                    setNavigationChange.setNavigationPosition(1);
                    MLog.e("bbs", "onScrollStateChanged-------111111111");
                }
                viewPager.addOnPageChangeListener(bookingGoodsOnPageChangeListener);
                mRlvBookingGoods.addOnScrollListener(normalBookingOnScrollListener);
            }
        }
    }


}
