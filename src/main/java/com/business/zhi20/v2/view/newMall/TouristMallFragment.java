/*
 * Shows the guest version of the retail mall page and sends every purchase or login action to the
 * SMS login screen. initViews may gray the page, then builds an empty package list with a spacer
 * footer and asks MallRetailShopModel for tourist data. A successful response loads the header
 * image and hands the whole bean to the tab view. Package lists come back from the tab view
 * through the callTabData callback and replace the adapter contents. A failed request only hides
 * loading and shows the error message. A row's bottom bar flips that package's expanded flag and
 * redraws the list.
 */
package com.business.zhi20.v2.view.newMall;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.newVersion.SMSVerificationCodeLoginActivity;
import com.business.zhi20.v2.model.MallRetailShopModel;
import com.business.zhi20.v2.view.newMall.adapter.MallRetailNestAdapter;
import com.business.zhi20.v2.view.newMall.commonView.MallShopTabView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.GrayManager;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.MallRetailShopNestBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;

import java.util.ArrayList;
import java.util.List;

public class TouristMallFragment extends BaseFragment implements MallShopTabView.TabClickListener {

    @BindView(R.id.mall_page)
    LinearLayout mallPageView;
    @BindView(R.id.tab_view)
    MallShopTabView shopTabView;
    @BindView(R.id.bg_top_iv)
    ImageView top_img;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Starts empty and is filled only by callTabData.
     */
    MallRetailNestAdapter nestAdapter;
    /**
     * Last successful response body. It stays null until a response arrives, and also stays null
     * when the body is null.
     */
    MallRetailShopNestBean shopNestBean;

    MallRetailShopModel shopModel;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tourist_mall_shop, container, false);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // A skin config may be cached under "splashScreen_data". When its lament_open value is
        // exactly "1", the whole page gets the gray layer, and any other value or a missing object
        // leaves normal colors.
        SplashScreenSkinBean skinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (skinBean != null && "1".equals(skinBean.getLament_open())) {
            GrayManager.getInstance().setLayerGrayType(mallPageView);
        }
        // The page stays hidden until the first success or error callback, and each of those
        // callbacks sets it VISIBLE again.
        mallPageView.setVisibility(View.INVISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        nestAdapter = new MallRetailNestAdapter(new ArrayList<>());
        recyclerView.setAdapter(nestAdapter);
        // A blank footer 82dp tall adds empty space below the last package row.
        View foot = new View(mContext);
        foot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(82)));
        nestAdapter.addFooterView(foot);
        shopTabView.setTabClickListener(this);

        // Scoped to this fragment through ViewModelProviders, so the model and its LiveData share
        // the fragment's lifecycle.
        shopModel = ViewModelProviders.of(this).get(MallRetailShopModel.class);
        showLoading();
        shopModel.getTouristData();
        shopModel.respReq.getSuccessLiveData().observe(this, httpResult -> {
            hideLoading();
            mallPageView.setVisibility(View.VISIBLE);
            // When the body is null the page is still revealed, but the header image and tabs keep
            // whatever they showed before.
            shopNestBean = httpResult.getBody();
            if (shopNestBean != null) {
                if (!TextUtils.isEmpty(shopNestBean.header_image)) {
                    GlideImgManager.loadWidthImg(mContext, shopNestBean.header_image, top_img);
                }
                shopTabView.setData(shopNestBean);
            }
        });
        shopModel.errorLiveData.getErrorLiveData().observe(this, exception -> {
            hideLoading();
            mallPageView.setVisibility(View.VISIBLE);
            showError(exception.getMsg());
        });
        nestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so the bean is the one whose row was
                // tapped.
                MallRetailShopNestBean.NestShopBean nestShopBean = nestAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.nest_btn_layout:
                        SMSVerificationCodeLoginActivity.openActivity(mContext);
                        break;
                    case R.id.task_bottom_layout:
                        //收起或展开内容
                        nestShopBean.isShowImg = !nestShopBean.isShowImg;
                        nestAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * The bound click arrives through the generated binding, which debounces rapid repeat taps.
     */
    @OnClick({R.id.loginBtn})
    public void onClick(View view) {
        if (view.getId() == R.id.loginBtn) {
            SMSVerificationCodeLoginActivity.openActivity(mContext);
        }
    }


    /**
     * Called by MallShopTabView. setNewData replaces the whole list rather than appending to it.
     */
    @Override
    public void callTabData(List<MallRetailShopNestBean.NestShopBean> data) {
        nestAdapter.setNewData(data);
    }
}
