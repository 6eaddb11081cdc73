/*
 * Walks a user through a server-defined sequence of information-collection steps, showing one
 * fragment per step in a pager with a horizontal tab strip above it. A user-info request fills
 * stepList and the shared Constants.infoNewAreaBeanS. initAllData then turns the steps into two
 * parallel lists: mData for the tabs and fragmentList for the pager, whose positions must stay in
 * step. dealData opens the page after the last finished step. Fragments report progress over
 * EventBus as InfoJumpStapEvent: a start event jumps to a page, and any other refetches the user
 * info, rebuilds or trims the lists and advances from the page last reported as selected.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.bean.custombean.InfoMationCollectionBean;
import com.business.zhi20.v2.login.activity.SelectIdentityActivity;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.InformationCollectionAdapter;
import com.business.zhi20.v2.view.mine.Infocollection.dialog.InfoCollectionSaveDialog;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.BankAccountInfoFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.CommercialInfoFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.IdentityAreaFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.IdentityTypeInfoFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.PersonalInfoFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.PersonalInfoFragmentNew;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.PhoneInfoFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.ReviewStatusInfoFragment;
import com.business.zhi20.v2.view.mine.activity.AlterationIdentity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.InfoInitDataEvent;
import com.example.commonlib.eventbus.InfoJumpStapEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaAutoSignStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoGetBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.custom.CustomViewPager;
import com.example.commonlib.widget.multandmanager.AddressManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Reached through ARouter under this path. State lives in fields that are shared by the network
 * callbacks, the EventBus handler and the click handlers, and several of these read and replace
 * the process-wide Constants.infoNewAreaBeanS.
 */
@Route(path = "/ck/shop_user_info_record")
public class InformationCollectionActivity extends BaseActivity {
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rlt_back;
    @BindView(R.id.rlv_info_collection)
    RecyclerView rlvInfoCollection;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.tv_right4)
    TextView tv_right4;
    @BindView(R.id.tv_right5)
    TextView tv_right5;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_left_data)
    ImageView iv_left_data;

    private LinearLayoutManager layoutManager;
    private InformationCollectionAdapter adapter;
    /**
     * One tab entry per page. Position i here must match position i in fragmentList, because a tab
     * click passes its position straight to the pager.
     */
    private List<InfoMationCollectionBean> mData = new ArrayList<>();
    /**
     * Pages backing MyViewPagerAdapter, which reads this list live, so every change here is
     * followed by notifyDataSetChanged on that adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Position last chosen by a tab click, a jump event or a step advance. It starts at -1 so the
     * first tab click always passes the index != position check. dealData does not update it.
     */
    private int index = -1;
    /**
     * Read from the "isEndSelect" preference in initViewData; when true, the back key goes through
     * the review-state check instead of default handling.
     */
    private boolean isCanBack;//判断是否可以退回上一级
    /**
     * Last page reported by onPageSelected; nextStepData and startInitData advance from this value
     * rather than from index.
     */
    private int selectPosition;
    /**
     * Copied from other_info on each successful fetch; the tv_right2 handler falls back to it when
     * the cached response has no other_info.
     */
    private int is_new; //1.初次提交
    /**
     * 遍历数据，找到工商信息的position
     */
    private int industrialInfo;
    /**
     * Each field holds the most recently built instance of its step page, and every rebuild
     * replaces it. nextStepData finds the commercial page in fragmentList by this reference.
     */
    IdentityAreaFragment identityAreaFragment;
    IdentityTypeInfoFragment identityTypeFragment;
    BankAccountInfoFragment bankAccountFragment;
    CommercialInfoFragment commercialInfoFragment;
    PersonalInfoFragment personalInfoFragment;
    PersonalInfoFragmentNew personalInfoFragmentNew;
    ReviewStatusInfoFragment reviewStatusFragment;
    PhoneInfoFragment phoneInfoFragment;
    /**
     * Server-ordered steps, replaced wholesale on every successful fetch; pages and tabs are built
     * in this order.
     */
    List<InfoGetBean.DataBeanX.StepBean> stepList = new ArrayList<>();
    /**
     * Intent extra. When true and the server reports every step filled, loadAllTips runs after a
     * fetch.
     */
    private boolean isStepInto;
    /**
     * Notice content for showRegistrationNoticeDialog. It stays null until the first successful
     * initData22 fetch, so the dialog is skipped before then.
     */
    private FaDadaAutoSignStatusBean.ProtocolBean protocolBean;

    @Override
    protected void initLayout() {
        // ADJUST_PAN makes the window slide to keep the focused field visible instead of resizing
        // the layout; it is set before the content view is attached.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_information_collection_layout);
    }

    /**
     * Loads the user's step data and builds the pages. On success it caches the response in
     * Constants, shows the identity-switch button only when is_can_change is 1, shows the notice
     * when last_step is 0 or below, and then builds pages through initAllData. On failure it shows
     * the server message or the text mapped from the exception. initAllData also calls it with
     * null when there is no cached response.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        showLoading();
        // The "iscanchangeid" preference, default 1, is passed unchanged to the request.
        RetrofitManager.build(getApplicationContext())
                .getUserInfo2(SpUtils.getInt(App.INSTANCE, "iscanchangeid", 1))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoGetBean>() {
                    @Override
                    public void accept(final InfoGetBean infoNewAreaBeanS) throws Exception {
                        hideLoading();
                        if (infoNewAreaBeanS.isStatus()) {
                            // Stored before initAllData runs, so a later tv_right tap can show the
                            // same notice.
                            protocolBean = infoNewAreaBeanS.getData().getProtocol();

                            is_new = infoNewAreaBeanS.getData().getOther_info().getIs_new();
                            if (infoNewAreaBeanS.getData().getOther_info().getIs_can_change() == 1) {//显示切换身份方法
                                tv_right2.setVisibility(View.VISIBLE);
                            } else {
                                tv_right2.setVisibility(View.GONE);
                            }

                            // Replaced before initAllData, which builds pages from stepList only.
                            stepList = infoNewAreaBeanS.getData().getStep();
                            // Published before the pages are built, because initAllData and
                            // dealData read the response from Constants and not from this local
                            // variable.
                            Constants.infoNewAreaBeanS = infoNewAreaBeanS;
                            //尚未完成任何步骤时弹出提示框
                            if (Constants.infoNewAreaBeanS != null
                                    && Constants.infoNewAreaBeanS.getData() != null) {
                                // A last_step of 0 or below means no step is finished yet; the
                                // same value picks the opening page in dealData.
                                if (Constants.infoNewAreaBeanS.getData().getOther_info().getLast_step() <= 0) {
                                    showRegistrationNoticeDialog();
                                }
                            }
                            initAllData();
                            // Both conditions are required: loadAllTips runs only when the server
                            // reports all steps filled and the screen was opened with isStepInto
                            // set.
                            if (infoNewAreaBeanS.getData().getOther_info().getIs_all_fill() == 1
                                    && isStepInto) {
                                CommonRequestManager.loadAllTips(InformationCollectionActivity.this);
                            }
                        } else {
                            showError(infoNewAreaBeanS.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), InformationCollectionActivity.this));
                    }
                });
    }

    /**
     * Sets up the tab strip, the pager adapter and the header buttons, then starts the area-list
     * request. tv_right2 starts hidden and is shown only after a fetch reports is_can_change 1.
     * EventBus rejects registering the same subscriber twice, hence the isRegistered check.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewData();
        tv_right2.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        tv_right5.setVisibility(View.VISIBLE);//在线客服
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_538));
        // Horizontal, non-reversed layout for the step tabs.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        adapter = new InformationCollectionAdapter(this);
        rlvInfoCollection.setLayoutManager(layoutManager);
        rlvInfoCollection.setAdapter(adapter);

        // The adapter is created here but attached to the pager only in dealData, after the pages
        // exist.
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        getAreaData();
        AddressManager.requestAreaData();
    }

    /**
     * Wires tab clicks to the pager and records each page selection in selectPosition.
     */
    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
            }

            @Override
            public void onItemClick(int position) {
                // Tapping the tab that is already current does nothing. For a new tab, the soft
                // keyboard is closed before the pager jumps, without animation, to the same
                // position.
                if (index != position) {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    index = position;
                    // Only the new entry is marked here; notifyDataSetChanged then redraws the
                    // whole strip.
                    mData.get(position).setSelect(true);
                    viewPager.setCurrentItem(position, false);
                    adapter.notifyDataSetChanged();
                }

            }
        });
        //viewpager滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selections are tracked. This value is the base that the next-step moves add
                // one to.
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Fetches the area list and stores it in the shared Constants.areaDataBeanNew; this class
     * never reads it back, and the step lists are untouched. Failures print the stack trace and
     * show the mapped error text.
     */
    @SuppressLint("CheckResult")
    private void getAreaData() {
        RetrofitManager.build(getApplicationContext())
                .getAreaList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(areaDataBeanNew -> {
                    if (areaDataBeanNew.isStatus()) {
                        Constants.areaDataBeanNew = areaDataBeanNew;
                    } else {
                        showError(areaDataBeanNew.getError_msg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), InformationCollectionActivity.this));
                });
    }

    /**
     * Handles step events from the pages. A start event moves the strip and the pager to
     * event.position when it lies inside mData. Any other event starts a refetch through
     * initUserData, whose success path rebuilds through startInitData, and then calls
     * nextStepData, which acts only on events with an empty country. The two split events by
     * event.country, so at most one of them rebuilds the lists for a given event.
     */
    @Subscribe
    public void infoJumpStapEvent(InfoJumpStapEvent event) {
        if (event != null) {
            if (event.isStart) {
                // Positions at or beyond the tab count are ignored. For example, with 6 tabs
                // position 5 opens the last page and position 6 is dropped.
                if (event.position < mData.size()) {
                    index = event.position;
                    rlvInfoCollection.scrollToPosition(event.position);
                    viewPager.setCurrentItem(event.position);
                }
            } else {
                initUserData(event);
                nextStepData(event);
            }
        }
    }

    /**
     * Runs only for events with an empty country while selectPosition is a valid tab. event.type 0
     * keeps the page set as is. Type 1 drops the commercial page and the tab at industrialInfo.
     * Any other type re-creates them at industrialInfo while each list is shorter than stepList.
     * Every branch then advances one page from selectPosition.
     */
    private void nextStepData(InfoJumpStapEvent event) {
        if (TextUtils.isEmpty(event.country) || event.country == null) {
            if (selectPosition < mData.size()) {
                switch (event.type) {
                    // Type 0 changes nothing and only advances.
                    case 0:

                        break;
                    case 1:
                        // The contains check stops a repeated type-1 event from removing a second
                        // tab; the tab is removed only together with the page.
                        if (fragmentList.contains(commercialInfoFragment)) {
                            fragmentList.remove(commercialInfoFragment);
                            mData.remove(industrialInfo);
                        }
                        break;
                    default:
                        // Each list is checked against stepList's size on its own, so repeated
                        // events do not grow either list past the step count.
                        if (fragmentList.size() < stepList.size()) {
                            commercialInfoFragment = new CommercialInfoFragment();
                            fragmentList.add(industrialInfo, commercialInfoFragment);
                            Bundle bundle = new Bundle();
                            // The new page gets its step number from stepList at industrialInfo,
                            // under the same "commercial" key used when it is first built.
                            bundle.putInt("commercial", stepList.get(industrialInfo).getStep());
                            commercialInfoFragment.setArguments(bundle);
                        }
                        if (mData.size() < stepList.size()) {
                            // The re-added tab takes its title from a fixed string resource and
                            // starts as unfinished.
                            mData.add(industrialInfo, new InfoMationCollectionBean(stepList.get(industrialInfo).getCode(), stepList.get(industrialInfo).getStep(), getResources().getString(R.string.zhi20_v2_name_545), false));
                        }
                        break;
                }
                // Advances to the page after the one the pager last reported as selected, or stays
                // on the last page when none follows.
                index = Math.min(selectPosition + 1, mData.size() - 1);
                // Example: with 5 tabs, selectPosition 2 gives index 3 and selectPosition 4 gives
                // 4. Both adapters are notified before the pager moves, so the page count matches
                // mData.
                mData.get(index).setSelect(true);
                adapter.notifyDataSetChanged();
                // Because getItemPosition returns POSITION_NONE, this makes the pager drop its
                // pages and re-create them from fragmentList.
                myViewPagerAdapter.notifyDataSetChanged();
                rlvInfoCollection.scrollToPosition(index);
                viewPager.setCurrentItem(index);
            }
        }
    }


    /**
     * Header buttons: back, notice, identity switch, exit and online service.
     */
    @OnClick({R.id.rlt_back, R.id.tv_right, R.id.tv_right2, R.id.tv_right4, R.id.tv_right5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                // An is_check of 1, 2 or 4 lets back finish at once. Any other value, or a missing
                // cached response, asks through InfoCollectionSaveDialog, which finishes the
                // screen only when its callback reports type 0.
                if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 1 ||
                        Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 4)) {
                    finish();
                    return;
                }
                InfoCollectionSaveDialog dialog = new InfoCollectionSaveDialog();
                dialog.setInfoCollectionSaveCallBack(new InfoCollectionSaveDialog.InfoCollectionSaveCallBack() {
                    @Override
                    public void post(int type) {
                        if (type == 0) {
                            finish();
                        }
                    }
                });
                dialog.showDialog(this, fragmentManager);
                break;
            case R.id.tv_right4:
                // tv_right4 is visible only while isCanBack is false; see initViewData.
                CommonRequestManager.exit(InformationCollectionActivity.this);
                break;
            case R.id.tv_right5://客服
                startKeFu();
                break;
            case R.id.tv_right:
                // Reopens the same notice; it does nothing until protocolBean has been set.
                showRegistrationNoticeDialog();
                break;
            case R.id.tv_right2: //切换身份
                // The cached response decides: is_new 1 opens SelectIdentityActivity and any other
                // value opens AlterationIdentity. The is_new field from the last fetch is used
                // only when the cache has no other_info.
                if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getOther_info() != null) {
                    startActivity(Constants.infoNewAreaBeanS.getData().getOther_info().getIs_new() == 1 ? new Intent(this, SelectIdentityActivity.class) : new Intent(this, AlterationIdentity.class));
                } else {
                    startActivity(is_new == 1 ? new Intent(this, SelectIdentityActivity.class) : new Intent(this, AlterationIdentity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears both lists and rebuilds them from stepList according to the cached response's
     * country. "1", an unknown value, or a missing "all" section use the full set in initData. "2"
     * and "3" build only the area page and the new personal page, in stepList order, and then call
     * dealData. With no cached response it refetches through initData22, which calls back here on
     * success.
     */
    private void initAllData() {
        mData.clear();
        fragmentList.clear();
        if (Constants.infoNewAreaBeanS != null) {
            if (Constants.infoNewAreaBeanS.getData().getAll() != null) {
                int j = -1;
                // A null country is mapped to "" because a switch on a null String throws; "" then
                // reaches the default branch.
                String country = Constants.infoNewAreaBeanS.getData().getAll().getCountry();

                switch (country == null ? "" : country) {
                    case "1":
                        j = 0;
                        break;
                    case "2":
                        j = 1;
                        break;
                    case "3":
                        j = 2;
                        break;
                }
                switch (j) {
                    case 0:
                        initData();
                        break;
                    case 1:
                    case 2:
                        // One Bundle is handed to both fragments built in this loop, and each step
                        // puts its number under its own key.
                        Bundle bundle = new Bundle();
                        for (int i = 0; i < stepList.size(); i++) {
                            if ("身份区域".equals(stepList.get(i).getName())) {
                                identityAreaFragment = new IdentityAreaFragment();
                                bundle.putInt("nationality", stepList.get(i).getStep());
                                identityAreaFragment.setArguments(bundle);
                                fragmentList.add(identityAreaFragment);
                                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                                mData.add(bean);
                            }
                            if ("个人信息".equals(stepList.get(i).getName())) {
                                personalInfoFragmentNew = new PersonalInfoFragmentNew();
                                bundle.putInt("personal", stepList.get(i).getStep());
                                personalInfoFragmentNew.setArguments(bundle);
                                fragmentList.add(personalInfoFragmentNew);
                                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                                mData.add(bean);
                            }
                        }
                        dealData();
                        break;
                    default:
                        initData();
                        break;
                }
            } else {
                initData();
            }
        } else {
            initData22(null);
        }
    }

    /**
     * Refetches after a step event. Like initData22, it updates is_new, tv_right2, stepList and
     * the Constants cache. It then pushes last_step and the review flag into the tab adapter,
     * rebuilds pages through startInitData, and posts InfoInitDataEvent after that rebuild. Unlike
     * initData22, it neither sets protocolBean nor shows the notice. Loading is hidden on every
     * path.
     */
    @SuppressLint("CheckResult")
    private void initUserData(final InfoJumpStapEvent event) {
        RetrofitManager.build(getApplicationContext())
                .getUserInfo2(SpUtils.getInt(App.INSTANCE, "iscanchangeid", 1))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoGetBean>() {
                    @Override
                    public void accept(final InfoGetBean infoNewAreaBeanS) throws Exception {
                        if (infoNewAreaBeanS.isStatus()) {
                            is_new = infoNewAreaBeanS.getData().getOther_info().getIs_new();
                            if (infoNewAreaBeanS.getData().getOther_info().getIs_can_change() == 1) {//显示切换身份方法
                                tv_right2.setVisibility(View.VISIBLE);
                            } else {
                                tv_right2.setVisibility(View.GONE);
                            }
                            stepList = infoNewAreaBeanS.getData().getStep();
                            Constants.infoNewAreaBeanS = infoNewAreaBeanS;
                            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null
                                    && Constants.infoNewAreaBeanS.getData().getOther_info() != null) {
                                // The tab adapter receives the new last_step here; the list it was
                                // given in dealData is not replaced on this path.
                                adapter.setData(Constants.infoNewAreaBeanS.getData().getOther_info().getLast_step());
                            }
                            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                                // Here only is_check 1 clears the flag, and 2 or 3 sets it; other
                                // values leave the adapter's flag unchanged.
                                if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 1) {
                                    adapter.setIsCheck(false);
                                } else if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 3) {
                                    adapter.setIsCheck(true);
                                }
                            }
                            // Pages are rebuilt before InfoInitDataEvent is posted and before
                            // loadAllTips may run.
                            startInitData(event);
                            EventBus.getDefault().post(new InfoInitDataEvent());
                            if (infoNewAreaBeanS.getData().getOther_info().getIs_all_fill() == 1
                                    &&
                                    isStepInto) {
                                CommonRequestManager.loadAllTips(InformationCollectionActivity.this);
                            }
                            hideLoading();
                        } else {
                            hideLoading();
                            showError(infoNewAreaBeanS.getError_msg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), InformationCollectionActivity.this));
                    }
                });
    }

    /**
     * Attaches the adapter and picks the opening page. Setting the offscreen limit to the page
     * count keeps every page alive; for example, 5 pages give a limit of 5. When last_step is
     * above 0, the page after the one whose step equals last_step is opened, or the last page when
     * that match is the final one. When last_step is 0 or below, page 0 is opened. If no step
     * matches, the pager stays on its first page and no tab is marked.
     */
    private void dealData() {
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(myViewPagerAdapter);
        if (mData.size() > 0 && fragmentList.size() > 0) {
            // With an empty list this block is skipped entirely: the pager gets its adapter, but
            // the tab adapter gets no data or review flag. Example: steps 10, 20, 30 with
            // last_step 20 open index 2, and last_step 30 opens index 2 as well.
            int last_step = Constants.infoNewAreaBeanS.getData().getOther_info().getLast_step();
            if (last_step > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getStep() == last_step) {
                        if ((i) < mData.size() - 1) {
                            mData.get(i + 1).setSelect(true);
                            rlvInfoCollection.scrollToPosition(i + 1);
                            viewPager.setCurrentItem(i + 1, false);

                        } else {
                            mData.get(mData.size() - 1).setSelect(true);
                            rlvInfoCollection.scrollToPosition(mData.size() - 1);
                            viewPager.setCurrentItem(mData.size() - 1, false);
                        }
                        break;
                    }
                }
            } else {
                mData.get(0).setSelect(true);
                rlvInfoCollection.scrollToPosition(0);
                viewPager.setCurrentItem(0, false);
            }
            // The tab list and last_step go to the adapter after the selection is marked, so the
            // first draw shows the chosen tab.
            adapter.setData(mData);
            adapter.setData(last_step);
            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                // An is_check of 1, 4 or 9 clears the adapter's check flag, and 2 or 3 sets it;
                // other values keep whatever flag it held.
                if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 1 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 4 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 9) {
                    adapter.setIsCheck(false);
                } else if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 3) {
                    adapter.setIsCheck(true);
                }
            }
        }
    }

    /**
     * Builds the full page set. For each step, in stepList order, a known step name creates its
     * fragment, passes it the step number under a key specific to that type, and adds a matching
     * tab; unknown names are skipped. The commercial step is added only when identity_type is 2 or
     * 3, or when the cached response has no "all" section. Finishes with dealData.
     */
    private void initData() {
        Bundle bundle = new Bundle();
        for (int i = 0; i < stepList.size(); i++) {
            if ("身份区域".equals(stepList.get(i).getName())) {
                identityAreaFragment = new IdentityAreaFragment();
                bundle.putInt("nationality", stepList.get(i).getStep());
                identityAreaFragment.setArguments(bundle);
                fragmentList.add(identityAreaFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
            if ("身份类型".equals(stepList.get(i).getName())) {
                identityTypeFragment = new IdentityTypeInfoFragment();
                bundle.putInt("identityType", stepList.get(i).getStep());
                identityTypeFragment.setArguments(bundle);
                fragmentList.add(identityTypeFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
            if ("个人信息".equals(stepList.get(i).getName())) {
                personalInfoFragment = new PersonalInfoFragment();
                bundle.putInt("personal", stepList.get(i).getStep());
                personalInfoFragment.setArguments(bundle);
                fragmentList.add(personalInfoFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
            if ("手机号码".equals(stepList.get(i).getName())) {
                phoneInfoFragment = new PhoneInfoFragment();
                bundle.putInt("phone", stepList.get(i).getStep());
                phoneInfoFragment.setArguments(bundle);
                fragmentList.add(phoneInfoFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }


            if ("银行账户".equals(stepList.get(i).getName())) {
                bankAccountFragment = new BankAccountInfoFragment();
                bundle.putInt("bankAccount", stepList.get(i).getStep());
                bankAccountFragment.setArguments(bundle);
                fragmentList.add(bankAccountFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
            if ("工商信息".equals(stepList.get(i).getName())) {
                // Recorded even when the page is not added, so nextStepData can insert the
                // commercial page at this index later.
                industrialInfo = i;
                commercialInfoFragment = new CommercialInfoFragment();
                bundle.putInt("commercial", stepList.get(i).getStep());
                commercialInfoFragment.setArguments(bundle);
                if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                    if (Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type() == 2 || Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type() == 3) {
                        fragmentList.add(commercialInfoFragment);
                        InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                        mData.add(bean);
                    }
                } else {
                    fragmentList.add(commercialInfoFragment);
                    InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                    mData.add(bean);
                }
            }
            if ("审核状态".equals(stepList.get(i).getName())) {
                reviewStatusFragment = new ReviewStatusInfoFragment();
                bundle.putInt("reviewStatus", stepList.get(i).getStep());
                reviewStatusFragment.setArguments(bundle);
                fragmentList.add(reviewStatusFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
        }
        dealData();
    }

    /**
     * Rebuilds after a refetch, but only for events that carry a country, with the same split as
     * initAllData. "1" builds the full set, with the commercial page under the same identity_type
     * rule, and "2" or "3" build the area page and the new personal page. Unlike initData, it only
     * notifies both adapters and does not run dealData's offscreen limit or opening-page choice.
     * Any other country value leaves both lists as they were but still advances.
     */
    private void startInitData(InfoJumpStapEvent event) {
        if (!TextUtils.isEmpty(event.country)) {
            int j = -1;
            switch (event.country) {
                case "1":
                    j = 0;
                    break;
                case "2":
                    j = 1;
                    break;
                case "3":
                    j = 2;
                    break;
            }
            switch (j) {
                case 0:
                    // Both lists are cleared together so tab and page positions stay aligned
                    // through the rebuild.
                    mData.clear();
                    fragmentList.clear();
                    Bundle bundle = new Bundle();
                    for (int i = 0; i < stepList.size(); i++) {
                        if ("身份区域".equals(stepList.get(i).getName())) {
                            identityAreaFragment = new IdentityAreaFragment();
                            bundle.putInt("nationality", stepList.get(i).getStep());
                            identityAreaFragment.setArguments(bundle);
                            fragmentList.add(identityAreaFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("身份类型".equals(stepList.get(i).getName())) {
                            identityTypeFragment = new IdentityTypeInfoFragment();
                            bundle.putInt("identityType", stepList.get(i).getStep());
                            identityTypeFragment.setArguments(bundle);
                            fragmentList.add(identityTypeFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("个人信息".equals(stepList.get(i).getName())) {
                            personalInfoFragment = new PersonalInfoFragment();
                            bundle.putInt("personal", stepList.get(i).getStep());
                            personalInfoFragment.setArguments(bundle);
                            fragmentList.add(personalInfoFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("手机号码".equals(stepList.get(i).getName())) {
                            phoneInfoFragment = new PhoneInfoFragment();
                            bundle.putInt("phone", stepList.get(i).getStep());
                            phoneInfoFragment.setArguments(bundle);
                            fragmentList.add(phoneInfoFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }

                        if ("银行账户".equals(stepList.get(i).getName())) {
                            bankAccountFragment = new BankAccountInfoFragment();
                            bundle.putInt("bankAccount", stepList.get(i).getStep());
                            bankAccountFragment.setArguments(bundle);
                            fragmentList.add(bankAccountFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("工商信息".equals(stepList.get(i).getName())) {
                            industrialInfo = i;
                            commercialInfoFragment = new CommercialInfoFragment();
                            bundle.putInt("commercial", stepList.get(i).getStep());
                            commercialInfoFragment.setArguments(bundle);
                            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                                if (Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type() == 2 || Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type() == 3) {
                                    fragmentList.add(commercialInfoFragment);
                                    InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                                    mData.add(bean);
                                }
                            } else {
                                fragmentList.add(commercialInfoFragment);
                                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                                mData.add(bean);
                            }
                        }
                        if ("审核状态".equals(stepList.get(i).getName())) {
                            reviewStatusFragment = new ReviewStatusInfoFragment();
                            bundle.putInt("reviewStatus", stepList.get(i).getStep());
                            reviewStatusFragment.setArguments(bundle);
                            fragmentList.add(reviewStatusFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                    }
                    // The tab strip and the pager are both told about the new lists, because
                    // nothing else refreshes them on this path.
                    adapter.notifyDataSetChanged();
                    myViewPagerAdapter.notifyDataSetChanged();
                    break;
                case 1:
                case 2:
                    mData.clear();
                    fragmentList.clear();
                    Bundle bundles = new Bundle();
                    for (int i = 0; i < stepList.size(); i++) {
                        if ("身份区域".equals(stepList.get(i).getName())) {
                            identityAreaFragment = new IdentityAreaFragment();
                            bundles.putInt("nationality", stepList.get(i).getStep());
                            identityAreaFragment.setArguments(bundles);
                            fragmentList.add(identityAreaFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("个人信息".equals(stepList.get(i).getName())) {
                            personalInfoFragmentNew = new PersonalInfoFragmentNew();
                            bundles.putInt("personal", stepList.get(i).getStep());
                            personalInfoFragmentNew.setArguments(bundles);
                            fragmentList.add(personalInfoFragmentNew);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    myViewPagerAdapter.notifyDataSetChanged();
                    break;
            }
            // After rebuilding, moves to the page after selectPosition, when there is one.
            if (selectPosition + 1 < mData.size()) {
                // Example: with 3 tabs, selectPosition 1 moves to page 2, while selectPosition 2
                // leaves the pager where it is, unlike nextStepData, which clamps to the last
                // page.
                index = selectPosition + 1;
                mData.get(selectPosition + 1).setSelect(true);
                adapter.notifyDataSetChanged();
                myViewPagerAdapter.notifyDataSetChanged();
                rlvInfoCollection.scrollToPosition(index);
                viewPager.setCurrentItem(index);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the guarded registration in initView2.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Serves pages live from fragmentList. Returning POSITION_NONE for every page makes each
     * notifyDataSetChanged destroy and re-create the pages from the current list, which is how
     * rebuilt, inserted or removed fragments reach the screen. As a FragmentStatePagerAdapter, it
     * saves the state of pages it destroys.
     */
    final class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        public MyViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // Zero while fragmentList is empty, so the pager shows nothing until pages are built.
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * With isCanBack false, the back key keeps default handling. With it true, an is_check of 1, 2
     * or 4 finishes and then passes the key on; otherwise the save dialog opens and true is
     * returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is taken by this branch; other keys get default handling.
        if ((event.getAction() == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.ACTION_DOWN)
                && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCanBack) {
                if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 1 ||
                        Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 4)) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                InfoCollectionSaveDialog dialog = new InfoCollectionSaveDialog();
                dialog.setInfoCollectionSaveCallBack(new InfoCollectionSaveDialog.InfoCollectionSaveCallBack() {
                    @Override
                    public void post(int type) {
                        if (type == 0) {
                            finish();
                        }
                    }
                });
                dialog.showDialog(this, fragmentManager);

            } else {
                return super.onKeyDown(keyCode, event);
            }
            // Consuming the key is what keeps the activity open while the save dialog is showing.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Re-applies the back state and the isStepInto flag when the activity is reused; pages are not
     * rebuilt here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initViewData();
    }

    /**
     * isCanBack decides the header: when true, the left icon is shown and the exit button hidden,
     * and when false, the reverse. Called from initView2 and onNewIntent.
     */
    private void initViewData() {
        isCanBack = SpUtils.getBoolean(App.INSTANCE, "isEndSelect", false);
        isStepInto = getIntent().getBooleanExtra("isStepInto", false);
        if (isCanBack) {
            iv_left_data.setVisibility(View.VISIBLE);
            tv_right4.setVisibility(View.GONE);
        } else {
            iv_left_data.setVisibility(View.GONE);
            tv_right4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the server notice, with its title and its content rendered as HTML. Both button
     * callbacks are empty, so nothing chosen in the dialog changes this screen.
     */
    private void showRegistrationNoticeDialog() {
        if (protocolBean == null) {
            return;
        }
        String context;
        // With no button object from the server, the button label falls back to a fixed default
        // text.
        if (protocolBean.getButton() == null) {
            context = "我已阅读并同意";
        } else {
            context = protocolBean.getButton().getText();
        }
        CommonNiceDialog.init()
                .setViewContent(
                        protocolBean.getTitle(),
                        protocolBean.getContent(),
                        "",
                        context)
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(final BaseNiceDialog dialog) {

                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setBtnHidden(true)
                .setContentHtml(true, 280).setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
