/*
 * Shows the user's shop: a header with avatar, name and goods count, and a tabbed pager of goods,
 * promotion and ticket lists. initView2 uses the signed-in user's type and level to set the title,
 * to show the settings icon that opens StoreSettingActivity or hide it, and to show the tab strip
 * or hide it. initData22 fetches the retail info after cancelling any request still running;
 * StoreShopConsumer fills the header and builds the tabs, and ErrorConsumer switches the status
 * layout to a network or load error whose retry action fetches again. The share actions first
 * request a contract check and go on when an IsMustSignContractEvent of type 9 comes back.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.home.fragment.PromotionSuitFragment;
import com.business.zhi20.v2.view.newMall.InvitationShareCodeActivity;
import com.business.zhi20.v2.view.store.fragment.StoreGoodsFragment;
import com.business.zhi20.v2.view.store.fragment.StoreTicketsFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.StoreShopBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ck/my_shop_list")
public class StoreShopActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_share_shop)
    TextView tv_share_shop;
    @BindView(R.id.iv_shop_head)
    ImageView iv_shop_head;
    @BindView(R.id.iv_search_data)
    ImageView iv_setting_my_shop;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.my_shop_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.my_shop_pager)
    ViewPager viewPager;
    @BindView(R.id.llt_shop)
    LinearLayout llt_shop;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * Parallel lists filled by initFragmentArray: the title at index i labels the fragment at
     * index i.
     */
    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The running shop request, kept so a new fetch or onDestroy can cancel it.
     */
    private Disposable disposable;
    /**
     * Level of the signed-in user, read in initView2 and reused by initFragmentArray to decide
     * which tabs exist.
     */
    private int levelId;

    private void getShopData() {
        // Overwrites disposable, so a caller must dispose the previous request first, as
        // initData22 does.
        disposable = RetrofitManager.getInstance(getApplicationContext()).getApiService(Api.class).getRetailInfos()
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new StoreShopConsumer(), new ErrorConsumer());
    }

    class StoreShopConsumer implements Consumer<StoreShopBean> {
        @Override
        public void accept(StoreShopBean bean) throws Exception {
            if (bean.isStatus()) {
                llt_shop.setVisibility(View.VISIBLE);
                tv_share_shop.setVisibility(View.VISIBLE);
                // The title changes to the username plus a suffix only when is_parent is 1;
                // otherwise the title set in initView2 stays.
                if (bean.getData().getIs_parent() == 1) {
                    tv_title.setText(bean.getData().getUsername() + getResources().getString(R.string.zhi20_v2_name_369));
                }
                BitmapUtil.setCircularImage(iv_shop_head, bean.getData().getHeadimg(), R.color.transparent, true);
                // Falls back to a string built from the numeric id when the username is empty,
                // e.g. id 42 is passed on as "42".
                tv_shop_name.setText((!TextUtils.isEmpty(bean.getData().getUsername()) && bean.getData().getUsername() != null ? bean.getData().getUsername() : Util.setInfoIdCharNumber(bean.getData().getId() + "")));
                // Label resource followed directly by the count, with no separator added here.
                tv_goods_num.setText(getResources().getString(R.string.zhi20_v2_name_331) + (bean.getData().getGoods_num()));
                // Tabs are built only after a successful response, before the content state is
                // shown.
                initView();
                typeLayout.showContent();
            } else {
                // A false status shows the empty state, not an error state, plus the server
                // message.
                typeLayout.showEmpty();
                showError(bean.getError_msg());
            }

        }
    }

    private void initView() {
        initFragmentArray();
        MagicIndicatorManager magicIndicatorManager = new MagicIndicatorManager();
        // Opens on the first tab, index 0, and hands the pager both lists, which must stay the
        // same length and order.
        magicIndicatorManager.setMagicIndicator(magicIndicator).setViewPager(viewPager).setTitleList(tabTitleList).setFragmentList(fragmentList)
                .setPosition(0).initView(activity, fragmentManager, 3,
                14.0F, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));

    }

    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // No connectivity selects the network-error view, otherwise the load-error view; the
            // message is shown in both cases.
            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext()))
                typeLayout.showNetError();
            else
                typeLayout.showLoadError();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), StoreShopActivity.this));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Cancels a still-running fetch so two responses cannot both build tabs; a finished
        // request is already disposed and left alone.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        getShopData();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        //注册到事件主线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_title.setText(getResources().getString(R.string.zhi20_v2_name_370));
        // initFragmentArray reads this field, so it has to be set before the tabs are built.
        levelId = Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id();
        // User type 2 hides the settings icon and the tab strip whatever the level.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            iv_setting_my_shop.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);//隐藏tablayout
        } else {
            // Levels 3, 4 and 5 get the alternate title and the settings icon, with the tab strip
            // left as laid out; e.g. level 4 shows the icon, level 2 hides it but shows tabs, and
            // level 0 or 6 hides both.
            if (levelId > 2 && levelId < 6 ) {
                tv_title.setText(getResources().getString(R.string.zhi20_v2_name_38));
                iv_setting_my_shop.setVisibility(View.VISIBLE);
                iv_setting_my_shop.setImageResource(R.mipmap.zhi_setting);
            } else {
                iv_setting_my_shop.setVisibility(View.GONE);
                magicIndicator.setVisibility(View.GONE);//隐藏tablayout
                // Levels 1 and 2 undo the hide just above, so only other levels end up without
                // tabs.
                if (levelId == 1 ||levelId == 2 ){
                    magicIndicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The retry action ignores the code, shows the loading state and fetches again.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int code) {
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }

    //tablayou的fragment数组
    public void initFragmentArray() {
        Bundle myGoodsBundle = new Bundle();
        myGoodsBundle.putInt("type", 1);
        myGoodsBundle.putBoolean("isMyShop", true);

        Bundle otherBundle = new Bundle();
        otherBundle.putInt("type", 2);
        otherBundle.putBoolean("isMyShop", true);

        // User type 2 gets a single goods tab, which matches the tab strip hidden for that type in
        // initView2.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            Fragment storeGoodsFragment = new StoreGoodsFragment();
            storeGoodsFragment.setArguments(myGoodsBundle);
            fragmentList.add(storeGoodsFragment);
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_9));
        } else {
            // The first tab gets type 1 arguments; every later tab gets type 2.
            Fragment collecFragment = new StoreGoodsFragment();
            collecFragment.setArguments(myGoodsBundle);
            fragmentList.add(collecFragment);
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_9));

            // Level 5 drops this title and the promotion fragment below together, keeping both
            // lists aligned: level 5 ends with three tabs, other levels with four.
            if (levelId!=5){
                tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_184));
            }
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_336));
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_337));

            if (levelId!=5){
                Fragment collec2Fragment = new PromotionSuitFragment();
                collec2Fragment.setArguments(otherBundle);
                fragmentList.add(collec2Fragment);
            }

            Fragment collec3Fragment = new StoreGoodsFragment();
            collec3Fragment.setArguments(otherBundle);
            fragmentList.add(collec3Fragment);

            Fragment collec4Fragment = new StoreTicketsFragment();
            collec4Fragment.setArguments(otherBundle);
            fragmentList.add(collec4Fragment);
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_share_shop, R.id.iv_search_data,R.id.tv_invite_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            /**
             * 分享
             */
            case R.id.tv_invite_share:
            // Both share buttons fall through to the same contract check; the loading indicator is
            // hidden in onEvent when the type 9 reply arrives.
            case R.id.tv_share_shop:
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                CommonRequestManager.checkContract(this, this, 9, true, "serviceShare");
                break;
            case R.id.iv_search_data:
                // The view bound as iv_search_data is the settings entry here: it opens
                // StoreSettingActivity.
                startActivity(new Intent(this,StoreSettingActivity.class));
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a running shop request so its consumers do not update views of a destroyed
        // activity.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);//解除订阅
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsMustSignContractEvent event) {
        if (event != null) {
            // Only type 9, the value this screen passed to checkContract, opens the invitation
            // share screen; type 11 from StoreSettingActivity is ignored.
            if (9 == event.type) {
                hideLoading();
                InvitationShareCodeActivity.launch(activity);
            }

        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_shop_layout);
    }
}
