/*
 * Retail mall page. On setup it registers for EventBus and grays the page when the saved splash
 * config turns mourning mode on. It then starts a refresh and a shouba config request and observes
 * the view model's success and error live data. Pull-to-refresh and the retry action both request
 * the nested shop data; a success fills the header image and the tab view, which calls callTabData
 * back to put the chosen section's goods in the list. Item child clicks either start a purchase
 * check or fold an item's image open or shut. A store goods update event refreshes the user info,
 * which in turn posts an upgrade event.
 */
package com.business.zhi20.v2.view.newMall;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckToProviderPayOrderUtil;
import com.business.zhi20.v2.Util.CompanyIntroduceUtil;
import com.business.zhi20.v2.Util.NoBindUserDialogUtil;
import com.business.zhi20.v2.login.activity.newVersion.customView.ShoubaAccountUserDialogUtil;
import com.business.zhi20.v2.login.activity.newVersion.customView.ShoubaStatusCallBack;
import com.business.zhi20.v2.model.MallRetailShopModel;
import com.business.zhi20.v2.view.newMall.adapter.MallRetailNestAdapter;
import com.business.zhi20.v2.view.newMall.commonView.MallShopTabView;
import com.business.zhi20.v2.view.newMall.util.ShoubaYunShopUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.GrayManager;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.UpdateStoreGoodsEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.bean.beanresponse.MallRetailShopNestBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaYunConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallRetailShopFragment extends BaseFragment implements MallShopTabView.TabClickListener {
    @BindView(R.id.mall_page)
    LinearLayout mallPageView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MallRetailNestAdapter adapter;
    @BindView(R.id.tab_view)
    MallShopTabView shopTabView;
    @BindView(R.id.bg_top_iv)
    ImageView top_img;
    MallRetailShopModel viewModel;
    @BindView(R.id.into_shouba_layout)
    RelativeLayout intoShoubaLayout;
    /**
     * Set by the shouba config response; stays null until then, and the shouba entry click does
     * nothing while it is null.
     */
    ShoubaYunConfigBean shoubaConfig;
    MallRetailShopNestBean shopNestBean;
    /**
     * Kept as one instance so onEvent can remove it before observing again. Each user info change
     * posts an upgrade event with the level id, the user type and true.
     */
    private final Observer<MyInfos.DataBean> userInfoObserver = new Observer<MyInfos.DataBean>() {
        @Override
        public void onChanged(@Nullable MyInfos.DataBean privacy) {
            EventBus.getDefault().post(new UpgradeUpdataEvent(privacy.getLevel_id(),privacy.getUser_type(), true));
        }
    };

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.activity_mall_retail_shop, container, false);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so registration is skipped if
        // initData runs again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        //哀悼模式开启时页面置灰
        SplashScreenSkinBean splashScreenBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (splashScreenBean != null) {
            // Only the value "1" grays the page; a missing saved bean or any other value leaves it
            // in normal colors.
            if ("1".equals(splashScreenBean.getLament_open())) {
                GrayManager.getInstance().setLayerGrayType(mallPageView);
            }
        }

        // The loading view stays up until the first success or error replaces it.
        typeLayout.showLoading();
        //主要逻辑
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MallRetailNestAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        shopTabView.setTabClickListener(this);
        // Load-more is off because each response brings the whole list at once.
        refreshLayout.setEnableLoadMore(false);
        viewModel = ViewModelProviders.of(MallRetailShopFragment.this).get(MallRetailShopModel.class);
        // This only starts the refresh state; the data request comes from the refresh listener set
        // in bindListeners.
        refreshLayout.autoRefresh();
        viewModel.getShoubaConfig();

        // A success ends the refresh and shows content. A null body leaves the tabs as they were,
        // and an empty header image keeps the current top image.
        viewModel.respReq.getSuccessLiveData().observe(this, resp -> {
            refreshLayout.finishRefresh();
            typeLayout.showContent();
            shopNestBean = resp.getBody();
            if(null!=shopNestBean){
                if(!TextUtils.isEmpty(shopNestBean.header_image)){
                    GlideImgManager.loadWidthImg(mActivity, shopNestBean.header_image, top_img);
                }
                shopTabView.setData(shopNestBean);
            }
        });

        // An error shows the network error view when there is no connection and the load error
        // view otherwise; both retry through the click action listener set in bindListeners.
        viewModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            refreshLayout.finishRefresh();
            if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
            showError(e.getMsg());
        });

        viewModel.shoubaConfigData.getSuccessLiveData().observe(this, resp -> {
            shoubaConfig = resp.getBody();
            // Only "1" shows the shouba entry; any other value hides it and frees its space.
            if ("1".equals(shoubaConfig.is_show_shouba_shop_h5)) {
                intoShoubaLayout.setVisibility(View.VISIBLE);
            } else {
                intoShoubaLayout.setVisibility(View.GONE);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter shadows the field, so the field's data is read to get the clicked
                // goods item.
                MallRetailShopNestBean.NestShopBean goodsBean = (MallRetailShopNestBean.NestShopBean) MallRetailShopFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.nest_btn_layout:
                        // The saved "parent_user_id" flag decides the path: true runs the purchase
                        // check for the item's comb id, false or missing opens the bind dialog.
                        boolean isHasParent = SpUtils.getBoolean(mActivity, "parent_user_id", false);
                        if (isHasParent) {
                            CheckToProviderPayOrderUtil.getInstance().check((BaseActivity) getActivity(), goodsBean.comb_id);
                        } else {
                            NoBindUserDialogUtil.getInstance().showBindUserDialog(getActivity());
                        }
                        break;
                    case R.id.task_bottom_layout:
                        // Flips the item's flag, so each tap alternates between showing and hiding
                        // its images, then redraws every row.
                        if(goodsBean.isShowImg){
                            //正在展开,点击之后要变为关闭
                            goodsBean.isShowImg =false;
                        }else{
                            //正在关闭,点击之后要变为开启
                            goodsBean.isShowImg =true;
                        }
                        MallRetailShopFragment.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 零售分区回调
     * @param nestList
     */
    @Override
    public void callTabData(List<MallRetailShopNestBean.NestShopBean> nestList) {
        // Replaces the whole list with the tab's goods, so switching tabs never mixes sections.
        adapter.setNewData(nestList);
    }

    @Override
    protected void bindListeners(View view, Bundle savedInstanceState) {
        super.bindListeners(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both a pull and the automatic refresh from initData call getNestData; the
                // observers in initData end the refresh.
                viewModel.getNestData();
            }
        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int viewType) {
                // Retrying shows loading again before the new request, so the error view is
                // replaced at once.
                typeLayout.showLoading();
                viewModel.getNestData();
            }
        });

    }

    @OnClick({R.id.mall_bottom_tips, R.id.into_shouba_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mall_bottom_tips:
                CompanyIntroduceUtil.getInstance().getCompanyContent((BaseActivity) mActivity);
                break;
            case R.id.into_shouba_layout:
                // initMain runs as the callback of checkShouba_net. A bound parent goes straight
                // to the shop page; otherwise the bind check runs first with the same domain and
                // link.
                ShoubaAccountUserDialogUtil.getInstance().checkShouba_net((BaseActivity) mActivity, new ShoubaStatusCallBack() {
                    @Override
                    public void initMain() {
                        //自定义处理
                        boolean isHasParent = SpUtils.getBoolean(mActivity, "parent_user_id", false);
                        if (isHasParent) {
                            if (shoubaConfig != null) {
                                ShoubaYunShopUtils.getInstance().intoShoubaShopH5((BaseActivity) getActivity(),
                                        shoubaConfig.cloudmall_api_domain, shoubaConfig.shouba_shop_h5_link);
                            }
                        } else {
                            if (shoubaConfig != null) {
                                NoBindUserDialogUtil.getInstance().checkShoubaBind((BaseActivity) getActivity(), shoubaConfig.cloudmall_api_domain, shoubaConfig.shouba_shop_h5_link);
                            }
                        }
                    }
                });
        }
    }

    /**
     * 弹出切换对话框
     */
    private void show() {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        strBuilder.append("当前瘦吧账号");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text appended after the ID.
        strBuilder.append("(ID:4000400)", new ForegroundColorSpan(Color.parseColor("#4567EB")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.append("存在异常\n");
        strBuilder.append("无法直接登录瘦吧商城，如有疑问请联系客服");

        CommonNiceDialog.init()
                .setViewContent("温馨提示", "", "返回", "切换云创账号")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {

                    }

                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {

                    }
                }).setContentSpan(strBuilder).setDimAmount(0.6f).setOutCancel(false).show(getChildFragmentManager());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateStoreGoodsEvent event) {
        // Only events flagged isUpdate refresh; others and null are ignored.
        if(null!=event&&event.isUpdate){
            Zhi20SSO.getInstance().refreshInfo();
            // Removing first keeps one observer attached, so repeated events do not post duplicate
            // upgrade events. It is then re-observed with this fragment's lifecycle.
            Zhi20SSO.getInstance().getUserInfo().removeObserver(userInfoObserver);
            Zhi20SSO.getInstance().getUserInfo().observe(this, userInfoObserver);
        }
    }
}
