/*
 * Loads promotion-kit data at start, on retry, and on the next onResume after an upgrade event,
 * then builds a tab bar over two stacked pagers. The top pager (viewPager) holds placeholder
 * EmptyFragment pages that drive the MagicIndicator tabs. The second pager (tab_viewpager2) holds
 * the content fragments. The page-change listener copies the top selection into the second pager,
 * sending page 0 to 0 and every other page to 1. A non-empty kit list gives three tabs with
 * PromotionSuitFragment first; otherwise there are two tabs and only NormalBookingFragment.
 */
package com.business.zhi20.v2.view.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.fragment.MaterialGoodsFragment;
import com.business.zhi20.v2.view.home.fragment.NormalBookingFragment;
import com.business.zhi20.v2.view.home.fragment.PromotionSuitFragment;
import com.business.zhi20.v2.view.mine.fragment.EmptyFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.BookingMoveEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PromotionKitBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.CustomViewPager;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorViewPagerAdapter;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with ARouter under this path, so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/ck/promotion_package_list")
public class BookingGoodsActivity extends BaseActivity {

    @BindView(R.id.booking_goods_tab_layout)
    MagicIndicator magicIndicator;//切换导航页
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.topGroup)
    ViewGroup topGroup;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tab_viewpager2)
    CustomViewPager tab_viewpager2;

    /**
     * One instance, added to the top pager in initEvent and also handed to each new
     * NormalBookingFragment.
     */
    private BookingGoodsOnPageChangeListener bookingGoodsOnPageChangeListener =
            new BookingGoodsOnPageChangeListener();//导航页滑动监听
    /**
     * Three titles in the kit layout, two otherwise; its size is passed to NormalBookingFragment
     * as the tab count.
     */
    private List<String> tabTitleList = new ArrayList<>();//菜单导航内容
    /**
     * One EmptyFragment per tab for the top pager, whose pages exist only to carry the tabs.
     */
    private List<Fragment> empterFragmentList = new ArrayList<>();
    /**
     * Content fragments for tab_viewpager2: two in the three-tab layout, one in the two-tab
     * layout.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starting tab handed to MagicIndicatorManager; stays 0 unless the intent extras pick another
     * tab.
     */
    private int position;
    private PromotionSuitFragment mPromotionSuitFragment;
    private NormalBookingFragment mNormalBookingFragment;
    private MaterialGoodsFragment materialGoodsFragment;
    /**
     * From the "isMatreial" extra; when true the last tab is opened (index 2 of three, or 1 of
     * two).
     */
    private boolean isMatreial;
    /**
     * -1 means no goods was passed; any other value opens tab 1 in the three-tab layout.
     */
    private int goods_id = -1;
    /**
     * Set by UpgradeUpdataEvent and cleared in onResume, so each event causes at most one reload.
     */
    private boolean isRefresh = false;

    /**
     * 获取促销套件的数据
     */
    private void getPromotionSuitData() {

        RetrofitManager.getInstance(getApplicationContext()).getApiService(Api.class)
                .getPromotionKit()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PromotionKitBean>() {
                    @Override
                    public void accept(PromotionKitBean mPromotionKitBean) throws Exception {
                        // A false status shows the server message but still falls through to
                        // showContent below.
                        if (mPromotionKitBean.isStatus()) {
                            // Null or empty data falls back to the two-tab layout without the
                            // promotion-suit tab.
                            if (mPromotionKitBean.getData() != null && mPromotionKitBean.getData().size() > 0) {
                                initData();
                            } else {
                                initData2();
                            }
                        } else {
                            showError(mPromotionKitBean.getError_msg());
                        }
                        // Runs after both the success and the status-failure branches.
                        typeLayout.showContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BookingGoodsActivity.this));
                        // The error screen replaces content only if no tabs were ever built; a
                        // failed reload after an earlier success keeps the old tabs and only shows
                        // the message.
                        if (tabTitleList == null || tabTitleList.isEmpty()) {
                            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }
                    }
                });
    }

    /**
     * Three-tab layout: tab 0 is the promotion suit, tabs 1 and 2 belong to NormalBookingFragment.
     */
    private void initData() {
        tabTitleList.clear();
        fragmentList.clear();
        empterFragmentList.clear();
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_184));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_185));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_186));
        mPromotionSuitFragment = null;
        mPromotionSuitFragment = new PromotionSuitFragment();
        mNormalBookingFragment = null;
        mNormalBookingFragment = new NormalBookingFragment();
        // The fragment reports its own index, 0 or 1, which is shifted by one because tab 0 is
        // taken by the promotion suit; other values are ignored.
        mNormalBookingFragment.setSetNavigationChange(goods_id, tabTitleList.size(), bookingGoodsOnPageChangeListener, viewPager, new NormalBookingFragment.SetNavigationChange() {
            @Override
            public void setNavigationPosition(int indexPosition) {
                MLog.e("bbs", "setNavigationPosition-------" + indexPosition);
                // The null check guards the whole nested if-else.
                if (null != viewPager)
                    if (indexPosition == 0) viewPager.setCurrentItem(1);
                    else if (indexPosition == 1) viewPager.setCurrentItem(2);
            }
        });
        empterFragmentList.add(new EmptyFragment());
        empterFragmentList.add(new EmptyFragment());
        empterFragmentList.add(new EmptyFragment());

        fragmentList.add(mPromotionSuitFragment);
        fragmentList.add(mNormalBookingFragment);
        // The material check comes second, so it wins: goods_id 5 with isMatreial true gives
        // position 2.
        if (goods_id != -1) {
            position = 1;
        }
        if (isMatreial) {
            position = 2;
        }
        initViewAndData();
    }

    /**
     * Two-tab layout used when there are no kits; the fragment's indices map straight onto tabs 0
     * and 1.
     */
    private void initData2() {
        tabTitleList.clear();
        fragmentList.clear();
        empterFragmentList.clear();
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_185));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_186));
        mNormalBookingFragment = null;
        mNormalBookingFragment = new NormalBookingFragment();
        mNormalBookingFragment.setSetNavigationChange(goods_id, tabTitleList.size(), bookingGoodsOnPageChangeListener, viewPager, new NormalBookingFragment.SetNavigationChange() {
            @Override
            public void setNavigationPosition(int indexPosition) {
                MLog.e("bbs", "setNavigationPosition2222-------" + indexPosition);
                if (null != viewPager)
                    if (indexPosition == 0) viewPager.setCurrentItem(0);
                    else if (indexPosition == 1) viewPager.setCurrentItem(1);
            }
        });

        empterFragmentList.add(new EmptyFragment());
        empterFragmentList.add(new EmptyFragment());


        fragmentList.add(mNormalBookingFragment);
        // With only two tabs the material tab is index 1, and goods_id does not change the
        // position.
        if (isMatreial) {
            position = 1;
        }
        initViewAndData();
    }

    /**
     * 往中间的ViewPage中添加数据，指示条等
     */
    private void initViewAndData(){
        // Real fragments go to the second pager, while the top pager gets the empty placeholders
        // through the manager below.
        tab_viewpager2.setAdapter(new MagicIndicatorViewPagerAdapter(fragmentManager, fragmentList));
        new MagicIndicatorManager()
                .setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(empterFragmentList)
                .setPosition(position)
                .initView(activity, fragmentManager,
                        1, 15.0F,
                        getResources().getColor(R.color.zhi20_v2_color_3),
                        getResources().getColor(R.color.text_color_2));
        MLog.e("bbs","initViewAndData-------"+position);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        topGroup.setBackgroundResource(R.color.white);
        viewStatusBar.setVisibility(View.VISIBLE);
        // Sizes the spacer to the real status-bar height so the title sits below it.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        titleText.setText(getResources().getString(R.string.zhi20_v2_name_14));
        // Both extras are read before the request, because initData and initData2 use them to pick
        // the start tab.
        isMatreial = getIntent().getBooleanExtra("isMatreial", false);//true的话跳至物料页
        goods_id = getIntent().getIntExtra("goods_id", -1);
        getPromotionSuitData();
    }

    /**
     * Any event jumps the top pager to tab 0; the page-change listener then syncs the second
     * pager.
     */
    @Subscribe
    public void bookingMoveEvent(BookingMoveEvent event) {
        if (event != null) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Retry from the error or empty state shows the loading view and requests the data again.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                typeLayout.showLoading();
                getPromotionSuitData();
            }
        });
        viewPager.addOnPageChangeListener(bookingGoodsOnPageChangeListener);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only once after an upgrade event, then clears the flag.
        if (isRefresh) {
            typeLayout.showLoading();
            getPromotionSuitData();
            isRefresh = false;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_booking_goods);
    }


    /**
     * Keeps the content pager and NormalBookingFragment in step with the tab chosen on the top
     * pager.
     */
    public class BookingGoodsOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only tab 0 maps to content page 0; with three tabs, selecting tab 2 also shows
            // content page 1.
            if (position == 0) {
                tab_viewpager2.setCurrentItem(0);
            } else {
                tab_viewpager2.setCurrentItem(1);
            }
            // Null until the first successful load has built the fragment.
            if (null == mNormalBookingFragment) return;
            // Passes the material flag, tab count and selected tab so the fragment can choose
            // which goods list to show.
            mNormalBookingFragment.selectGoodsList(isMatreial, true, tabTitleList.size(), position);
            MLog.e("bbs","------"+position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The reload is deferred to onResume instead of running while the screen may be in the
     * background.
     */
    @Subscribe
    public void upgradeUpdataEvent(UpgradeUpdataEvent event) {
        if (event != null) isRefresh = true;
    }
}
