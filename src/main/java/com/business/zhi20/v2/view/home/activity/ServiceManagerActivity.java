/*
 * Manager screen with four swipeable pages in a ViewPager under a MagicIndicator tab bar:
 * partners, applications, prospective customers and contracts. initView2 fixes the order of work.
 * obBundle first picks the start page and contract type from the Intent. setData then subscribes
 * to MedalModel's red-point result, and initFragment and initTab build the pages and the bar, with
 * red-point flags later marking tabs through magicIndicatorManager. A tap on the bouncing shape
 * image starts a contract check with request code 12, and the matching IsMustSignContractEvent
 * from EventBus opens the poster share screen.
 */
package com.business.zhi20.v2.view.home.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.model.MedalModel;
import com.business.zhi20.v2.model.UnreadModel;
import com.business.zhi20.v2.view.home.fragment.ServerPartnerFragment;
import com.business.zhi20.v2.view.home.fragment.ServerProspectiveCustomerFragment;
import com.business.zhi20.v2.view.home.fragment.ServiceApplyForFragment;
import com.business.zhi20.v2.view.home.fragment.ServiceContractFragment;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.business.zhi20.v2.view.promote.adapter.DefaultFragmentPagerAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.OptionBottomDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.httplib.bean.beanresponse.RedPointBean;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 : 服务商管理
 */

@Route(path = "/ck/service_provider_management_list")
public class ServiceManagerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_shape)
    ImageView imgShape;
    /**
     * Start page index. The companion ARouter injector writes it from the "status" extra, and
     * obBundle may overwrite it.
     */
    @Autowired(name = "status")
    int status;
    /**
     * Contract type handed to ServiceContractFragment as its "type" argument. Only obBundle's
     * non-route branch sets it, otherwise it stays 0.
     */
    int type;

    /**
     * Order must match the fragments list built in initFragment. Indices 1, 2 and 3 are also
     * hard-coded in setData and onPageSelected.
     */
    String[] titles = {"服务商伙伴", "申请列表", "潜在客户", "服务商合同"};
    List<Fragment> fragments;
    private String parameter;
    private String link;
    private MagicIndicatorManager magicIndicatorManager;

    /**
     * Created on first use by getMedalModel.
     */
    MedalModel medalModel = null;

    /**
     * Read only by onPageSelected, so it must exist before the pager can fire page changes.
     */
    UnreadModel unreadModel = null;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_service_manager);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        unreadModel = ViewModelProviders.of(this).get(UnreadModel.class);

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before initFragment, which reads type for the contract fragment's arguments and
        // status in its delayed page switch.
        obBundle();

        // The request can start before setData observes, because LiveData hands its latest value
        // to an observer added later.
        getMedalModel().loadRedPointMedal();
        setData();
        initListener();
        // initFragment has to precede initTab, since initTabLayout passes the fragments list to
        // the manager.
        initFragment();
        initTab();
    }

    /**
     * Lifts imgShape 10dp upward over 500ms, then drops it back over 1000ms with a bounce. The two
     * steps play one after the other.
     */
    private void beating() {
        ObjectAnimator translationYAnim1 = ObjectAnimator.ofFloat(imgShape, View.TRANSLATION_Y, -Util.dip2px(10f));
        ObjectAnimator translationYAnim2 = ObjectAnimator.ofFloat(imgShape, View.TRANSLATION_Y, 0f);
        translationYAnim1.setDuration(500);
        translationYAnim2.setDuration(1000);
        translationYAnim1.setInterpolator(new AccelerateDecelerateInterpolator());
        translationYAnim2.setInterpolator(new BounceInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(translationYAnim1, translationYAnim2);
        animatorSet.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
       beating();
        // Red points are requested again on every return to the foreground, so the tab marks
        // follow changes made on other screens.
        getMedalModel().loadRedPointMedal();
    }

    private void initListener() {
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(this);
        imgMore.setOnClickListener(this);
        imgShape.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ServiceAppOnPageChangeListener());
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        ServiceApplyForFragment applyFragment = new ServiceApplyForFragment();
        // -1 means the extra is absent. In that case the apply fragment gets no arguments at all.
        int tab2 = getIntent().getIntExtra("tab_2",-1);
        if(tab2 != -1){
            Bundle bundle = new Bundle();
            bundle.putInt("tab_2",tab2);
            applyFragment.setArguments(bundle);
        }
        ServerProspectiveCustomerFragment customerFragment = new ServerProspectiveCustomerFragment();
        ServiceContractFragment contractFragment = new ServiceContractFragment();
        // The contract fragment always gets a "type" argument, 0 when obBundle set none.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        contractFragment.setArguments(bundle);
        fragments.add(new ServerPartnerFragment());
        fragments.add(applyFragment);
        fragments.add(customerFragment);
        fragments.add(contractFragment);
        applyFragment.setOnServiceManagerUnReadListener(new FragmentOnServiceManagerUnReadListener());
        customerFragment.setOnServiceManagerUnReadListener(new FragmentOnServiceManagerUnReadListener());
        DefaultFragmentPagerAdapter adapter = new DefaultFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // The adapter holds the same list instance that initTabLayout later gives the tab manager.
        viewPager.setAdapter(adapter);

        //延迟100毫秒，因为viewPager不知道在什么时候会初始化完毕
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The status page is selected first, then a present "tab_1" extra overrides it.
                // For example, status 1 with tab_1 3 ends on the contracts page. ViewPager clamps
                // indices outside 0..3 to the nearest page.
                viewPager.setCurrentItem(status);
                int tab = getIntent().getIntExtra("tab_1",-1);
                if(tab != -1){
                    viewPager.setCurrentItem(tab);
                }
            }
        }, 100);
    }

    private void initTab() {
        initTabLayout();
    }

    /**
     * The manager starts at position 0. The 100ms delayed switch in initFragment then moves the
     * pager to the requested page. The two colours match those used by setTabStyle for selected
     * and normal tabs.
     */
    private void initTabLayout() {
        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager.setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(Arrays.asList(titles))
                .setFragmentList(fragments)
                .setPosition(0)
                .isChangeTitleWeight(true)
                .initView(activity, fragmentManager, 1, 15f, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
    }

    /**
     * Picks the start page from one of two sources. When "link" equals this screen's route,
     * "parameter" is read as "key=value&key=value" and the first "status" pair wins:
     * "a=1&status=2" gives status 2. That value must be an integer. On that branch "index" and
     * "type" are ignored, and an empty parameter keeps the injected status. Any other link reads
     * "index" and "type" instead.
     */
    private void obBundle() {
        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");
        if (TextUtils.equals("/ck/service_provider_management_list", link)) {
            if (TextUtils.isEmpty(parameter)) {
                return;
            }
            String[] pairs = parameter.split("&");
            for (int i = 0; i < pairs.length; i++) {
                String[] keyValue = pairs[i].split("=");
                if (TextUtils.equals("status", keyValue[0])) {
                    status = Integer.valueOf(keyValue[1]);
                    return;
                }
            }
        } else {
            // Each falls back to the value already held, so a missing "index" keeps the injected
            // status.
            status = getIntent().getIntExtra("index", status);
            type = getIntent().getIntExtra("type", type);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. The back button's id comes from the common
        // library's resources, not this module's.
        int i = v.getId();
        if (i == R.id.img_more) {
            showOptionDialog();
        } else if (i == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (i == R.id.img_shape) {
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            // 12 is the code onEvent matches to recognise the answer to this request.
            CommonRequestManager.checkContract(this, this, 12, true, "serviceShare");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2 so EventBus no longer delivers to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Events whose type is not 12 are ignored, and the loading indicator
     * shown in onClick stays up until a type-12 event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsMustSignContractEvent isMustSignContractEvent) {
        if (isMustSignContractEvent != null) {
            if (12 == isMustSignContractEvent.type) {
                hideLoading();
                PosterShareActivity.open(this, PosterShareActivity.ShareType.INVITE, 0);
            }
        }
    }

    /**
     * A selected tab gets bold text in zhi20_v2_color_3. An unselected tab gets normal-weight text
     * in text_color_2.
     */
    private void setTabStyle(boolean select, TextView textView) {
        int typeface;
        if (select) {
            textView.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
            typeface = Typeface.BOLD;
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_color_2));
            typeface = Typeface.NORMAL;
        }
        textView.setTypeface(Typeface.defaultFromStyle(typeface));
    }


    /**
     * The index extra reaches status through obBundle's non-route branch.
     */
    public static void open(Context context, int index) {
        Intent intent = new Intent(context, ServiceManagerActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Like the other open method, but also sends the contract type read into the type field.
     */
    public static void open(Context context, int index, int type) {
        Intent intent = new Intent(context, ServiceManagerActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Restyles only tabs that have both a custom view and a tag. Tabs missing either are left
     * untouched.
     */
    private class ManagerTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null && tab.getTag() != null) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tag);
                setTabStyle(true, textView);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null && tab.getTag() != null) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tag);
                setTabStyle(false, textView);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    private void showOptionDialog() {
        // Option 0 opens search and option 1 opens the contract-signing settings screen.
        OptionBottomDialog dialog = new OptionBottomDialog(this, new String[]{"搜索", "合同签署设置"});
        dialog.setOnClickOptionListener(new OptionBottomDialog.OnClickOptionListener() {
            @Override
            public void onClickOption(int position, String textName) {
                if (position == 0) {
                    startActivity(new Intent(ServiceManagerActivity.this, ServiceManagerSearchActivity.class));
                } else if (position == 1) {
                    startActivity(new Intent(ServiceManagerActivity.this, AutoSignContactSettingActivity.class));
                }
                // The dialog closes after any option tap, including positions other than 0 and 1.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Lets a page report an unread count for one of its item types back to the activity.
     */
    public interface OnServiceManagerUnReadListener {
        void onUnread(int itemType, int unread);
    }

    public class FragmentOnServiceManagerUnReadListener implements OnServiceManagerUnReadListener {

        @Override
        public void onUnread(int itemType, int unread) {

        }

    }

    class ServiceAppOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * The offscreen limit grows to position + 1 and is never lowered, so every page up to the
         * furthest one visited stays alive. For example, reaching page 3 with limit 1 raises it to
         * 4, keeping all four pages. Showing page 2 (prospective customers) hands the
         * "potential_investor" key to UnreadModel.
         */
        @Override
        public void onPageSelected(int position) {
            int offscreenPageLimit = viewPager.getOffscreenPageLimit();
            if (offscreenPageLimit < position + 1) {
                viewPager.setOffscreenPageLimit(position + 1);
            }
            if (position == 2) {
                unreadModel.addTips("potential_investor");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Caches the ViewModel lookup. ViewModelProviders returns the same instance for this activity
     * either way.
     */
    private MedalModel getMedalModel() {
        if (medalModel == null) {
            medalModel = ViewModelProviders.of(this).get(MedalModel.class);
        }
        return medalModel;
    }

    /**
     * Observes only successful red-point loads, tied to the activity's lifecycle. Each flag equal
     * to 1 marks one tab: contract marks tab 3, apply_provider_list marks tab 1,
     * potential_investor marks tab 2. Flags of 0 clear nothing here. The observer uses
     * magicIndicatorManager, so initTab must have run before the first delivery.
     */
    private void setData() {
        getMedalModel().getLoadRedPointLiveData().getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<RedPointBean.DataBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<RedPointBean.DataBean> it) {
                if (it == null) {
                    return;
                }
                // component1() holds the response data bean. A null bean leaves all marks as they
                // are.
                if (it.component1() != null) {
                    if (it.component1().getContract() == 1) {
                        magicIndicatorManager.updataConrseMarke3(3);
                    }
                    if (it.component1().getApply_provider_list() == 1) {
                        magicIndicatorManager.updataConrseMarke3(1);
                    }
                    if (it.component1().getPotential_investor() == 1) {
                        magicIndicatorManager.updataConrseMarke3(2);
                    }
                }
            }
        });
    }
}
