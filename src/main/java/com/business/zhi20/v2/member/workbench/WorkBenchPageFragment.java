/*
 * Builds and fills a member workbench screen. initView applies a cached skin (gray mode,
 * background, share button, text colors) and sizes the banner. It also starts two requests:
 * WorkBenchModel for the workbench data and HomeModel for pending-event tips. When workbench data
 * arrives, setUserData fills the header, the earnings figures, the tool grid, the banner, the
 * cards and the bottom sections. The three earnings strings are shared with isShow, and the
 * selected state of work_revenue_iv decides whether they are shown or masked. Data is requested
 * again on pull-to-refresh, on a retry from the error layout, and in onStart when the cached
 * avatar no longer matches the signed-in user's avatar.
 */
package com.business.zhi20.v2.member.workbench;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.BannerHelper;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.CompanyIntroduceUtil;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.member.MemberShipDetailActivity;
import com.business.zhi20.v2.member.workbench.adapter.WorkBenchBottomAdapter;
import com.business.zhi20.v2.member.workbench.adapter.WorkBenchToolAdapter;
import com.business.zhi20.v2.member.workbench.autoscrollUtil.AutoVerticalScrollWorkBenchUtil;
import com.business.zhi20.v2.member.workbench.autoscrollUtil.AutoVerticalScrollWorkBenchViewSwitch;
import com.business.zhi20.v2.model.HomeModel;
import com.business.zhi20.v2.model.WorkBenchModel;
import com.business.zhi20.v2.view.home.dialog.PendingDisposeDialog;
import com.business.zhi20.v2.view.task.customview.TaskReceiveRewardUtil;
import com.business.zhi20.v2.workbench.message.MessageActivity;
import com.business.zhi20.v2.workbench.sales_revenue.SalesRevenueActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.GrayManager;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchbottomBean;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.animation.AnimationManager;
import com.example.commonlib.widget.custom.CircleImageView;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 工作台
 */
public class WorkBenchPageFragment extends BaseFragment {
    /**
     * Passed as the last argument to AnimationManager.rotationXAndRotation each time the
     * pending-events entry is shown.
     */
    private static final int DURATION = 800;
    @BindView(R.id.page_view)
    RelativeLayout pageView;
    //头像
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_invite_year)
    TextView tv_invite_year;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.headKey)
    ImageView headKey;
    @BindView(R.id.scrollViewSwitch)
    AutoVerticalScrollWorkBenchViewSwitch scrollViewSwitch;
    @BindView(R.id.work_banner)
    Banner mBanner;
    @BindView(R.id.sort_listView)
    RecyclerView sortRecyclerView;
    //底部列表
    @BindView(R.id.bottom_listView)
    RecyclerView bottomRecyclerView;
    @BindView(R.id.vYesterdayReview)
    WorkBenchYesterdayReview yesterdayReview;
    @BindView(R.id.vWorkBenchOrderView)
    WorkBenchOrderView vWorkBenchOrderView;
    @BindView(R.id.vWorkBenchGoalView)
    WorkBenchGoalView vWorkBenchGoalView;
    @BindView(R.id.vUserConcernView)
    WorkBenchUserConcernView userConcernView;
    @BindView(R.id.vWorkBenchTaskListView)
    WorkBenchTaskListView vWorkBenchTaskListView;
    @BindView(R.id.vWorkBenchShipmentRankingView)
    WorkBenchShipmentRankingView vWorkBenchShipmentRankingView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.flNotice)
    FrameLayout flNotice;

    AutoVerticalScrollWorkBenchUtil noticeScroller;
    //天数数据
    @BindView(R.id.tvDaySales)
    TextView tvDaySales;
    @BindView(R.id.tvDaySalesUnit)
    TextView tvDaySalesUnit;
    //月数据
    @BindView(R.id.tvMonthSales)
    TextView tvMonthSales;
    @BindView(R.id.tvMonthSalesUnit)
    TextView tvMonthSalesUnit;
    //总数据
    @BindView(R.id.tvAllSales)
    TextView tvAllSales;
    @BindView(R.id.tvAllSalesUnit)
    TextView tvAllSalesUnit;
    @BindView(R.id.work_revenue_iv)
    ImageView work_revenue_iv;

    @BindView(R.id.businessSignView)
    WorkBenchBusinessSignView businessSignView;
    @BindView(R.id.share_text)
    ImageView shareImg;

    @BindView(R.id.skin_bg_img)
    ImageView skinBgImg;
    @BindView(R.id.work_bottom_tips)
    TextView work_bottom_tips;

    @BindView(R.id.view_status_bar)
    View statusBar;

    @BindView(R.id.iv_proce_even)
    ImageView ivProceEven;
    @BindView(R.id.llt_proce_event)
    LinearLayout lltProceEvent;

    /**
     * Set in initView, and used again by the refresh listener, the error-layout retry and onStart,
     * which checks it for null first.
     */
    private WorkBenchModel workBenchModel;
    /**
     * Holds the user from the latest successful response. It stays null until then, so the message
     * click and the onStart avatar check do nothing before the first load.
     */
    private WorkBenchBean.UserBean userBean;
    /**
     * Set by setUserData from each response. isShow returns early while any of these three is
     * null, so the eye toggle has no effect before the first successful load.
     */
    private String today_earnings;
    private String month_total_earnings;
    private String total_earnings;

    /**
     * Builds the bottom sections in a fixed order: goods (type 1), activities (2), content (3),
     * material (4). A list that is null or empty gets no section. For example, if only
     * hot_activity and hot_material have items, the result holds two sections, type 2 then type 4.
     */
    private List<WorkBenchbottomBean> getNewList(WorkBenchBean workBenchBean) {
        List<WorkBenchbottomBean> workBenchbottomBeanList = new ArrayList<>();
        List<WorkBenchBean.HotGoodsBean> hot_goods = workBenchBean.hot_goods;
        if (hot_goods != null && hot_goods.size() > 0) {
            WorkBenchbottomBean workBenchbottomBean = new WorkBenchbottomBean();
            workBenchbottomBean.type = 1;
            workBenchbottomBean.title = "热门商品";
            workBenchbottomBean.list = workBenchBean.hot_goods;
            workBenchbottomBeanList.add(workBenchbottomBean);
        }
        List<WorkBenchBean.HotGoodsBean> hot_activity = workBenchBean.hot_activity;
        if (hot_activity != null && hot_activity.size() > 0) {
            WorkBenchbottomBean workBenchbottomBean = new WorkBenchbottomBean();
            workBenchbottomBean.type = 2;
            workBenchbottomBean.title = "热门活动";
            workBenchbottomBean.list = workBenchBean.hot_activity;
            workBenchbottomBeanList.add(workBenchbottomBean);
        }
        List<WorkBenchBean.HotGoodsBean> hot_content = workBenchBean.hot_content;
        if (hot_content != null && hot_content.size() > 0) {
            WorkBenchbottomBean workBenchbottomBean = new WorkBenchbottomBean();
            workBenchbottomBean.type = 3;
            workBenchbottomBean.title = "热门内容";
            workBenchbottomBean.list = workBenchBean.hot_content;
            workBenchbottomBeanList.add(workBenchbottomBean);
        }
        List<WorkBenchBean.HotGoodsBean> hot_material = workBenchBean.hot_material;
        if (hot_material != null && hot_material.size() > 0) {
            WorkBenchbottomBean workBenchbottomBean = new WorkBenchbottomBean();
            workBenchbottomBean.type = 4;
            workBenchbottomBean.title = "热门素材";
            workBenchbottomBean.list = workBenchBean.hot_material;
            workBenchbottomBeanList.add(workBenchbottomBean);
        }
        return workBenchbottomBeanList;
    }

    @Nullable
    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // viewGroup.
        return layoutInflater.inflate(R.layout.fragment_zhi_workbench_layout, viewGroup, false);
    }

    @Override
    protected void initView(@Nullable View view, @Nullable Bundle bundle) {
        // Makes the placeholder view as tall as the status bar, so the page content starts below
        // the status bar area.
        statusBar.getLayoutParams().height = Util.getStatusBarHeight(mActivity);
        // Skin settings cached under "splashScreen_data". When nothing is cached this is null, and
        // the layout's own look is kept.
        SplashScreenSkinBean data = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");

        if (data != null) {
            //是否开启灰度显示
            if ("1".equals(data.getLament_open())) {
                //灰色
                GrayManager.getInstance().setLayerGrayType(pageView);
            }
            if (data.getWorkbench() != null) {
                String cover = data.getWorkbench().card_background;
                String card_share_btn_img = data.getWorkbench().card_share_btn_img;
                String username_color = data.getWorkbench().username_color;
                String joinday_color = data.getWorkbench().joinday_color;
                if (!TextUtils.isEmpty(cover)) {
                    GlideImgManager.loadWidthImg(mActivity, cover, skinBgImg, R.mipmap.workbench_bg_icon);
                }
                if (!TextUtils.isEmpty(card_share_btn_img)) {
                    GlideImgManager.loadWidthImg(mActivity, card_share_btn_img, shareImg);
                }
                // Color.parseColor throws on a string it cannot read. Both colors share this try
                // block, so a bad username_color also skips joinday_color, and the exception is
                // dropped.
                try {
                    if (!TextUtils.isEmpty(username_color)) {
                        tv_name.setTextColor(Color.parseColor(username_color));
                    }
                    if (!TextUtils.isEmpty(joinday_color)) {
                        tv_invite_year.setTextColor(Color.parseColor(joinday_color));
                    }
                } catch (Exception e) {
                }
            }

        }

        // The text cached under "certificate_txt_data" replaces the layout's bottom tip only when
        // it is non-empty.
        String certificate_txt_data = SpUtils.getString(mActivity, "certificate_txt_data");
        if (!TextUtils.isEmpty(certificate_txt_data)) {
            work_bottom_tips.setText(certificate_txt_data);
        }
        // Starts in the selected (unmasked) state, so the first setUserData shows the real
        // amounts. isShow flips this state.
        work_revenue_iv.setSelected(true);
        // Adds 12dp below every bottom section, including the last one. It is added once here
        // because setUserData runs once per response.
        bottomRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = Util.dip2px(12);
            }
        });

        // The cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        // The height follows the usable width at a 3.6 ratio. Example: with a screen width of 1080
        // and dip2px(16) returning 48, (1080 - 48) / 3.6 = 286.67, which the int cast truncates to
        // 286.
        layoutParams.height = (int) ((Util.getScreenWidth(mActivity) - Util.dip2px(16)) / 3.6);
        mBanner.setLayoutParams(layoutParams);
        // Five-column spacing that matches the 5-span GridLayoutManager set in setUserData. It is
        // added here, not per response, because each added decoration stacks on the ones before
        // it.
        sortRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, Util.dip2px(5), false));
        //首页活动提示
        mModel = ViewModelProviders.of(this).get(HomeModel.class);
        workBenchModel = ViewModelProviders.of(this).get(WorkBenchModel.class);
        iv_head.setBorderWidth(Util.dip2px(1F));
        // On success the content layout is shown before rendering. setUserData reads body.user,
        // its username and user_earnings_statistics without null checks, so a response missing any
        // of these cannot be rendered.
        workBenchModel.respReq.getSuccessLiveData().observe(WorkBenchPageFragment.this, httpResponse -> {
            typeLayout.showContent();
            setUserData(httpResponse.getBody());
            MLog.e("UpgradeUpdataEvent", "showContent");
        });
        // Shows the error layout. Its click action, set in initListener, asks for the data again.
        workBenchModel.errorLiveData.getErrorLiveData().observe(this, httpError -> {
            typeLayout.showLoadError();
            showError(httpError.getMsg());
            MLog.e("UpgradeUpdataEvent", "showLoadError");
        });
        // The entry is hidden when the tip list is null or empty. Every non-empty delivery shows
        // it and plays the entry animation again.
        mModel.getLiveTipsData().getSuccessLiveData().observe(this, httpResponse -> {
            if (httpResponse.getBody() == null || httpResponse.getBody().isEmpty()) {
                lltProceEvent.setVisibility(View.GONE);
            } else {
                lltProceEvent.setVisibility(View.VISIBLE);
                AnimationManager.rotationXAndRotation(lltProceEvent, ivProceEven, Util.dip2px(App.INSTANCE, 63), 0, DURATION);
            }
        });

        // First load. The same "7,8,15" argument is passed again from onStart.
        workBenchModel.getWorkData();
        mModel.loadHomeData("7,8,15");

        // Lets the entry be dragged up and down. The listener consumes every event, so a tap is
        // turned into showDialogList from ACTION_UP, not from the view's own click handling.
        lltProceEvent.setOnTouchListener(new ProceOnTouchEvent());

        // The same call runs again from onHiddenChanged each time the fragment becomes visible.
        TaskReceiveRewardUtil.getInstance().taskMissionMedalDialog((BaseActivity) getActivity());
        // Shows content at once, without waiting for a response. The observers switch to the error
        // layout or render the data later.
        typeLayout.showContent();
        MLog.e("UpgradeUpdataEvent", "init");
    }

    /**
     * Tracks one drag gesture on the pending-events entry. moved separates a tap from a drag,
     * lastY holds the raw Y of the last accepted event, and the parent is looked up on the first
     * touch.
     */
    class ProceOnTouchEvent implements View.OnTouchListener {
        boolean moved = false;
        float lastY;
        int maxY = -1;
        ViewGroup parentView;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw screen coordinates are used so the finger's delta is not thrown off by the entry
            // moving under it, which would happen with coordinates relative to the view.
            float y = event.getRawY();
            if (parentView == null) {
                parentView = (ViewGroup) v.getParent();
            }
            // DOWN clears moved and then falls through to record lastY, so the first MOVE measures
            // from the touch-down point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                moved = false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Moves of 1dp or less return without updating lastY. Small steps therefore add up
                // against the old lastY until together they pass the threshold.
                if (Math.abs(y - lastY) > Util.dip2px(1)) {
                    // The new top is the current top plus the finger's delta. Example: entry at
                    // 200 and finger moving from 500 to 530 gives 230, which is then clamped to
                    // the range 0 to maxY.
                    float newY = y - lastY + lltProceEvent.getY();
                    if (newY < 0) {
                        newY = 0;
                    }
                    // maxY is computed once, on the first real move, and cached for the life of
                    // this listener. Later changes to the parent's or the entry's height are not
                    // picked up. The bottom margin is kept clear below the entry so it stays
                    // inside the parent's lower edge.
                    if (maxY == -1) {
                        maxY = parentView.getHeight() - lltProceEvent.getHeight() - ((ViewGroup.MarginLayoutParams) lltProceEvent.getLayoutParams()).bottomMargin;
                    }
                    if (newY > maxY) {
                        newY = maxY;
                    }
                    lltProceEvent.setY(newY);
                    moved = true;
                } else {
                    return true;
                }
            } else {
                // UP, CANCEL and any other action return without storing lastY. Only an UP with no
                // accepted move counts as a tap, so a CANCEL never opens the dialog.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    lastY = 0;
                    if (!moved) {
                        showDialogList();
                    }
                }
                return true;
            }
            // Reached only after DOWN or after an accepted move, so lastY always holds the last
            // point the entry followed.
            lastY = y;
            return true;
        }
    }

    @Override
    protected void initListener(View view, @Nullable Bundle bundle) {
        super.initListener(view, bundle);
        // Pull-to-refresh asks for the data again. finishRefresh(200) ends the indicator after a
        // fixed delay instead of waiting for the response.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                workBenchModel.getWorkData();
                smartrefreshlayout.finishRefresh(200);
            }
        });
        // Any click action on the error layout retries the same request. clickFlag is not checked.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int clickFlag) {
                workBenchModel.getWorkData();
            }
        });
    }

    /**
     * Assigned in initView. onStart checks it for null before use.
     */
    private HomeModel mModel;

    /**
     * Runs on every successful response and rebuilds the adapters and listeners each time. Names
     * longer than 10 chars are cut: a 12-char name shows its first 10 chars followed by "...".
     * Lengths are counted in Java chars.
     */
    private void setUserData(WorkBenchBean body) {
        userBean = body.user;
        if (body.user.username.length() > 10) {
            tv_name.setText(String.format("%s...", body.user.username.substring(0, 10)));
        } else {
            tv_name.setText(body.user.username);
        }
        Glide.with(mActivity).load(body.user.headimg).dontAnimate().into(iv_head);
        // The value returned by LevelImgUtils is used directly as a drawable resource id for the
        // level badge.
        int ident_type = LevelImgUtils.getInstance().getLevel(1, body.user.level_id, body.user.level_id, body.user.user_level_type);
        headKey.setImageResource(ident_type);

        tv_invite_year.setText(body.user.join_day);

        //收益统计
        WorkBenchBean.UserEarningsStatisticsBean user_earnings_statistics = body.user_earnings_statistics;
        today_earnings = user_earnings_statistics.today_earnings;
        month_total_earnings = user_earnings_statistics.month_total_earnings;
        total_earnings = user_earnings_statistics.total_earnings;

        // Values carrying the "万" suffix are shown without it, and the separate unit view is made
        // visible instead. "1.5万" shows "1.5" with the unit, and "800" shows "800" with the unit
        // hidden. While masked, "******" is shown with the unit hidden. These strings must be non-null.
        tvDaySales.setText(work_revenue_iv.isSelected() ? today_earnings.replaceAll("万", "") : "******");
        tvDaySalesUnit.setVisibility(work_revenue_iv.isSelected() && today_earnings.contains("万") ? View.VISIBLE : View.GONE);

        tvMonthSales.setText(work_revenue_iv.isSelected() ? month_total_earnings.replaceAll("万", "") : "******");
        tvMonthSalesUnit.setVisibility(work_revenue_iv.isSelected() && month_total_earnings.contains("万") ? View.VISIBLE : View.GONE);

        tvAllSales.setText(work_revenue_iv.isSelected() ? total_earnings.replaceAll("万", "") : "******");
        tvAllSalesUnit.setVisibility(work_revenue_iv.isSelected() && total_earnings.contains("万") ? View.VISIBLE : View.GONE);

        // A new adapter is created on each response. The click listener captures this adapter, so
        // positions always point into the nav_buttons of the same response.
        final WorkBenchToolAdapter toolAdapter = new WorkBenchToolAdapter(new ArrayList<WorkBenchBean.NavButtonsBean>());
        sortRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        sortRecyclerView.setAdapter(toolAdapter);
        toolAdapter.setNewData(body.nav_buttons);
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Codes are compared with equals, so every nav button needs a non-null code.
                // "customer_service" goes to startKeFu, and every other code goes to
                // WorkBenchToolAdapter.toToolsPage.
                final String code = toolAdapter.getData().get(position).code;
                if (code.equals("customer_service")) {
                    startKeFu();
                } else {
                    WorkBenchToolAdapter.toToolsPage(mActivity, code);
                }
            }
        });

        // The sign card is hidden only when both objects are null. If either one is present, the
        // card is shown and both are passed, one of which may be null.
        if (body.business_main_object == null && body.sign_company_brand_contract == null) {
            businessSignView.setVisibility(View.GONE);
        } else {
            businessSignView.setVisibility(View.VISIBLE);
            businessSignView.setData(body.business_main_object, body.sign_company_brand_contract);
        }
        // The notice area is always hidden here, whatever the response contains.
        flNotice.setVisibility(View.GONE);

        // The order card is filled and shown only when statistics exist and order_count > 0. At
        // zero, setData is skipped and the card is hidden, so earlier data stays inside the hidden
        // view.
        if (body.wait_deliver_goods_statistics != null && body.wait_deliver_goods_statistics.order_count > 0) {
            vWorkBenchOrderView.setData(body.wait_deliver_goods_statistics);
        }
        vWorkBenchOrderView.setVisibility(body.wait_deliver_goods_statistics == null || body.wait_deliver_goods_statistics.order_count <= 0 ? View.GONE : View.VISIBLE);
        //轮播图
        if (body.banner != null) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < body.banner.size(); i++) {
                list.add(body.banner.get(i).getCover());
            }
            BannerManager.getInstance().initBanner(mBanner, list, 6, BannerManager.ImageViewType.CENTER_CROP, true, true, Util.dip2px(6)).setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                @Override
                public void getBannerPosition(int position) {
                    final BannerListBean.DataBean item = body.banner.get(position);
                    BannerHelper.jump(getContext(), item, mFragmentManager);
                }
            });
        }
        //昨日回顾
        yesterdayReview.setData(body.is_show_yesterday_review);
        if (body.annual_target != null) {
            vWorkBenchGoalView.setData(body.annual_target, false);
        }
        vWorkBenchGoalView.setVisibility(body.annual_target == null ? View.GONE : View.VISIBLE);
        userConcernView.setData(body.today_bind_parent);
        // setData runs whenever the list is non-null, even if it is empty. An empty list still
        // hides the view.
        if (body.unfinished_task_list != null) {
            vWorkBenchTaskListView.setData(body.unfinished_task_list, body.unfinished_task_num);
        }
        vWorkBenchTaskListView.setVisibility(body.unfinished_task_list == null || body.unfinished_task_list.size() <= 0 ? View.GONE : View.VISIBLE);
        if (body.month_goods_rank != null) {
            vWorkBenchShipmentRankingView.setData(body.month_goods_rank);
        }
        vWorkBenchShipmentRankingView.setVisibility(body.month_goods_rank == null ? View.GONE : View.VISIBLE);
        // The bottom sections are rebuilt from getNewList on each response and shown in a vertical
        // list.
        WorkBenchBottomAdapter workBenchBottomAdapter = new WorkBenchBottomAdapter(getNewList(body));
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        bottomRecyclerView.setAdapter(workBenchBottomAdapter);
    }

    @OnClick({R.id.messageLayout, R.id.flDelete, R.id.vToDay, R.id.vToMonth, R.id.llToAll, R.id.work_revenue_iv, R.id.share_iv_layout, R.id.work_bottom_tips, R.id.llt_proce_event})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the user's detail page only after a response has set userBean. user_id is
            // turned into a string by concatenation.
            case R.id.messageLayout:
                if (userBean != null) {
                    MemberShipDetailActivity.launch(mActivity, userBean.user_id + "");
                }
                break;
            // Both the day and the total entries open the revenue page with "day". Only the month
            // entry passes "month".
            case R.id.vToDay:
            case R.id.llToAll:
                SalesRevenueActivity.openActivity(mActivity, "day");
                break;
            case R.id.vToMonth:
                SalesRevenueActivity.openActivity(mActivity, "month");
                break;
            case R.id.work_revenue_iv:
                isShow();
                break;
            case R.id.share_iv_layout:
                ((BaseActivity) getActivity()).showLoading();
                CommonRequestManager.checkContract(mActivity, ((BaseView) mActivity), 2024, true, "serviceShare");
                break;
            case R.id.work_bottom_tips:
                CompanyIntroduceUtil.getInstance().getCompanyContent(((BaseActivity) mActivity));
                break;
            case R.id.llt_proce_event:
                showDialogList();
                break;
            case R.id.flDelete:
                if (noticeScroller != null) {
                    // Maps the current notice to a message type: log_shop_message gives 1, notice
                    // gives 2, click_notice gives 3, and any other code keeps the default 1. The
                    // current data must be non-null because its code is read straight away.
                    WorkBenchBean.NoticeBean data = noticeScroller.getCurrentData();
                    MLog.e("mes", data.code);
                    int type = 1;
                    if ("log_shop_message".equals(data.code)) {
                        type = 1;
                    } else if ("click_notice".equals(data.code)) {
                        type = 3;
                    } else if ("notice".equals(data.code)) {
                        type = 2;
                    }
                    MessageActivity.openActivity(mActivity, type);
                } else
                    MessageActivity.openActivity(mActivity);
                break;
        }
    }

    /**
     * Created on the first showDialogList call and reused after that.
     */
    private PendingDisposeDialog disposeDialog;

    /**
     * The first call builds the dialog and shows it without calling loadNet. Later calls call
     * loadNet first so the reused dialog reloads. The callback closes the dialog and hides the
     * entry. onStart then sees the entry hidden and requests the tips again, and a non-empty
     * result brings the entry back.
     */
    private void showDialogList() {
        if (disposeDialog == null) {
            disposeDialog = new PendingDisposeDialog(getActivity());
            disposeDialog.setPendingEventCallBack(() -> {
                disposeDialog.dismiss();
                lltProceEvent.setVisibility(View.GONE);
            });
        } else {
            disposeDialog.loadNet();
        }
        disposeDialog.show();
    }

    /**
     * Toggles masking of the three earnings figures and swaps the eye icon. The text and unit
     * rules are the same as in setUserData. It does nothing until all three values have been
     * loaded.
     */
    private void isShow() {
        if (today_earnings == null || month_total_earnings == null || total_earnings == null) {
            return;
        }
        work_revenue_iv.setSelected(!work_revenue_iv.isSelected());
        work_revenue_iv.setImageResource(work_revenue_iv.isSelected() ? R.mipmap.see_open_icon : R.mipmap.see_close_icon);
        tvDaySales.setText(work_revenue_iv.isSelected() ? today_earnings.replaceAll("万", "") : "******");
        tvMonthSales.setText(work_revenue_iv.isSelected() ? month_total_earnings.replaceAll("万", "") : "******");
        tvAllSales.setText(work_revenue_iv.isSelected() ? total_earnings.replaceAll("万", "") : "******");
        tvDaySalesUnit.setVisibility(work_revenue_iv.isSelected() && today_earnings.contains("万") ? View.VISIBLE : View.GONE);
        tvMonthSalesUnit.setVisibility(work_revenue_iv.isSelected() && month_total_earnings.contains("万") ? View.VISIBLE : View.GONE);
        tvAllSalesUnit.setVisibility(work_revenue_iv.isSelected() && total_earnings.contains("万") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Stops the notice scroller, if there is one, before the view is destroyed.
        if (noticeScroller != null) {
            noticeScroller.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible matters; hiding the fragment triggers nothing.
        if (!hidden) {
            MLog.e("UpgradeUpdataEvent", "onHiddenChanged");
            TaskReceiveRewardUtil.getInstance().taskMissionMedalDialog((BaseActivity) getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MLog.e("UpgradeUpdataEvent", "onStart");
        // Fetches the workbench data again only after a response has been shown and the avatar it
        // held differs from the current SSO avatar, for example after the avatar was changed
        // elsewhere. headimg must be non-null because equals is called on it.
        if (workBenchModel != null && userBean != null && !userBean.headimg.equals(Zhi20SSO.getInstance().getAbsUserInfo().getHeadimg())) {
            workBenchModel.getWorkData();
            MLog.e("UpgradeUpdataEvent", "请求工作台数据");
        }
        // Requests the tips again only while the entry is hidden. A visible entry is left as it
        // is.
        if (mModel != null && userBean != null && lltProceEvent.getVisibility() == View.GONE) {
            mModel.loadHomeData("7,8,15");
        }
    }

}
