/*
 * Runs the promotion screen: a header with a banner, a data dashboard of four figures, and a tab
 * strip whose pages come from a server menu. Loading goes through pull-to-refresh: initUI calls
 * autoRefresh, and the refresh listener set in onActivityCreated starts the banner, dashboard and
 * menu requests. The menu result goes to initData, which rebuilds the tab titles and child pages.
 * The "type" and "sub_type" arguments, or setSelectPage, request a starting tab and sub-tab;
 * position and sub_type_position hold that request until it is used, and index tracks the page now
 * shown. Child pages can register ChildRefreshListener callbacks, which are looked up by page
 * index.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.BannerHelper;
import com.business.zhi20.v2.bean.custombean.PromoteDetailedTitleInfo;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.promote.adapter.PromoteTitleAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.NetWorkUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.MsgEvent;
import com.example.commonlib.gdImageEditor.ImageEditorUtil;
import com.example.commonlib.gdImageEditor.SystemDialogNetListener;
import com.example.commonlib.gdImageEditor.SystemDialogNetTipUtil;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterialTopBean;
import com.example.commonlib.httplib.bean.beanresponse.MenuBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaDataKanbanBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.NoScrollViewPager;
import com.example.commonlib.widget.custom.HorizontalRecyclerView;
import com.example.commonlib.widget.custom.PageStatusView;
import com.example.commonlib.widget.routermanager.RouterManager;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * @class describe (推广变化)
 */
@Route(path = "/ck/PromoteFragment")
public class PromoteFragment extends BaseFragment {

    /**
     * Dashboard figures, filled by getDataKanban from the formatted response values.
     */
    @BindView(R.id.tv_register_num)
    TextView tvRegisterNum;
    @BindView(R.id.tv_fat_loss)
    TextView tvFatLoss;
    @BindView(R.id.tv_weight_loss)
    TextView tvWeightLoss;
    @BindView(R.id.tv_cumulative_scheme)
    TextView tvCumulativeScheme;
    /**
     * Sub-title strip under the tabs; initData attaches its layout manager and adapter, and
     * requestTabTitleData refreshes it.
     */
    @BindView(R.id.rlv_promote_title)
    HorizontalRecyclerView rlvPromoteTitle;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.promote_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.promote_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.promote_banner)
    Banner mBanner;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;
    @BindView(R.id.rlv_promote_secondary_title)
    HorizontalRecyclerView rlvPromoteSecondaryTitle;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Dashboard container: shown after a successful dashboard request, hidden after a failed one,
     * and opens kanbaUrl when clicked.
     */
    @BindView(R.id.data_kan_ban)
    ConstraintLayout dataKanban;
    /**
     * Created in initData and bound to titleList1; requestTabTitleData pushes new data to this
     * adapter only while page 1 is showing.
     */
    private LinearLayoutManager layoutManagerTitle1;
    private PromoteTitleAdapter promoteTitleAdapter1;

    /**
     * Matched against MenuBean.getJump_ide() in initData and openMenuIntent; only the article,
     * offline and activities ids create a tab page in initData.
     */
    public static final String JUMP_ID_MOMENTS_FRIEND = "materialsFriends";
    public static final String JUMP_ID_GD = "materialsIxsatix";
    public static final String JUMP_ID_ARTICLE = "materialsArticle";
    public static final String JUMP_ID_OFFLINE = "materialsOffline";
    public static final String JUMP_ID_ACTIVITIES = "materialsSurpriseActivities";

    public static final String REFRESH_PAGE = "refresh_page";
    private LinearLayoutManager layoutManagerTitle2;
    private PromoteTitleAdapter promoteTitleAdapter2;

    /**
     * Called on each pull-to-refresh after the first, with the pager's current page index.
     */
    public interface ChildRefreshListener {
        void onRefresh(int index);
    }

    /**
     * One title per menu entry, rebuilt by initData; its size limits the positions that onResume
     * and setSelectPage will select.
     */
    private List<String> tabTitleList = new ArrayList<>();
    /**
     * Kept in step with titleList1 by requestTabTitleData: element 0 is -1 for "all", then one
     * category id per sub-title, so a sub-tab index maps straight to a category id.
     */
    private List<Integer> circleFriendsIdList = new ArrayList<>();
    private List<Integer> articleIdList = new ArrayList<>();
    private List<Integer> downloadIdList = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();
    private PromoteDetailedFragment promoteDetailedFragment;
    private List<Object> images = new ArrayList<>();
    /**
     * Stays false through the first refresh, so the initial autoRefresh loads only the header and
     * menu; later refreshes also notify the current child page.
     */
    private boolean onceRefresh = false;
    /**
     * Set from the dashboard response; empty until the first successful load.
     */
    private String kanbaUrl = "";
    private List<MenuBean> menuList;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhi_promote_layout, container, false);
    }

    /**
     * Sizes the status-bar spacer, reads the tab request from the arguments (-1 when a key is
     * absent), then starts loading or shows the no-network page. The status page's button repeats
     * the network check before retrying.
     */
    @Override
    protected void initContentView(View view, Bundle savedInstanceState) {
        //沉浸式状态处理View
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(getContext());
        viewPager.setScanScroll(false);
        if (getArguments() != null) {
            position = getArguments().getInt("type", -1);
            sub_type_position = getArguments().getInt("sub_type", -1);
        }
        //先检测网络
        if (NetWorkUtils.isNetworkConnected(getActivity())) {
            initUI();
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            // Status 1 is the page used whenever the network is missing, both here and in the
            // retry button.
            pageStatusView.showStatusPage(1);
        }
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View view, int status) {
                if (NetWorkUtils.isNetworkConnected(getActivity())) {
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    pageStatusView.hideStatusPage();
                    initUI();
                } else {
                    Util.showTextBToast(getContext(), getString(R.string.check_net), false);
                    pageStatusView.showStatusPage(1);
                }
            }
        });
    }

    /**
     * Looked up with get(index) using the pager's current page, so a child page must register at
     * the list position matching its page for the right listener to be called.
     */
    private List<ChildRefreshListener> childListener = new ArrayList<>();

    public void addChildRefreshListener(ChildRefreshListener childRefreshListener) {
        childListener.add(childRefreshListener);
    }

    /**
     * Wires page tracking, the refresh listener that does all loading, and the app bar offset
     * check that gates pull-to-refresh.
     */
    @Override
    protected void onActivityCreated(View view, Bundle savedInstanceState) {
        super.onActivityCreated(view, savedInstanceState);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // index is what the refresh listener and requestTabTitleData use to know which
                // page is showing.
                index = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新接口列表
                getBannerData();
                getDataKanban();
                getMenuTitle();
                // Skipped on the first refresh because onceRefresh is still false; from the second
                // refresh on, only the listener at the current page index is called.
                if (childListener.size() > 0 && childListener.get(index) != null && onceRefresh) {
                    childListener.get(index).onRefresh(index);
                }

                onceRefresh = true;
                // Ends the refresh indicator after a 3000 ms delay, whatever the outcome of the
                // requests.
                smartRefreshLayout.finishRefresh(3000);//刷新成功
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh works only when the app bar is fully expanded (offset 0); once
                // it collapses the offset is negative and the gesture goes to the content.
                smartRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
    }

    /**
     * The dashboard click opens the web page at kanbaUrl, which stays empty until a dashboard load
     * succeeds.
     */
    @OnClick({R.id.data_kan_ban})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.data_kan_ban:
                TBSWebViewActivity.open(getActivity(), kanbaUrl, "示例大数据看板", 1);
                break;

        }
    }

    /**
     * Applies a tab request passed through the arguments, then clears them so the same request is
     * not applied again on the next resume. Example: type=1, sub_type=2 with three tabs makes the
     * offline page select sub-tab 2, moves the pager to page 1 and starts a refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null && viewPager != null) {
            position = getArguments().getInt("type", -1);
            sub_type_position = getArguments().getInt("sub_type", -1);
            //通知故定菜单子tab

            if (sub_type_position != -1) {
                // Type 0 sends the sub-tab to the article page and type 1 to the offline page;
                // other types ignore the sub-tab here.
                if (position == 0) {
                    if (promoteDetailedFragment != null) {
                        promoteDetailedFragment.setSelectTab(sub_type_position);
                    }
                } else if (position == 1) {
                    if (offlineMaterialFragment != null) {
                        offlineMaterialFragment.setSelectTab(sub_type_position);
                    }
                }
            }
            // Before the menu loads, tabTitleList is empty and the pager is not moved, but
            // position stays in the field and initData passes it on when it builds the tabs.
            if (position >= 0 && position < tabTitleList.size()) {
                index = position;
                if (viewPager != null && smartRefreshLayout != null) {
                    viewPager.setCurrentItem(index);
                    if (position == 0 || position == 1) {
                        smartRefreshLayout.autoRefresh();
                    }
                }
            }

            getArguments().clear();
        }

    }

    /**
     * Turns off load-more and triggers a refresh; the actual requests are made by the refresh
     * listener set in onActivityCreated.
     */
    private void initUI() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * banner数据
     */
    private List<BannerListBean.DataBean> bannerList = new ArrayList<>();
    /**
     * Requested tab, taken from the arguments or setSelectPage; requestTabTitleData resets it to 0
     * once it has used it.
     */
    private int position = 0;
    /**
     * Requested sub-tab; -1 means no sub-tab was asked for.
     */
    private int sub_type_position = -1;
    /**
     * Page currently shown in the pager, updated on every page change.
     */
    private int index;
    private int mSelectPage = 0;

    /**
     * Builds the banner picture list from each item's cover in response order, so banner position
     * i refers to bannerList.get(i) in the click callback. A failed response or request leaves the
     * current banner as it is.
     */
    private void getBannerData() {
        RetrofitManager.getInstance(getContext()).getApiService(Api.class).getBanner(9)
                .compose(RxUtil.<BannerListBean>rxSchedulerHelper())
                .subscribe(new Consumer<BannerListBean>() {
                    @Override
                    public void accept(BannerListBean bannerListBean) throws Exception {
                        if (bannerListBean.isStatus()) {
                            // The click callback reads this field when clicked, so it always uses
                            // the latest list.
                            bannerList = bannerListBean.getData();
                            if (bannerList != null) {
                                List<Object> picList = new ArrayList<>();
                                for (int i = 0; i < bannerList.size(); i++) {
                                    picList.add(bannerList.get(i).getCover());
                                }

                                BannerManager.getInstance().initBanner(mBanner, picList, 7f,
                                        BannerManager.ImageViewType.FIT_XY, true, true, 10)
                                        .setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                                            @Override
                                            public void getBannerPosition(int position) {
                                                BannerListBean.DataBean dataBean = bannerList.get(position);

                                                BannerHelper.jump(getContext(), dataBean, fragmentManager);

                                            }
                                        });
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 数据看板
     */
    private void getDataKanban() {
        // Fills the four dashboard figures through the number formatter and keeps the detail URL;
        // a failed request hides the whole dashboard until a later success shows it again.
        RetrofitManager.build(getContext()).getDataKanban()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ShoubaDataKanbanBean>() {
                    @Override
                    public void accept(ShoubaDataKanbanBean s) throws Exception {
                        ShoubaDataKanbanBean.DataBean bean = s.getData();
                        tvRegisterNum.setText(PriceSubstringUtil.getNumberFormat(bean.getTotalScaleNum()));
                        tvFatLoss.setText(PriceSubstringUtil.getNumberFormat(Long.valueOf(bean.getSumRedFat())));
                        tvWeightLoss.setText(PriceSubstringUtil.getNumberFormat(Long.valueOf(bean.getWeightNum())));
                        tvCumulativeScheme.setText(PriceSubstringUtil.getNumberFormat(Long.valueOf(bean.getSumGyRedFat())));
                        kanbaUrl = bean.getUrl();
                        dataKanban.setVisibility(View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        dataKanban.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 获取频道内容
     */
    private void getMenuTitle() {
        // Stops quietly when the response has no data. Otherwise it stores the third category id
        // for the image editor, copies the menu (a null list becomes empty) and rebuilds the tabs.
        RetrofitManager.build(getContext()).getMenuList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<MenuBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<MenuBean> s) throws Exception {
                        if (s.data == null) return;
                        ImageEditorUtil.getInstance().setThirdCateId(s.data.getThirdCateId());
                        List<MenuBean> beanList = new ArrayList<>();
                        if (s.data.getMenu_list() != null) {
                            beanList.addAll(s.data.getMenu_list());
                        }
                        initData(beanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(),
                                PromoteFragment.this));
                        // The error page replaces the content only when no tabs exist yet; if tabs
                        // are already shown, only the error message appears.
                        if (tabTitleList.isEmpty()) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            pageStatusView.showStatusPage(PageStatusView.ERROR_LOADING);
                        }
                    }
                });
    }

    /**
     * Lets the app bar always be dragged. The casts require that the app bar sits in a
     * CoordinatorLayout with an AppBarLayout.Behavior already set, since getBehavior returns null
     * when none is set.
     */
    private void initCoordinatorLayout() {
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * Recreated by initData on every menu load; onResume sends it the requested sub-tab when the
     * type is 1.
     */
    private OfflineMaterialFragment offlineMaterialFragment;

    /**
     * 初始化数据
     */
    private void initData(List<MenuBean> menuList) {
        // Rebuilds everything from scratch on each call. Both detail pages are created anew with
        // the pending tab request, whether the menu contains them or not. Each menu entry adds a
        // title, but a page is added only for the article, offline and activities ids, in menu
        // order. Example: menu [article, offline, activities] gives three titles and pages in that
        // same order.
        this.menuList = menuList;
        tabTitleList.clear();
        fragmentList.clear();
        promoteDetailedFragment = PromoteDetailedFragment.getInstance(position, sub_type_position);
        offlineMaterialFragment = OfflineMaterialFragment.getInstance(position, sub_type_position);
        for (MenuBean bean : this.menuList) {
            tabTitleList.add(bean.getName());
            switch (bean.getJump_ide()) {
                case JUMP_ID_ARTICLE:
                    fragmentList.add(promoteDetailedFragment);

                    break;
                case JUMP_ID_OFFLINE:
                    fragmentList.add(offlineMaterialFragment);

                    break;
                case JUMP_ID_ACTIVITIES:
                    fragmentList.add(new OtherToolsFragment());

                    break;
            }
        }
        //tab列表
        new MagicIndicatorManager()
                .setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setMenuBeanList(this.menuList)
                .setFragmentList(fragmentList)
                .setPosition(position)
                .setIsAdjustMode(false)
                .initView(activity, fragmentManager, 3, 15f, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_1));

        //tab下标题
        layoutManagerTitle1 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        promoteTitleAdapter1 = new PromoteTitleAdapter(activity);
        rlvPromoteTitle.setLayoutManager(layoutManagerTitle1);
        rlvPromoteTitle.setAdapter(promoteTitleAdapter1);
        promoteTitleAdapter1.setData(titleList1, true);
        //tab下标题
        layoutManagerTitle2 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        promoteTitleAdapter2 = new PromoteTitleAdapter(activity);
        rlvPromoteSecondaryTitle.setLayoutManager(layoutManagerTitle2);
        rlvPromoteSecondaryTitle.setAdapter(promoteTitleAdapter2);
        promoteTitleAdapter2.setData(titleList2, false);
    }


    /**
     * tab子标题数据
     */
    private List<PromoteDetailedTitleInfo> titleList1 = new ArrayList<>();
    private List<PromoteDetailedTitleInfo> titleList2 = new ArrayList<>();
    /**
     * Filled only while empty, so it keeps the first non-empty category list and later loads do
     * not change it.
     */
    private List<PromoteDetailedTitleInfo> titleListFriend = new ArrayList<>();//朋友圈素材的下标题

    /**
     * 朋友圈素材
     * position 1 代表tab的第二页
     */
    @SuppressLint("CheckResult")
    public void requestTabTitleData() {
        RetrofitManager.build(getActivity()).friendsPromoteTop()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<FriendCircleMaterialTopBean>() {
                    @Override
                    public void accept(FriendCircleMaterialTopBean friendCircleMaterialTopBean) throws Exception {
                        titleList1.clear();
                        circleFriendsIdList.clear();
                        circleFriendsIdList.add(-1);
                        titleList1.add(new PromoteDetailedTitleInfo("全部", true, "-1"));
                        for (int i = 0; i < friendCircleMaterialTopBean.getData().size(); i++) {
                            circleFriendsIdList.add(friendCircleMaterialTopBean.getData().get(i).getId());
                            titleList1.add(new PromoteDetailedTitleInfo(friendCircleMaterialTopBean.getData().get(i).getName(), false,
                                    friendCircleMaterialTopBean.getData().get(i).getId() + ""));
                        }
                        if (titleListFriend.size() <= 0) {
                            titleListFriend.addAll(titleList1);
                        }


                        // The adapter gets the new list only while page 1 is showing; otherwise
                        // the list waits in titleList1.
                        if (index == 1) {
                            promoteTitleAdapter1.setData(titleList1, true);
                        }

                        // Fires when a sub-tab was requested together with tab 1, or when sub-tab
                        // 0 was requested for any tab. The event carries the category id at that
                        // sub-tab index; with ids [-1, 5, 8] and sub-tab 2 it posts "8" and "0".
                        if (((sub_type_position != -1) && (position == 1)) || sub_type_position == 0) {
                            promoteTitleAdapter2.setData(titleList2, false);
                            EventBus.getDefault().post(new MsgEvent(String.valueOf(circleFriendsIdList.get(sub_type_position)), String.valueOf(0)));
                        }
                        // Resets to the defaults so the request is used only once; the error
                        // branch does the same.
                        sub_type_position = -1;
                        position = 0;

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        sub_type_position = -1;
                        position = 0;
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                                PromoteFragment.this));
                    }
                });
    }

    //菜单跳转事件
    public void openMenuIntent(String jumpId) {
        // Does nothing until the menu has loaded, and ignores ids with no case below. The article,
        // offline and activities cases move to the page holding that fragment type; the loops do
        // not stop at the first match, so the last matching page wins.
        if (menuList == null) return;
        switch (jumpId) {

            case JUMP_ID_MOMENTS_FRIEND://朋友圈素材
                RouterManager.routerJump("/ck/marketing_home_friend_material_list");
                break;
            case JUMP_ID_GD://高顶
                // The editor SDK opens from the failed and noDialogShow callbacks; btnClick and
                // dialogSuccess take no action here.
                SystemDialogNetTipUtil.getInstance().putNetDialog((BaseActivity) getActivity(), JUMP_ID_GD, new SystemDialogNetListener() {
                    @Override
                    public void btnClick(String key, String isAgree) {

                    }

                    @Override
                    public void failed(String msg) {
                        ImageEditorUtil.getInstance().openSdk(getActivity());

                    }

                    @Override
                    public void dialogSuccess() {

                    }

                    @Override
                    public void noDialogShow() {
                        ImageEditorUtil.getInstance().openSdk(getActivity());
                    }
                });

                break;
            case JUMP_ID_ARTICLE://文章素材
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) instanceof PromoteDetailedFragment) {
                        viewPager.setCurrentItem(i);
                    }
                }
                break;
            case JUMP_ID_OFFLINE://线下素材
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) instanceof OfflineMaterialFragment) {
                        viewPager.setCurrentItem(i);
                    }
                }
                break;
            case JUMP_ID_ACTIVITIES://营销活动
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) instanceof OtherToolsFragment) {
                        viewPager.setCurrentItem(i);
                    }
                }
                break;
        }
    }

    /**
     * Always records the requested tab. The pager moves right away only while the fragment is
     * attached and the index is below the tab count; otherwise initData applies position when it
     * builds the tabs.
     */
    public void setSelectPage(int index) {
        position = index;
        if (getActivity() != null) {
            if (viewPager != null) {
                if (index < tabTitleList.size()) {
                    viewPager.setCurrentItem(index);
                }
            }
        }
    }
}
