/*
 * Shows one member's detail page: a header with avatar, names, tags, follow state, upgrade
 * progress and stats, then a row of tabs whose fragments depend on the server response. launch
 * passes the user id as the "userId" extra, and initView2 reads it, wires the ViewModel observers
 * and starts a refresh. The refresh listener set in initEvent requests the detail data, and each
 * success result refills the header through initTopView and, while the first tab is showing,
 * rebuilds the tabs through initFragmentViewPager. Following a member goes through submitFocus,
 * whose result feeds changeFollowFocus, and a remark-change event on the EventBus reloads the
 * whole page.
 */
package com.business.zhi20.v2.member;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.member.adapter.BusinessSortAdapter;
import com.business.zhi20.v2.member.customView.MemberDetail_DynamicStateView;
import com.business.zhi20.v2.member.customView.MemberDetail_InventoryView;
import com.business.zhi20.v2.member.customView.MemberDetail_SalesMonthView;
import com.business.zhi20.v2.member.customView.MemberDetail_SalesTotalView;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.business.zhi20.v2.model.MemberShipDetailModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.MemberRemarkEventBean;
import com.example.commonlib.httplib.bean.beanresponse.LevelSvipProgressBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailUserInfoBean;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.CircleImageView;
import com.example.commonlib.widget.custom.HorizontalRecyclerView;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MemberShipDetailActivity extends BaseActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.iv_head)
    CircleImageView circleImageView;
    @BindView(R.id.conditionsRecyclerView)
    HorizontalRecyclerView conditionsView;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.dynamicState_view)
    MemberDetail_DynamicStateView dynamicStateView;
    @BindView(R.id.btn_followText)
    TextView followText;

    @BindView(R.id.headKey)
    ImageView headKeyImg;
    @BindView(R.id.tv_id)
    TextView idText;
    @BindView(R.id.inventory_view)
    MemberDetail_InventoryView inventoryView;
    @BindView(R.id.headKey_human)
    TextView kaName;

    /**
     * Taken from the launching intent in initView2. It is compared with the logged-in user's id to
     * tell whether the page shows the viewer's own details, and it is passed to every request and
     * every tab fragment.
     */
    String userId;

    /**
     * Stays null until the first successful load, which is why the click handlers and onStart
     * check it before reading user_info. After that it always holds the most recent response body.
     */
    MemberShipDetailBean detailBean;

    @BindView(R.id.tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_name)
    TextView nameText;
    @BindView(R.id.tv_invite_name)
    TextView nicknameText;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.salesMonth_view)
    MemberDetail_SalesMonthView salesMonthView;
    @BindView(R.id.saleTotal_view)
    MemberDetail_SalesTotalView salesTotalView;
    @BindView(R.id.userTagView)
    UserTagsView tagsView;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_real)
    TextView tvReal;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.viewPager)
    android.support.v4.view.ViewPager viewPager;
    @BindView(R.id.topGroup)
    android.view.ViewGroup topGroup;
    @BindView(com.example.commonlib.R.id.topView)
    android.view.View viewStatusBar;

    /**
     * These upgrade-progress views exist only after the ViewStub is inflated in initRetailUpView,
     * so they stay null when no upgrade_privilege data has arrived.
     */
    TextView privilegeEndTimeText;
    TextView privilegeAmountText;
    TextView privilegeDifferenceText;

    TextView privilegeTipsText;
    ProgressBar progressBar;
    @BindView(R.id.upgrade_stub)
    ViewStub viewStub;
    @BindView(R.id.head_retailText)
    TextView retailText;


    MemberShipDetailModel viewModel;


    /**
     * A value of 1 means the member is followed; any other value, including unknown codes, shows
     * the not-followed state. The selected flag is set along with the text so the button's
     * selected-state styling matches.
     */
    private void changeFollowFocus(int is_focus) {
        if (is_focus == 1) {
            followText.setSelected(true);
            followText.setText("取消关注");
        } else {
            followText.setSelected(false);
            followText.setText("重点关注");
        }
    }

    /**
     * Builds one tab for each recognised type string, in server order. "business_advisor" and any
     * unknown type produce no fragment, and the title is added only together with a fragment, so
     * the two lists keep matching indexes. Example: types [user_analysis, business_advisor,
     * stock_analysis] give two tabs, the customer analysis and the stock analysis.
     */
    private void initFragmentViewPager(List<MemberShipDetailTypeBean> dataList){
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        for (MemberShipDetailTypeBean bean : dataList) {
            BaseOneLoadFragment fragment = null;
           switch (bean.getType()){
               case "user_analysis"://客户画像
                   fragment = MemberShipDetailPersonnelFragment.getInstance(userId);
                   break;
               case "business_advisor"://商务顾问
                   break;
               case "transaction_record"://交易记录
                   fragment= MemberShipDetailTradingFragment.getInstance(userId);
                   break;
               case "stock_analysis"://库存分析
                   fragment = MemberShipDetailInventoryFragment.getInstance(userId);
                   break;
               case "learn_analysis"://学习情况
                   fragment = MemberShipDetailStudyFragment.getInstance(userId);
                   break;
               case "user_coupon"://优惠券情况
                   fragment = MemberShipDetailUserCouponFragment.getInstance(userId);
                   break;
           }
            if (fragment != null){
                fragmentList.add(fragment);
                titleList.add(bean.getText());
            }
        }
        // A new indicator manager is created on every call and starts on page 0, replacing the
        // previous tab setup.
        new MagicIndicatorManager()
                .setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(titleList)
                .setFragmentList(fragmentList)
                .setPosition(0)
                .initOneView(
                        activity,
                        getSupportFragmentManager(),
                        1,
                        13.0F, getResources().getColor(R.color.zhi20_v2_color_1E223B), getResources().getColor(R.color.zhi20_v2_color_7b7fg3)
                );


    }

    /**
     * 初始化晋级优惠
     */
    private void initRetailUpView(LevelSvipProgressBean bean) {
        // Without upgrade data the stub is never inflated and the privilege fields stay null.
        if (bean == null) {
            return;
        }
        try {
            // A ViewStub can be inflated only once. On a later refresh this call throws, and the
            // catch block then lets the finally block reuse the views found the first time.
            View view = viewStub.inflate();
            privilegeEndTimeText = view.findViewById(R.id.privilege_endTime_text);
            privilegeAmountText = view.findViewById(R.id.privilege_amount_money);
            privilegeDifferenceText = view.findViewById(R.id.privilege_difference_money);
            privilegeTipsText = view.findViewById(R.id.privilege_tips_text);
            progressBar = view.findViewById(R.id.progress);
            viewStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewStub.setVisibility(View.VISIBLE);
        } finally {
            if (!TextUtils.isEmpty(bean.getStop_time())) {
                privilegeEndTimeText.setText(bean.getStop_time());
            } else {
                privilegeEndTimeText.setText("");
            }
            privilegeAmountText.setText(bean.getCurrent_price_format());
            privilegeDifferenceText.setText(bean.getLeft_price_format());
            // The percent is clamped for the progress bar, so a value of 130 shows as 100, while
            // values of 100 or less pass through as they are.
            if (bean.getPercent() > 100) {
                progressBar.setProgress(100);
            } else {
                progressBar.setProgress(bean.getPercent());
            }
            // The listener captures this call's bean, so the dialog always shows the rights text
            // from the latest refresh.
            privilegeTipsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTisDialog(bean.getRights_title(), bean.getRights());
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void initTopView(MemberShipDetailBean bean) {
        // Assumes the response always contains user_info, since its fields are read here without a
        // null check.
        MemberShipDetailUserInfoBean info = bean.user_info;

        BitmapUtil.setGlideImage(circleImageView, info.getHeadimg(), R.mipmap.icon_default_avatar);
        headKeyImg.setImageResource(LevelImgUtils.getInstance().getLevel(info.getUser_type(), info.getLevel_id(), info.getRetail_level(), info.getUser_level_type()));
        if (info.getUser_tags() != null) {//客户标签
            tagsView.addTagList(info.getUser_tags());
        }
        idText.setText("ID:" + info.getUser_id());
        nicknameText.setText("昵称：" + info.getUsername());

        // The real-name text is set only when it is non-empty. Its visibility is decided further
        // down, after the display name is known.
        if (!TextUtils.isEmpty(info.getReal_name())) {
            tvReal.setText("姓名：" + info.getReal_name());
        }

        // The display name is chosen by LevelImgUtils from the id, real name, remark name and
        // username. The checks below hide any secondary line that would only repeat it.
        final String name = LevelImgUtils.getInstance().getName(info.getUser_id(),info.getReal_name(),info.getRemark_name(),info.getUsername());
        nameText.setText(name);


        // Example: with no remark name the display name may equal the username, and then the
        // nickname line is hidden to avoid showing the same text twice.
        if (name.equals(info.getUsername())) {//显示名和用户名一样
            nicknameText.setVisibility(View.GONE);
        } else {
            nicknameText.setVisibility(View.VISIBLE);
        }

        //姓名和显示名一样时不再显示姓名
        if (!TextUtils.isEmpty(info.getReal_name()) && !info.getReal_name().equals(name)) {
            tvReal.setVisibility(View.VISIBLE);
        } else {
            tvReal.setVisibility(View.GONE);
        }

        // 区分是否显示ka
        if (!TextUtils.isEmpty(info.getKa_name())) {
            kaName.setText("所属KA：" + info.getKa_name());
            kaName.setVisibility(View.VISIBLE);
        } else {
            kaName.setVisibility(View.GONE);
        }

        changeFollowFocus(info.getIs_focus());


        initRetailUpView(bean.upgrade_privilege);
        //库存状态
        inventoryView.setData(userId, bean.user_stock);
        //动态
        dynamicStateView.setData(bean.recently_state);
        //月度概览
        salesMonthView.setData(info.getUser_id(), bean);

        //总计的选择，是不是自己的信息
        if (userId.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))) {
            salesTotalView.setVisibility(View.GONE);
        } else {
            salesTotalView.setVisibility(View.VISIBLE);
            salesTotalView.setData(bean);
        }
        // The warning banner shows only when the response carries a message and is hidden again
        // when a later refresh returns none.
        if (TextUtils.isEmpty(bean.user_early_warning_msg)){
            retailText.setVisibility(View.GONE);
        }else {
            retailText.setText(bean.user_early_warning_msg);
            retailText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The activity is started only when FastClick.isFastClick() returns true, so calls that this
     * check rejects open nothing.
     */
    public static void launch(Context context, String userId) {
        if (FastClick.isFastClick()) {
            Intent intent = new Intent(context, MemberShipDetailActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }

    /**
     * 升级优惠的最后提示
     */
    private void showTisDialog(String title, String msg) {
        // The callback does nothing because the dialog has no action beyond being dismissed.
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int Type) {

            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(false, false, false);
        // The message is rendered as HTML, so the rights text from the server may contain markup.
        commonAlertDialog.setContentHtml(true);
        // The width is 320 converted through the sp conversion helper, and the height wraps the
        // content.
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent(title, msg, "", "知道了");
        commonAlertDialog.setBtnHidden(true);
        commonAlertDialog.setHiddenClose(true);
        commonAlertDialog.showDialog(activity, fragmentManager);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The registration check avoids registering twice for the same subscriber. It pairs with
        // the unregister call in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewStatusBar.setVisibility(View.VISIBLE);
        // The spacer view is given the status bar's height so the custom title bar sits below the
        // system status bar.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        titleText.setText("会员详情");

        circleImageView.setBorderWidth(Util.dip2px(activity, 1.0F));

        refreshLayout.setEnableLoadMore(false);


        userId = getIntent().getStringExtra("userId");

        // On your own details page the follow, call and message buttons are hidden and the title
        // changes to "my details".
        if (userId.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))) {
            btnLayout.setVisibility(View.GONE);
            titleText.setText("我的详情");
        }

        viewModel = ViewModelProviders.of(this).get(MemberShipDetailModel.class);


        BusinessSortAdapter sortAdapter = new BusinessSortAdapter(new ArrayList<>());
        conditionsView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        conditionsView.setAdapter(sortAdapter);
        // This triggers the refresh listener registered in initEvent, which issues the first
        // detail request. Data loading therefore depends on that listener being in place when the
        // refresh fires.
        refreshLayout.autoRefresh();

        // The tabs are rebuilt only while page 0 is current. A refresh made while another tab is
        // open keeps the existing fragments and updates only the header.
        viewModel.requestDetailData.getSuccessLiveData().observe(this, bean -> {
            refreshLayout.finishRefresh();
            typeLayout.showContent();
            detailBean = bean.getBody();
            initTopView(detailBean);
            if (viewPager.getCurrentItem() == 0) {
                initFragmentViewPager(detailBean.type);
            }
        });

        // On failure the page switches to the load-error state. Its retry action goes back through
        // onClickAction in initEvent.
        viewModel.errorLiveData.getErrorLiveData().observe(this, errorBean -> {
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(errorBean.getMsg());
        });


        // The follow response carries the new status, so the button shows the state returned by
        // the server rather than a local toggle.
        viewModel.successData.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            if (data != null && data.getBody() != null) {
                changeFollowFocus(data.getBody().getStatus());
            }
        });

        viewModel.subErrorData.getErrorLiveData().observe(this, errorBean -> {
            hideLoading();
            showError(errorBean.getMsg());
        });


    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The same request serves both pull-to-refresh and the autoRefresh call in initView2.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getUserDetailData(userId);
            }
        });

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                // Every action code except 4 shows the loading state and requests the detail data
                // again.
                if (i != 4) {
                    typeLayout.showLoading();
                    viewModel.getUserDetailData(userId);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and becomes negative as it
                // collapses. Example: with a scroll range of 300, an offset of -150 gives a
                // half-transparent bar, and -300 gives a white, opaque bar.
                if (i == 0) {//完全展开
                    topGroup.setBackgroundResource(R.color.transparent);
                    topGroup.setAlpha(1);
                } else if (Math.abs(i) < appBarLayout.getTotalScrollRange()) {//滑动中
                    topGroup.setAlpha(0.5f);
                } else {//完全合上
                    topGroup.setBackgroundResource(R.color.white);
                    topGroup.setAlpha(1);
                }
                // Pull-to-refresh is enabled only when the app bar is fully expanded. Otherwise a
                // downward swipe would start a refresh instead of expanding the header.
                if (i >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_connect, R.id.tvCopyId,R.id.messageLayout, R.id.btn_followText})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvCopyId:
                // The copy, follow and call actions do nothing until the first load has filled
                // detailBean.
                if (detailBean != null && detailBean.user_info != null) {
                    SystemUtil.CopyText(this, detailBean.user_info.getUser_id());
                }
                break;
            case R.id.btn_followText://关注用户
                if (viewModel != null && detailBean != null) {
                    // The loading indicator is hidden again by whichever of the successData or
                    // subErrorData observers runs.
                    showLoading();
                    viewModel.submitFocus(userId);
                }
                break;

            case R.id.messageLayout://跳转个人简介
                MemberProfileActivity.launch(activity, userId);
                break;

            case R.id.btn_connect://打电话
                if (detailBean != null&&detailBean.user_info!=null) {
                    CheckCallPhoneDialogUtil.getInstance().check(activity, detailBean.user_info.getPhone());
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the subscription made in initView2, so no remark events reach this screen
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MLog.e("okl", "onStart");
        // This runs only after a successful load and only on your own page. It compares the cached
        // avatar with the logged-in user's current avatar and reloads the image if they differ.
        // detailBean is not updated here, so the reload repeats on each start until the next
        // refresh.
        if (viewModel != null && detailBean != null) {
            if (userId.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))) {
                if (!detailBean.user_info.getHeadimg().equals(Zhi20SSO.getInstance().getAbsUserInfo().getHeadimg())) {
                    MLog.e("okl", "头像改变");
                    BitmapUtil.setGlideImage(circleImageView, Zhi20SSO.getInstance().getAbsUserInfo().getHeadimg(), R.mipmap.icon_default_avatar);
                }
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_member_ship_detail);
    }

    /**
     * 备注修改后重新加载会员详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  uploadLoad(MemberRemarkEventBean eventBean) {
        // Runs on the main thread. The reload's success observer then redraws the header with the
        // updated remark name.
        if (viewModel != null&&!TextUtils.isEmpty(userId)) {
            viewModel.getUserDetailData(userId);
        }
    }
}
