/*
 * Shows the member-center dashboard as a pull-to-refresh page whose data comes from a
 * MemberPageModel view model through LiveData. A pull-down or the retry action calls
 * getDetailData. A successful response fills the summary, distribution, monthly, order and tool
 * views through initView, while an error stops the refresh and shows a message. The update button
 * first clears the model's cache, and the model's success signal then starts a fresh refresh. The
 * firstLoad flag, shared by the observers, decides whether an error replaces the whole page with
 * the error layout.
 */
package com.business.zhi20.v2.member;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.customView.MemberCustomerOrderView;
import com.business.zhi20.v2.member.customView.MemberCustomerToolView;
import com.business.zhi20.v2.member.customView.MemberShipDistributionView;
import com.business.zhi20.v2.member.customView.MemberSituationView;
import com.business.zhi20.v2.member.customView.MonthDataAnalysisView;
import com.business.zhi20.v2.model.MemberPageModel;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MemberPageIndexBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * 会员中心页面
 */
public class MemberPageFragment extends BaseFragment {

    @BindView(R.id.page_View)
    RelativeLayout pageView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.searchTime)
    TextView updateViewTime;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView rightText;
    @BindView(R.id.iv_back)
    LinearLayout backLayout;

    // 综合信息布局
    @BindView(R.id.situationView)
    MemberSituationView situationView;
    //    区域分布
    @BindView(R.id.shipDistributionView_region)
    MemberShipDistributionView regionDistributionView;
    //    服务商等级分布
    @BindView(R.id.shipDistributionView_service)
    MemberShipDistributionView serviceDistributionView;
    //    零售商等级分布
    @BindView(R.id.shipDistributionView_retail)
    MemberShipDistributionView retailDistributionView;
    // 月度动态分布
    @BindView(R.id.monthDataView)
    MonthDataAnalysisView analysisView;
//    客开数据统计
    @BindView(R.id.orderView)
    MemberCustomerOrderView customerOrderView;
    //    营销工具
    @BindView(R.id.toolView)
    MemberCustomerToolView customerToolView;
    @BindView(R.id.skin_img)
    ImageView skinBgImg;

    /**
     * Stays true until the first successful response. While it is true, a failed load switches the
     * page to the error layout; after that, a failure only shows a message and keeps the last data
     * on screen.
     */
    boolean firstLoad = true;

    /**
     * Set in initData; the listeners in initEvent still check it for null before calling into it.
     */
    MemberPageModel pageModel;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhi_member_layout2, container, false);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // Sizes the placeholder view to the status bar height so the title row sits below the
        // status bar.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        viewStatusBar.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.INVISIBLE);
        backLayout.setVisibility(View.INVISIBLE);
        titleText.setText("会员中心");
        rightText.setText("服务商合同");
        MainDataSecurity data = (MainDataSecurity) SpUtils.getObject(activity, "dataSecurity_data");
        // The contract button stays invisible unless the stored data-security settings hold
        // index_facilitator with value "1". A missing object or any other value keeps it hidden,
        // and a hidden view receives no clicks.
        if (data != null && data.index_facilitator != null &&
                "1".equals(data.index_facilitator.getValue())) {
            rightText.setVisibility(View.VISIBLE);
        }

        // The stored splash skin replaces the header image only when it carries a non-empty URL;
        // the mipmap is passed to the loader as the fallback image.
        SplashScreenSkinBean skinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (skinBean != null && skinBean.getUser_center() != null) {
            String backGroundImg = skinBean.getUser_center().header_background;
            if (!TextUtils.isEmpty(backGroundImg)) {
                GlideImgManager.loadWidthImg(activity, backGroundImg, skinBgImg, R.mipmap.skin_top_member_bg_icon);
            }
        }

        // The model is scoped to this fragment, so it survives configuration changes, and each
        // observer below is bound to the fragment's lifecycle.
        pageModel = ViewModelProviders.of(this).get(MemberPageModel.class);
        smartRefreshLayout.setEnableLoadMore(false);
        // Starts the refresh animation; the refresh listener set in initEvent is what requests the
        // data.
        smartRefreshLayout.autoRefresh();
        // The content layout is shown and the spinner stopped even when the body is null. In that
        // case initView is skipped, so the views keep their previous values.
        pageModel.memberData.getSuccessLiveData().observe(this, zhi20MemberBeanRequestLiveData -> {
            this.firstLoad = false;
            typeLayout.showContent();
            smartRefreshLayout.finishRefresh();
            if (zhi20MemberBeanRequestLiveData != null && zhi20MemberBeanRequestLiveData.getBody() != null) {
                initView(zhi20MemberBeanRequestLiveData.getBody());
            }
        });
        // Errors from the detail request always stop the spinner and show the message; the full
        // error layout appears only before any load has succeeded.
        pageModel.errorLiveData.getErrorLiveData().observe(this, loadDataException -> {
            smartRefreshLayout.finishRefresh();
            showError(loadDataException.getMsg());
            if (this.firstLoad) {
                typeLayout.showLoadError();
            }
        });
        // clearError and successData report the outcome of clearCache, started by the update
        // button, and both close the loading dialog opened there. On success, autoRefresh fetches
        // the data again through the refresh listener.
        pageModel.clearError.getErrorLiveData().observe(this, loadDataException -> {
            dismissLoadingDialog();
            showError(loadDataException.getMsg());
        });
        pageModel.successData.getSuccessLiveData().observe(this, noData -> {
            dismissLoadingDialog();
            smartRefreshLayout.autoRefresh();
        });
        // The content layout is shown at once rather than a loading layout, so the refresh header
        // alone shows progress.
        typeLayout.showContent();
    }

    @Override
    protected void initEvent(View view, Bundle savedInstanceState) {
        super.initEvent(view, savedInstanceState);
        // Load-more is disabled in initData, so a pull-down is the only gesture, and each one
        // reloads the whole page.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (pageModel != null) {
                    pageModel.getDetailData();
                }
            }
        });
        // Replaces the default empty state with one that has no button, the title "暂无数据" and a
        // search-empty icon.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(getActivity()) {
            @Override
            @NotNull
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setShowBt(false);
                entity.setTitle("暂无数据");
                entity.setPhotoDrawable(MemberPageFragment.this.getResources().getDrawable(R.mipmap.allsearch_none_icon));
                return entity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                // action 4 does not trigger a reload
                if (i != 4) {
                    // Every other action switches to the loading layout before requesting the data
                    // again.
                    typeLayout.showLoading();
                    if (pageModel != null) {
                        pageModel.getDetailData();
                    }
                }
            }
        });
    }

    private void initView(MemberPageIndexBean bean) {
        // The shown time is the device clock at the moment the data is drawn, formatted as
        // year/month/day hours:minutes:seconds with the default locale. It is not a time sent by
        // the server.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String nowTime = simpleDateFormat.format(new Date());
        updateViewTime.setText("截止 " + nowTime);
//        综合信息布局
        situationView.setData(bean.essential_information);

//        区域分布
        regionDistributionView.setData(1224, null, bean.areal_distribution, null);
//        服务商等级分布
        serviceDistributionView.setData(1221, bean.service_activity_explain, bean.service_level_distribution, bean.service_activity);
//        零售商等级分布
        retailDistributionView.setData(1222, bean.retail_activity_explain, bean.retail_level_distribution, bean.retail_activity);
        // 会员中心月度动态
        analysisView.setData(bean.month_add_analysis);
        // 客开数据统计
        customerOrderView.setData(bean.order_analysis);
//        营销工具
        customerToolView.setData(bean.customer_tool);
    }


    @OnClick({R.id.updateTx, R.id.tv_right})
    public void onClick(View view) {
        // Rapid repeat taps return here, so a double tap on update cannot start two cache clears.
        if (ButtonUtil.isFastDoubleClick500()) {
            return;
        }
        switch (view.getId()) {
            case R.id.updateTx:
                if (pageModel != null) {
                    // The dialog opened here is closed by the clearError or successData observer.
                    showLoadingDialog();
                    pageModel.clearCache();
                }
                break;
            case R.id.tv_right:
                // The settings are read again at click time. With index_facilitator present, its
                // URL opens in the web view titled "服务商管理"; otherwise ServiceManagerActivity
                // starts.
                MainDataSecurity data = (MainDataSecurity) SpUtils.getObject(activity, "dataSecurity_data");
                if (data != null && data.index_facilitator != null) {
                    TBSWebViewActivity.open(activity, data.index_facilitator.getUrl(), "服务商管理", true);
                } else {
                    activity.startActivity(new Intent(activity, ServiceManagerActivity.class));
                }
            default:
                break;
        }
    }
}
