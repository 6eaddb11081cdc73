/*
 * Hosts a ticket area made of an optional image banner and a set of tabs, one child fragment per
 * ticket category returned by the ticket service, above a filter bar used by the exchange tab.
 * Pull-to-refresh and the retry action both call reload, which cancels pending requests and then
 * fetches categories and, unless the isMyShop argument is set, banners. TicketConsumer hands a
 * successful category response to initTabData, which rebuilds titles, fragmentList and positionMap
 * in step and wires them to the pager. Filter clicks and location events update the filter labels
 * and forward the chosen values to the exchange-tab fragment when one exists.
 */
package com.business.zhi20.v2.view.store.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.BannerHelper;
import com.business.zhi20.v2.view.store.tickets.fragment.EdSignUpTrainingFragment;
import com.business.zhi20.v2.view.store.tickets.fragment.EdSignUpTrainingSwapFragment;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.eventbus.RefreshCollegeAuthorityEvent;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.EdSignUpTrainingStatuesInfo;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapSelectBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.multandmanager.AddressManager;
import com.example.commonlib.widget.multandmanager.DateSelectManager;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Screen reachable through ARouter by this path; its arguments may carry isMyShop and cate_id,
 * both read in initView.
 */
@Route(path = "/ck/ticket_reservation_list")
public class StoreTicketsFragment extends BaseFragment {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ticket_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.ticket_pager)
    ViewPager viewPager;

    @BindView(R.id.llt_filter)
    RelativeLayout rltFilter;
    @BindView(R.id.tv_clear_filter)
    TextView tvClearFilter;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_condition)
    TextView tvCondition;

    /**
     * titles, fragmentList and positionMap are rebuilt together in initTabData, so index i in the
     * two lists is the same tab as the value stored for that category id.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Index of the selected tab: set from cate_id while tabs are built, by swipes, and by
     * movePosition.
     */
    private int position;

    @BindView(R.id.store_ticket_banner)
    Banner mBanner;

    private boolean isMyShop;

    /**
     * Category id from the arguments; the tab whose id matches it becomes the starting tab each
     * time the tabs are rebuilt.
     */
    private String cate_id;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    private List<BannerListBean.DataBean> bannerList = new ArrayList<>();

    /**
     * Subscriptions of in-flight requests, kept so reload and onDestroy can cancel them through
     * releaseNet.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * The tab built for a category of type 3, which receives the filter bar; null when the current
     * response has no such category.
     */
    private EdSignUpTrainingSwapFragment edSignUpTrainingSwapFragment;


    /**
     * Maps a category id, as a string, to its tab index, e.g. ids 8 and 12 at indexes 0 and 1 give
     * {"8"=0, "12"=1}.
     */
    private HashMap<String, Integer> positionMap = new HashMap<>();

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhi_store_tickets_layout, parent, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registering only when not yet registered keeps a second initView from registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        AddressManager.requestAreaData();

        // Nothing in initView calls reload; the first load comes from the refresh listener set in
        // onActivityCreated. Load-more is disabled because this screen only refreshes.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableLoadMore(false);

        // The empty-state page hides its button and uses the ticket-specific title and image.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(mActivity) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity noDataEntity = super.getEmptyData();
                noDataEntity.setShowBt(false);
                noDataEntity.setBtText(getResources().getString(R.string.zhi20_v2_name_630));
                noDataEntity.setTitle(getResources().getString(R.string.zhi20_v2_name_519));
                noDataEntity.setPhotoDrawable(getResources().getDrawable(R.mipmap.zhi_v2_ticket_no_data));
                return noDataEntity;
            }
        });

        if (getArguments() != null) {
            isMyShop = getArguments().getBoolean("isMyShop", false);
            cate_id = getArguments().getString("cate_id");
        }
        // The banner is hidden for the isMyShop case, matching reload, which skips the banner
        // request then.
        mBanner.setVisibility(isMyShop ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void onActivityCreated(View view, Bundle savedInstanceState) {
        super.onActivityCreated(view, savedInstanceState);
        // A pull first notifies other subscribers to refresh permissions, then reloads, then posts
        // an update event so open tabs can refresh too.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new RefreshCollegeAuthorityEvent());
                reload();
                EventBus.getDefault().post(new StroeTicketsUpdataEvent(true));
            }
        });

        // The retry action on the error or empty page shows the loading state before reloading.
        typeLayout.setOnClickActionListener(view1 -> {
            typeLayout.showLoading();
            reload();
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // v is the fraction of the swipe between pages; past 0.15 the refresh layout and
                // app bar are disabled so a sideways swipe cannot start a pull-to-refresh, and
                // both come back when the offset drops below that.
                if (v >= 0.15) {
                    smartRefreshLayout.setEnabled(false);
                    appBarLayout.setEnabled(false);
                } else {
                    smartRefreshLayout.setEnabled(true);
                    appBarLayout.setEnabled(true);
                }
            }

            @Override
            public void onPageSelected(int i) {
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Subscribe
    public void getAddLocationEvent(AddLocationEvent item) {

        // Ignores events without a city name; the label shows the name while the exchange tab is
        // filtered by city_id.
        if (item != null && !TextUtils.isEmpty(item.city)) {
            tvClearFilter.setVisibility(View.VISIBLE);
            tvAddress.setText(item.city);
            tvAddress.setTextColor(getResources().getColor(R.color.text_color_1));
            if (edSignUpTrainingSwapFragment != null) {
                edSignUpTrainingSwapFragment.filterAddress(item.city_id);
            }
        }
    }


    /**
     * Disposing pending requests first means a stale response from an earlier load cannot reach
     * the consumers after a newer one starts.
     */
    @SuppressLint("CheckResult")
    protected void reload() {
        releaseNet();
        loadTicket();
        if (!isMyShop) {
            loadBanner();
        }
    }

    /**
     * Restores the filter bar to its default look: clear button hidden, all three labels in the
     * secondary colour with their default texts.
     */
    private void initTextView() {
        tvClearFilter.setVisibility(View.GONE);
        tvAddress.setTextColor(getResources().getColor(R.color.text_color_2));
        tvTime.setTextColor(getResources().getColor(R.color.text_color_2));
        tvCondition.setTextColor(getResources().getColor(R.color.text_color_2));
        tvAddress.setText("换入门票地址");
        tvTime.setText("换入门票的开始时间");
        tvCondition.setText("兑换条件");
    }

    /**
     * Rebuilds every tab from scratch on each successful load and resets the filter bar, since any
     * earlier exchange tab and its filters are dropped.
     */
    public void initTabData(EdSignUpTrainingStatuesInfo statuesInfo) {
        fragmentList.clear();
        titles.clear();
        positionMap.clear();
        edSignUpTrainingSwapFragment = null;
        initTextView();
        for (int i = 0; i < statuesInfo.getData().size(); i++) {
            positionMap.put("" + statuesInfo.getData().get(i).getId(), i);
            if (TextUtils.equals(cate_id, "" + statuesInfo.getData().get(i).getId())) {
                position = i;
            }
            titles.add(statuesInfo.getData().get(i).getText());
            Bundle bundle = new Bundle();
            // Type 3 gets the exchange fragment with the filter bar and no category arguments;
            // every other type gets a training fragment told its category id and type.
            if (statuesInfo.getData().get(i).getType() == 3) {
                edSignUpTrainingSwapFragment = new EdSignUpTrainingSwapFragment();
                edSignUpTrainingSwapFragment.setFilterView(rltFilter);
                fragmentList.add(edSignUpTrainingSwapFragment);
            } else {
                fragmentList.add(new EdSignUpTrainingFragment());
                bundle.putString("cate_id", "" + statuesInfo.getData().get(i).getId());
                bundle.putInt("type", statuesInfo.getData().get(i).getType());
            }
            bundle.putBoolean("isMyShop", isMyShop);
            // fragmentList.get(i) is the fragment just added, because the list was cleared and one
            // fragment is added per category.
            fragmentList.get(i).setArguments(bundle);
        }
        // An empty category list shows the empty page; otherwise the content is shown.
        if (titles == null || titles.size() == 0) {
            typeLayout.showEmpty();
        } else {
            typeLayout.showContent();
        }

        // Clamps a stale index to the last tab, e.g. with 3 tabs and position 5 the pager starts
        // at index 2.
        position = position >= fragmentList.size() ? fragmentList.size() - 1 : position;
        new MagicIndicatorManager().setMagicIndicator(magicIndicator).setViewPager(viewPager)
                .setTitleList(titles).setFragmentList(fragmentList).setPosition(position).initOneView(mActivity,
                getChildFragmentManager(), 2, 13,
                getResources().getColor(R.color.zhi20_v2_color_3),
                getResources().getColor(R.color.text_color_2));
    }

    /**
     * Switches to the tab of a category id once tabs exist; an unknown id or an index past the
     * title count leaves the pager unchanged.
     */
    public void movePosition(String cate_id) {
        if (viewPager != null)
            if (titles != null && titles.size() > 0)
                if (positionMap != null && positionMap.size() > 0) {
                    Integer target = positionMap.get(cate_id);
                    if (target != null && target < titles.size()) {
                        position = target;
                        viewPager.setCurrentItem(position);
                    }
                }
    }

    @OnClick({R.id.tv_clear_filter, R.id.tv_address, R.id.tv_time, R.id.tv_condition})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing resets the labels and then removes every filter from the exchange tab.
            case R.id.tv_clear_filter:
                initTextView();
                if (edSignUpTrainingSwapFragment != null) {
                    edSignUpTrainingSwapFragment.filterClear();
                }
                break;
            case R.id.tv_address:

                if (edSignUpTrainingSwapFragment != null) {
                    List<TicketSwapSelectBean.DataBean.CityBean> addressList = edSignUpTrainingSwapFragment.getCityFilter();
                    // The city picker opens only when the exchange tab has offered at least one
                    // city.
                    if (addressList != null && addressList.size() != 0) {
                        AddressManager.incomingData(mActivity, "选择所换门票地址", addressList);
                    }
                }

                break;
            case R.id.tv_time:
                //获取当前时间
                Calendar instance = Calendar.getInstance();
                // The picker allows dates from now up to one year ahead.
                instance.add(Calendar.YEAR, 1);
                DateSelectManager timePickerManager = new DateSelectManager();
                timePickerManager.showTimeHMPickerView(mActivity, "选择所换门票开始时间", "取消", "确定"
                        , R.color.zhi20_v2_color_3, 0, System.currentTimeMillis(), instance.getTimeInMillis(), true, true,
                        false, false, false, false);
                timePickerManager.setOnTimeSelectListener((date, v) -> {
                    // The date is formatted by VeDate.dateToStrYM, and that same string is shown
                    // on the label and passed to the exchange tab.
                    String dateValue = VeDate.dateToStrYM(date);
                    tvTime.setText(dateValue);
                    tvTime.setTextColor(getResources().getColor(R.color.text_color_1));
                    if (edSignUpTrainingSwapFragment != null) {
                        edSignUpTrainingSwapFragment.filterTime(dateValue);
                    }
                });
                break;
            case R.id.tv_condition:
                if (edSignUpTrainingSwapFragment != null) {
                    List<TicketSwapSelectBean.DataBean.MatchingBean> conditionBeanList = edSignUpTrainingSwapFragment.getSelectFilter();
                    // Condition choices are listed by their value field; the callback passes both
                    // the picked text and value on to the exchange tab.
                    if (conditionBeanList != null && conditionBeanList.size() != 0) {
                        List<String> valueList = new ArrayList<>();
                        for (int i = 0; i < conditionBeanList.size(); i++) {
                            valueList.add(conditionBeanList.get(i).value);
                        }
                        DateSelectManager manager = new DateSelectManager();
                        manager.showPickerView(mActivity, valueList);
                        manager.setOncConditionSelectListener((text, value) -> {
                            tvClearFilter.setVisibility(View.VISIBLE);
                            tvCondition.setTextColor(getResources().getColor(R.color.text_color_1));
                            tvCondition.setText(text);
                            edSignUpTrainingSwapFragment.filterMatching(text, value);
                        });
                    }
                }
                break;
        }
    }

    /**
     * Shared error handler for both the banner and ticket requests.
     */
    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            hideLoading();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // The full-page error view appears only while no tabs have loaded, so a failed refresh
            // keeps the tabs already shown; a lost connection picks the network-error page over
            // the load-error page.
            if(titles == null || titles.isEmpty()){
                if (!NetWorkUtils.isNetWorkConnect(getContext())){
                    typeLayout.showNetError();
                }else {
                    typeLayout.showLoadError();
                }
            }
            // The message is shown in every case, whether or not the error page was used.
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), StoreTicketsFragment.this));
        }
    }

    class BannerConsumer implements Consumer<BannerListBean> {
        @Override
        public void accept(BannerListBean bannerbean) throws Exception {
            if (bannerbean.isStatus()) {
                // The response list is kept in the field so the click callback indexes the same
                // list the banner images were built from.
                bannerList = bannerbean.getData();
                if (bannerList != null) {
                    List<Object> mBannerList = new ArrayList<>();
                    for (int i = 0; i < bannerList.size(); i++) {
                        mBannerList.add(bannerList.get(i).getCover());
                    }
                    BannerManager.getInstance().initBanner(mBanner, mBannerList, 7, BannerManager.ImageViewType.FIT_XY,
                            true, true, 10).setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                        @Override
                        public void getBannerPosition(int positin) {
                            // positin is the index of the clicked image, which matches the entry
                            // in bannerList because covers were added in list order.
                            BannerListBean.DataBean dataBean = bannerList.get(positin);
                            BannerHelper.jump(getContext(), dataBean, mFragmentManager);
                        }
                    });
                }
            }
        }
    }

    class TicketConsumer implements Consumer<EdSignUpTrainingStatuesInfo> {
        @Override
        public void accept(EdSignUpTrainingStatuesInfo statuesInfo) throws Exception {
            hideLoading();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            // Refresh indicators stop whatever the status; only a successful response rebuilds the
            // tabs, otherwise the server message is shown.
            if (statuesInfo.isStatus()) {
                initTabData(statuesInfo);
            } else {
                showError(statuesInfo.getError_msg());
            }
        }
    }


    private void loadBanner() {
        // Banner list request; failures go to ErrorConsumer like ticket failures.
        Disposable disposable = RetrofitManager.getInstance(getContext()).getApiService(Api.class).getBanner(12).compose(RxUtil.rxSchedulerHelper()).subscribe(new BannerConsumer(), new ErrorConsumer());
        disposables.add(disposable);
    }

    private void loadTicket() {
        // The category list comes through the separate RetrofitManagerTicket client.
        Disposable disposable = RetrofitManagerTicket.getInstance(getContext()).getApiService(Api.class).commitSingleRvaluateOrder().compose(RxUtil.rxSchedulerHelper()).subscribe(new TicketConsumer(), new ErrorConsumer());
        disposables.add(disposable);
    }

    private void releaseNet() {
        // Already finished subscriptions are skipped; the list is emptied afterwards so later
        // reloads start from no tracked requests.
        for (int i = 0; i < disposables.size(); i++) {
            Disposable disposable = disposables.get(i);
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so no consumer touches views after destruction, then
        // unregisters from EventBus.
        releaseNet();
        EventBus.getDefault().unregister(this);
    }
}
