/*
 * Builds the store screen as a tab strip bound to a pager of child fragments. The tab set depends
 * on the signed-in user's type and, for users other than type 2, on whether the promotion kit
 * request returns any items. initViews styles the header and either builds the tabs at once or
 * waits for that request. initData rebuilds both lists from scratch and hands them to
 * MagicIndicatorManager, and getTabPosition turns a 101/102/103 type code into an index by
 * matching titles. onResume reapplies the type and cate_id passed in arguments and then clears
 * them, and both network subscriptions are kept in disposables until onDestroyView.
 */
package com.business.zhi20.v2.view.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.GoodsSearchActivity;
import com.business.zhi20.v2.view.home.fragment.PromotionSuitFragment;
import com.business.zhi20.v2.view.newMall.MyMallInventoryManagementActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.GrayManager;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MineGoodsNumBean;
import com.example.commonlib.httplib.bean.beanresponse.PromotionKitBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/ck/StoreFragment")
public class StoreFragment extends BaseFragment {

    @BindView(R.id.storePage_view)
    LinearLayout storePage_view;
    @BindView(R.id.store_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.store_pager)
    ViewPager viewPager;
    @BindView(R.id.banner_home_top_search)
    View topSearch;
    @BindView(R.id.centerSearchView)
    View centerSearchView;
    @BindView(R.id.llt_scan)
    LinearLayout llt_scan;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Tab titles in pager order. getTabPosition finds tabs by comparing against these strings, so
     * this list must stay index-aligned with fragmentList.
     */
    private List<String> tabTitleList = new ArrayList<>();
    /**
     * Created once and reused on every initData rebuild; only their arguments are replaced each
     * time.
     */
    private StoreGoodsFragment storeGoodsFragment1, storeGoodsFragment2;
    private StoreTicketsFragment storeTicketsFragment;
    /**
     * Stays null until a rebuild finds promotion kit data, and removePromotionSuit sets it back to
     * null.
     */
    private PromotionSuitFragment promotionSuitFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private boolean isResume;
    /**
     * Requested tab code: 101, 102 and 103 select the tab titled zhi20_v2_name_9,
     * zhi20_v2_name_336 and zhi20_v2_name_337. It stays 101 when no arguments arrive.
     */
    private int tabName = 101;
    private String cate_id;
    /**
     * Holds every request subscription so that all of them can be disposed together in
     * onDestroyView.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Read by setGrayModel, which skips graying for levels 3, 4 and 5 when the user is not type 2.
     */
    private int levelId;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhi_store_layout, container, false);
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        // Only type 2 users ask for their goods count, and that reply decides whether the
        // inventory entry llt_scan is shown.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            getMineGoods();
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Must be set before setGrayModel runs on the next line, because that method reads it.
        levelId = Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id();
        setGrayModel();
        // Sizes the spacer view to the device status bar so the header starts below it.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(getContext());
        // Arguments may carry an initial tab code and a ticket category. Without them, tabName
        // keeps 101 and cate_id stays null.
        if (getArguments() != null) {
            tabName = getArguments().getInt("type");
            cate_id = getArguments().getString("cate_id");
        }
        // Writes shared static state in Constants, so whichever screen sets it last wins.
        Constants.searchContent = getResources().getString(R.string.zhi20_v2_name_12);
        // The inventory entry starts hidden. initData shows it for users other than type 2, and
        // the goods-count reply may show it for type 2 users.
        llt_scan.setVisibility(View.GONE);
        magicIndicator.setVisibility(View.VISIBLE);
        tvScan.setText(getResources().getString(R.string.zhi20_v2_name_591));
        tvScan.setTextColor(getResources().getColor(R.color.zhi20_v2_color_5));
        ivScan.setImageResource(R.mipmap.store_inventory);
        topSearch.setElevation(0);
        topSearch.setBackgroundColor(getResources().getColor(R.color.white));
        centerSearchView.setBackgroundResource(R.drawable.shape_edit_bg_2);
        // Type 2 users get their two goods tabs at once. Other users wait for the promotion kit
        // reply, so their pager stays empty until that reply or an error arrives.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            initData(true);
        } else {
            getPromotionSuitData();
        }
        // The bundle is emptied, not nulled, so onResume later reads defaults: isResume false and
        // type 0. getTabPosition maps type 0 to -1, which leaves the chosen tab alone.
        if (getArguments() != null)
            getArguments().clear();
    }

    @OnClick({R.id.centerSearchView, R.id.llt_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.centerSearchView:
                startActivity(new Intent(getContext(), GoodsSearchActivity.class));
                break;
            case R.id.llt_scan:
                MyMallInventoryManagementActivity.launch(mContext);
                break;
        }
    }

    //获取优选套装书
    private void getPromotionSuitData() {
        // A true status with a non-empty data list adds the promotion tab. A false status, empty
        // or null data, or any error rebuilds without it, so every outcome ends in initData.
        Disposable disposable = RetrofitManager.getInstance(getContext())
                .getApiService(Api.class)
                .getPromotionKit()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PromotionKitBean>() {
                    @Override
                    public void accept(PromotionKitBean resp) throws Exception {
                        if (resp.isStatus()) {
                            initData(resp.getData() != null && resp.getData().size() > 0);
                        } else
                            initData(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        initData(false);
                    }
                });
        disposables.add(disposable);

    }

    /**
     * Rebuilds the tab strip and pager from scratch. It first clears views, page listeners and
     * both lists so repeated calls do not stack tabs, then refills titles and fragments in
     * matching order. isSue is read only for users other than type 2.
     */
    private void initData(boolean isSue) {
        magicIndicator.removeAllViews();
        viewPager.removeAllViews();
        viewPager.clearOnPageChangeListeners();
        tabTitleList.clear();
        fragmentList.clear();
        // Type 2 users get just the two goods tabs: type 1 and type 2 of StoreGoodsFragment.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            Bundle bundleStoreGoods = new Bundle();
            bundleStoreGoods.putInt("type", 1);
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_9));
            if (storeGoodsFragment1 == null)
                storeGoodsFragment1 = new StoreGoodsFragment();
            storeGoodsFragment1.setArguments(bundleStoreGoods);
            fragmentList.add(storeGoodsFragment1);

            Bundle bundleStoreGoodsIn = new Bundle();
            bundleStoreGoodsIn.putInt("type", 2);
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_336));
            if (storeGoodsFragment2 == null)
                storeGoodsFragment2 = new StoreGoodsFragment();
            storeGoodsFragment2.setArguments(bundleStoreGoodsIn);
            fragmentList.add(storeGoodsFragment2);
        } else {
            // Users other than type 2 see the inventory entry and up to four tabs: promotion (only
            // when isSue is true), the two goods tabs, and tickets.
            llt_scan.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.VISIBLE);


            if (isSue) {
                tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_184));
                if (promotionSuitFragment == null)
                    promotionSuitFragment = new PromotionSuitFragment();
                Bundle bundleCommodity = new Bundle();
                bundleCommodity.putBoolean("isRefresh", true);
                promotionSuitFragment.setArguments(bundleCommodity);
                fragmentList.add(promotionSuitFragment);
            }

            Bundle bundleStoreGoods = new Bundle();
            bundleStoreGoods.putInt("type", 1);
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_9));
            if (storeGoodsFragment1 == null)
                storeGoodsFragment1 = new StoreGoodsFragment();
            storeGoodsFragment1.setArguments(bundleStoreGoods);
            fragmentList.add(storeGoodsFragment1);

            Bundle bundleStoreGoodsIn = new Bundle();
            bundleStoreGoodsIn.putInt("type", 2);
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_336));
            if (storeGoodsFragment2 == null)
                storeGoodsFragment2 = new StoreGoodsFragment();
            storeGoodsFragment2.setArguments(bundleStoreGoodsIn);
            fragmentList.add(storeGoodsFragment2);

            // The ticket tab receives the current cate_id, which is null when none was passed or
            // after onResume read a cleared bundle.
            Bundle bundleStoreTicket = new Bundle();
            bundleStoreTicket.putString("cate_id", cate_id);
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_337));
            if (storeTicketsFragment == null)
                storeTicketsFragment = new StoreTicketsFragment();
            storeTicketsFragment.setArguments(bundleStoreTicket);
            fragmentList.add(storeTicketsFragment);

        }

        // The initial tab comes from tabName through getTabPosition, so both lists must already be
        // filled when this chain runs.
        new MagicIndicatorManager()
                .setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(getTabPosition(tabName))
                .initView(mContext, mFragmentManager, 3, 14, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
    }

    /**
     * Scans the titles for the one matching the type code. It returns the last matching index, or
     * -1 for an unknown code or a title that is not shown. Example: with the promotion tab
     * present, the titles run 184, 9, 336, 337, so 102 gives 2. Without it, 102 gives 1. For a
     * type 2 user, 103 gives -1 because there is no ticket tab.
     */
    private int getTabPosition(int type) {
        int position = -1;
        for (int i = 0; i < tabTitleList.size(); i++) {
            switch (type) {
                case 101: {
                    if (tabTitleList.get(i).equals(getResources().getString(R.string.zhi20_v2_name_9)))
                        position = i;
                }
                break;
                case 102: {
                    if (tabTitleList.get(i).equals(getResources().getString(R.string.zhi20_v2_name_336)))
                        position = i;
                }
                break;
                case 103: {
                    if (tabTitleList.get(i).equals(getResources().getString(R.string.zhi20_v2_name_337)))
                        position = i;
                }
                break;
            }
        }
        return position;
    }

    //获取套装数量(库存管理-入口判断根据是否显示库存入口判断)
    private void getMineGoods() {
        // Fetches the goods count for type 2 users. A failure is reported to the user through
        // ErrorConsumer and showError.
        Disposable disposable = RetrofitManager.getInstance(getContext())
                .getApiService(Api.class)
                .getMineGoods()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new MineGoodsConsumer(), new ErrorConsumer());
        disposables.add(disposable);
    }

    /**
     * Shows the inventory entry when the reply succeeds with data whose sum is anything but the
     * string "0". A null sum also counts as non-zero. This consumer never hides the entry.
     */
    class MineGoodsConsumer implements Consumer<MineGoodsNumBean> {
        @Override
        public void accept(MineGoodsNumBean resp) throws Exception {
            if (resp.isStatus() && resp.getData() != null && !"0".equals(resp.getData().getSum())) {
                llt_scan.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Used only by getMineGoods. It prints the trace and shows a message built from the throwable
     * by HttpFailResponse.
     */
    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), StoreFragment.this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when arguments exist and tabs are built. For users other than type 2, this is
        // skipped until the promotion kit reply has filled the tabs.
        if (getArguments() != null && viewPager != null && tabTitleList.size() > 0) {
            isResume = getArguments().getBoolean("isResume");
            // When isResume is true, the first tab is forced. Otherwise the passed type and
            // cate_id choose the tab and the ticket category. After a clear, getInt returns 0 and
            // the selection is left unchanged.
            if (isResume) {
                if (tabTitleList.size() > 0)
                    viewPager.setCurrentItem(0);
            } else {
                tabName = getArguments().getInt("type");
                cate_id = getArguments().getString("cate_id");
                int position = getTabPosition(tabName);
                if (position >= 0 && position < tabTitleList.size()) {
                    // The ticket fragment moves to the category before the pager switches, and
                    // only when a non-empty category was given.
                    if (storeTicketsFragment != null && !TextUtils.isEmpty(cate_id))
                        storeTicketsFragment.movePosition(cate_id);
                    if (viewPager != null)
                        viewPager.setCurrentItem(position);
                }
            }
            // Clearing the bundle makes each set of arguments apply only once; later resumes read
            // defaults.
            getArguments().clear();
            // The promotion fragment refreshes on every resume that passes the check above.
            if (promotionSuitFragment != null)
                promotionSuitFragment.refresh();
        }

    }

    @Override
    public void onDestroyView() {
        // Disposing stops pending replies from reaching initData or llt_scan after the view is
        // destroyed.
        for (Disposable d : disposables) {
            d.dispose();
        }
        disposables.clear();
        super.onDestroyView();
    }

    /*移除优选套装Fragment并重新初始化标签*/
    public void removePromotionSuit(String className) {
        // Acts only when the promotion tab exists and the name is exactly PromotionSuitFragment.
        // The ticket fragment reference is dropped too, so the rebuild creates a new one with
        // fresh arguments and no promotion tab.
        if (promotionSuitFragment == null) return;
        switch (className) {
            case "PromotionSuitFragment": {
                promotionSuitFragment = null;
                storeTicketsFragment = null;
                initData(false);
            }
            break;
            default: {

            }
        }
    }

    /**
     * Grays the whole page root when the cached splash-screen skin has lament_open equal to "1".
     * If no skin is cached, nothing changes.
     */
    public void setGrayModel() {
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            SplashScreenSkinBean screenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
            if (screenSkinBean == null) return;
            if ("1".equals(screenSkinBean.getLament_open())) {
                GrayManager.getInstance().setLayerGrayType(storePage_view);
            }
        } else {
            // For users other than type 2, levels 3, 4 and 5 never get the gray layer.
            if (levelId == 3 || levelId == 4 || levelId == 5) return;
            SplashScreenSkinBean screenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
            if (screenSkinBean == null) return;
            if ("1".equals(screenSkinBean.getLament_open())) {
                GrayManager.getInstance().setLayerGrayType(storePage_view);
            }
        }
    }


}
