/*
 * Runs a multi-step merchant signing form: a horizontal tab strip (mData shown through
 * InformationCollectionAdapter) sits above a CustomViewPager whose pages come from fragmentList,
 * and the two lists are kept index-aligned so a tab position is also a page position. initData22
 * fetches the sign info, stores it in Constants.infoNewAreaBeanS and stepList, and initAllData
 * picks a step set by country before dealData attaches the pager and selects the step after
 * last_step. Step fragments post InfoJumpStapEvent over EventBus: a start event jumps to a page,
 * any other event refetches through initUserData, rebuilds lists in startInitData and moves
 * forward in nextStepData. Leaving through the back button or back key either finishes or asks
 * through InfoCollectionSaveDialog, depending on the server's is_check value.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.annotation.SuppressLint;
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

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.bean.custombean.InfoMationCollectionBean;
import com.business.zhi20.v2.login.activity.SelectIdentityActivity;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.InformationCollectionAdapter;
import com.business.zhi20.v2.view.mine.Infocollection.dialog.InfoCollectionSaveDialog;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商家签约首页
 */
public class BusinessSignCollectionActivity extends BaseActivity {

    /**
     * Tab strip whose position i shows mData entry i and stands for page i of viewPager.
     */
    @BindView(R.id.rlv_info_collection)
    RecyclerView rlvInfoCollection;

    /**
     * Back area of the shared title bar, bound with the common library's id and handled in
     * onClick.
     */
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rlt_back;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.tv_right4)
    TextView tv_right4;
    @BindView(R.id.tv_right5)
    TextView tv_right5;

    /**
     * Pager of step fragments; it gets its adapter only in dealData, after fragmentList has been
     * filled.
     */
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    /**
     * Shown only when isCanBack is true; initViewData swaps it with tv_right4.
     */
    @BindView(R.id.iv_left_data)
    ImageView iv_left_data;

    private LinearLayoutManager layoutManager;

    private InformationCollectionAdapter adapter;
    /**
     * Tab models; must match fragmentList in length and order, because tab positions are passed
     * straight to viewPager.setCurrentItem.
     */
    private List<InfoMationCollectionBean> mData = new ArrayList<>();
    private MyViewPagerAdapter myViewPagerAdapter;

    /**
     * Backing list of MyViewPagerAdapter; it is cleared or edited in place and then the adapter is
     * notified.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Read from the "isEndSelect" preference; it enables the custom back-key handling in onKeyDown
     * and picks which title-bar control is shown.
     */
    private boolean isCanBack;
    /**
     * Page last reported by onPageSelected; nextStepData and startInitData move forward from it.
     */
    private int selectPosition;
    /**
     * Copy of other_info is_new from the latest fetch, used by tv_right2 only when
     * Constants.infoNewAreaBeanS has no other_info.
     */
    private int is_new;

    /**
     * Intent extra; together with is_all_fill == 1 it makes a fetch show
     * CommonRequestManager.loadAllTips.
     */
    private boolean isStepInto;

    /**
     * Tab currently selected; starts at -1 so the first tab click always passes the change check
     * in onItemClick.
     */
    private int index = -1;

    /**
     * Step fragments are kept in fields so nextStepData can look up and remove
     * commercialInfoFragment from fragmentList by reference.
     */
    BusinessIdentityAreaFragment identityAreaFragment;
    BusinessIdentityTypeInfoFragment identityTypeFragment;
    BusinessPersonalInfoFragment personalInfoFragment;
    BusinessPersonalInfoFragmentNew personalInfoFragmentNew;
    BusinessPhoneInfoFragment phoneInfoFragment;
    BusinessBankAccountInfoFragment bankAccountFragment;
    BusinessCommercialInfoFragment commercialInfoFragment;
    BusinessReviewStatusInfoFragment reviewStatusFragment;
    /**
     * Index in stepList of the 工商信息 step, set while lists are built; nextStepData also uses it as
     * the insert and remove position in mData and fragmentList, so it assumes each earlier step
     * produced one entry in those lists.
     */
    private int industrialInfo;

    /**
     * Step definitions from the server in display order; replaced wholesale on every successful
     * fetch.
     */
    List<InfoGetBean.DataBeanX.StepBean> stepList = new ArrayList<>();

    /**
     * Set only by initData22; until then showRegistrationNoticeDialog returns without showing
     * anything.
     */
    private FaDadaAutoSignStatusBean.ProtocolBean protocolBean;

    @Override
    protected void initLayout() {
        // Pan mode keeps the layout size fixed and shifts the window so a focused field stays
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_information_collection_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Reads isCanBack first so the title-bar visibility below starts from the stored
        // preference.
        initViewData();

        tv_right2.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        tv_right5.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_538));

        // Horizontal, non-reversed layout so steps run left to right.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        adapter = new InformationCollectionAdapter(this);
        rlvInfoCollection.setLayoutManager(layoutManager);
        rlvInfoCollection.setAdapter(adapter);
        // Created here but attached to viewPager only in dealData, once there are fragments to
        // serve.
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());

        // Fetches the area list into Constants.areaDataBeanNew in parallel with the sign-info
        // request in initData22.
        getAreaData();

        AddressManager.requestAreaData();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicking the tab already selected does nothing; otherwise the keyboard is
                // hidden, the tab is flagged and the pager jumps to the same position without
                // animation. Example: index 2, tap on tab 2 is ignored, tap on tab 4 sets index 4
                // and shows page 4.
                if (index != position) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    index = position;
                    mData.get(position).setSelect(true);
                    viewPager.setCurrentItem(position, false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the position is stored; nextStepData and startInitData read it later to
                // choose the next step.
                selectPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.rlt_back, R.id.tv_right, R.id.tv_right2, R.id.tv_right4, R.id.tv_right5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:

                // is_check 1, 2 or 4 finishes at once; missing data or any other value shows the
                // save dialog, whose callback finishes only for choice 0 and keeps the activity
                // open for any other choice.
                if (Constants.infoNewAreaBeanS != null
                        && Constants.infoNewAreaBeanS.getData() != null
                        && Constants.infoNewAreaBeanS.getData().getAll() != null
                        && (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 1 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2
                        || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 4)) {
                    finish();
                } else {
                    InfoCollectionSaveDialog dialog = new InfoCollectionSaveDialog();
                    dialog.setInfoCollectionSaveCallBack(new InfoCollectionSaveDialog.InfoCollectionSaveCallBack() {
                        @Override
                        public void post(int position) {
                            if (position == 0) {
                                finish();
                            }
                        }
                    });
                    dialog.showDialog(this, fragmentManager);
                }
                break;
            case R.id.tv_right:
                // Reopens the protocol notice; nothing happens until initData22 has stored
                // protocolBean.
                showRegistrationNoticeDialog();
                break;
            case R.id.tv_right2:
                Intent intent;
                // is_new 1 opens SelectIdentityActivity and any other value opens
                // AlterationIdentity; the cached server data is preferred and the is_new field is
                // used when other_info is absent.
                if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getOther_info() != null) {
                    if (Constants.infoNewAreaBeanS.getData().getOther_info().getIs_new() == 1) {
                        intent = new Intent(this, SelectIdentityActivity.class);
                    } else {
                        intent = new Intent(this, AlterationIdentity.class);
                    }
                } else {
                    if (is_new == 1) {
                        intent = new Intent(this, SelectIdentityActivity.class);
                    } else {
                        intent = new Intent(this, AlterationIdentity.class);
                    }
                }
                startActivity(intent);
                break;
            case R.id.tv_right4:
                // Reachable only when isCanBack is false, since initViewData hides this control
                // otherwise.
                CommonRequestManager.exit(this);
                break;
            case R.id.tv_right5:
                startKeFu();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2 so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back handling applies only when isCanBack is set and the key is back.
        // Returning true after showing the dialog consumes the key, so the activity stays open
        // until the user chooses.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (keyCode == KeyEvent.KEYCODE_BACK && isCanBack) {
                // Same is_check rule as the rlt_back branch of onClick: 1, 2 or 4 finishes
                // directly.
                if (Constants.infoNewAreaBeanS != null
                        && Constants.infoNewAreaBeanS.getData() != null
                        && Constants.infoNewAreaBeanS.getData().getAll() != null
                        && (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 1 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2
                        || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 4)) {
                    finish();
                    // After finish the key still goes to the default handler, so the press is not
                    // consumed.
                    return super.onKeyDown(keyCode, event);
                } else {
                    InfoCollectionSaveDialog dialog = new InfoCollectionSaveDialog();
                    dialog.setInfoCollectionSaveCallBack(new InfoCollectionSaveDialog.InfoCollectionSaveCallBack() {
                        @Override
                        public void post(int position) {
                            if (position == 0) {
                                finish();
                            }
                        }
                    });
                    dialog.showDialog(this, fragmentManager);
                    return true;
                }
            } else {
                // With isCanBack false the back key gets the default behaviour and no save dialog.
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves pages straight from fragmentList, so the pager shows whatever that list holds at the
     * last notifyDataSetChanged.
     */
    final class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages, so the
            // inserts and removals done in nextStepData and startInitData take effect instead of
            // old fragments staying at shifted positions.
            return POSITION_NONE;
        }
    }

    /**
     * Default EventBus thread mode, so this runs on the thread that posted the event.
     */
    @Subscribe
    public void infoJumpStapEvent(InfoJumpStapEvent event) {
        if (event != null) {
            if (!event.isStart) {
                // initUserData is asynchronous: nextStepData below runs at once on the current
                // lists, and startInitData rebuilds them later when the response arrives.
                initUserData(event);//重新获取接口
                nextStepData(event);//切换到下一步
            } else {
                // Out-of-range positions are ignored; with five tabs, position 5 changes nothing.
                if (event.position < mData.size()) {
                    int position = event.position;
                    index = position;
                    rlvInfoCollection.scrollToPosition(position);
                    // Unlike tab clicks, this jump is animated and does not set the tab's select
                    // flag.
                    viewPager.setCurrentItem(event.position);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the preference flag and the intent extra and re-applies the title-bar
        // visibility; the step lists are left as they are.
        initViewData();
    }

    /**
     * Shows the protocol as HTML with its buttons hidden and outside taps ignored; the default
     * button label is replaced when the protocol supplies one.
     */
    private void showRegistrationNoticeDialog() {
        if (protocolBean == null) {
            return;
        }
        String stringBtn = "我已阅读并同意";
        if (protocolBean.getButton() != null) {
            stringBtn = protocolBean.getButton().getText();
        }
        CommonNiceDialog.init()
                .setViewContent(protocolBean.getTitle(), protocolBean.getContent(), "", stringBtn)
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }
                })
                .setBtnHidden(true)
                .setContentHtml(true, 280)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * isCanBack defaults to false when the preference has never been written.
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
     * Only acts for events with no country: type 0 keeps the lists, type 1 removes the commercial
     * step, and any other type reinserts it at industrialInfo, after which the selection moves
     * forward.
     */
    private void nextStepData(InfoJumpStapEvent event) {

        if (TextUtils.isEmpty(event.country) || event.country == null) {
            if (selectPosition < mData.size()) {
                switch (event.type) {
                    case 0:
                        break;
                    case 1:

                        if (fragmentList.contains(commercialInfoFragment)) {
                            fragmentList.remove(commercialInfoFragment);
                            // mData.remove is called with an int, so it removes by index, not by
                            // object.
                            mData.remove(industrialInfo);
                        }
                        break;
                    default:

                        // The size checks stop a second insert: with seven steps and six pages one
                        // page is added, and a repeat event with seven pages adds nothing.
                        if (fragmentList.size() < stepList.size()) {
                            commercialInfoFragment = new BusinessCommercialInfoFragment();
                            fragmentList.add(industrialInfo, commercialInfoFragment);
                            Bundle bundle5 = new Bundle();
                            // A fresh Bundle carries the step number of stepList at industrialInfo
                            // as "commercial".
                            bundle5.putInt("commercial", stepList.get(industrialInfo).getStep());
                            commercialInfoFragment.setArguments(bundle5);
                        }

                        if (mData.size() < stepList.size()) {
                            // The reinserted tab takes its title from a string resource rather
                            // than the step name from the server.
                            mData.add(industrialInfo, new InfoMationCollectionBean(stepList.get(industrialInfo).getCode(), stepList.get(industrialInfo).getStep(), getResources().getString(R.string.zhi20_v2_name_545), false));
                        }

                        break;
                }

                // After any type change the selection moves one page forward from the page the
                // pager reports as current, or stays on the last page when none follows.
                index = Math.min(selectPosition + 1, mData.size() - 1);
                // Example: selectPosition 2 with six tabs gives index 3; selectPosition 5 gives
                // index 5, the last tab.
                mData.get(index).setSelect(true);
                adapter.notifyDataSetChanged();
                // Pager is notified after the tab adapter so it rebuilds pages from the edited
                // fragmentList.
                myViewPagerAdapter.notifyDataSetChanged();
                rlvInfoCollection.scrollToPosition(index);
                viewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * Rebuilds both lists for the event's country: "1" gives the full step set, "2" and "3" only
     * the area and personal steps, and any other value leaves the lists untouched before the
     * forward move below.
     */
    private void startInitData(InfoJumpStapEvent event) {
        if (!TextUtils.isEmpty(event.country) && event.country != null) {
            switch (event.country) {
                case "1":
                    mData.clear();
                    fragmentList.clear();

                    // One Bundle is shared by every fragment created in this loop, each putting
                    // its own key.
                    Bundle bundle2 = new Bundle();
                    for (int i = 0; i < stepList.size(); i++) {
                        // Steps are matched by name; a step whose name matches none of these
                        // checks gets no page or tab.
                        if ("身份区域".equals(stepList.get(i).getName())) {
                            identityAreaFragment = new BusinessIdentityAreaFragment();
                            bundle2.putInt("nationality", stepList.get(i).getStep());
                            identityAreaFragment.setArguments(bundle2);
                            fragmentList.add(identityAreaFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("身份类型".equals(stepList.get(i).getName())) {
                            identityTypeFragment = new BusinessIdentityTypeInfoFragment();
                            bundle2.putInt("identityType", stepList.get(i).getStep());
                            identityTypeFragment.setArguments(bundle2);
                            fragmentList.add(identityTypeFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("个人信息".equals(stepList.get(i).getName())) {
                            personalInfoFragment = new BusinessPersonalInfoFragment();
                            bundle2.putInt("personal", stepList.get(i).getStep());
                            personalInfoFragment.setArguments(bundle2);
                            fragmentList.add(personalInfoFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("手机号码".equals(stepList.get(i).getName())) {
                            phoneInfoFragment = new BusinessPhoneInfoFragment();
                            bundle2.putInt("phone", stepList.get(i).getStep());
                            phoneInfoFragment.setArguments(bundle2);
                            fragmentList.add(phoneInfoFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("银行账户".equals(stepList.get(i).getName())) {
                            bankAccountFragment = new BusinessBankAccountInfoFragment();
                            bundle2.putInt("bankAccount", stepList.get(i).getStep());
                            bankAccountFragment.setArguments(bundle2);
                            fragmentList.add(bankAccountFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("工商信息".equals(stepList.get(i).getName())) {
                            // Records the stepList index even when the identity type below keeps
                            // the step out of the lists.
                            industrialInfo = i;
                            commercialInfoFragment = new BusinessCommercialInfoFragment();
                            bundle2.putInt("commercial", stepList.get(i).getStep());
                            commercialInfoFragment.setArguments(bundle2);
                            // With 'all' data present the commercial step is added only for
                            // identity_type 2 or 3; without it the step is always added.
                            if (Constants.infoNewAreaBeanS != null
                                    && Constants.infoNewAreaBeanS.getData() != null
                                    && Constants.infoNewAreaBeanS.getData().getAll() != null) {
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
                            reviewStatusFragment = new BusinessReviewStatusInfoFragment();
                            bundle2.putInt("reviewStatus", stepList.get(i).getStep());
                            reviewStatusFragment.setArguments(bundle2);
                            fragmentList.add(reviewStatusFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    myViewPagerAdapter.notifyDataSetChanged();
                    break;
                case "2":
                case "3":
                    mData.clear();
                    fragmentList.clear();

                    Bundle bundle3 = new Bundle();
                    for (int i = 0; i < stepList.size(); i++) {
                        if ("身份区域".equals(stepList.get(i).getName())) {
                            identityAreaFragment = new BusinessIdentityAreaFragment();
                            bundle3.putInt("nationality", stepList.get(i).getStep());
                            identityAreaFragment.setArguments(bundle3);
                            fragmentList.add(identityAreaFragment);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                        if ("个人信息".equals(stepList.get(i).getName())) {
                            // Countries "2" and "3" use BusinessPersonalInfoFragmentNew instead of
                            // BusinessPersonalInfoFragment.
                            personalInfoFragmentNew = new BusinessPersonalInfoFragmentNew();
                            bundle3.putInt("personal", stepList.get(i).getStep());
                            personalInfoFragmentNew.setArguments(bundle3);
                            fragmentList.add(personalInfoFragmentNew);
                            InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                            mData.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    myViewPagerAdapter.notifyDataSetChanged();
                    break;
            }

            // Moves forward only when a next tab exists; with two tabs and selectPosition 1 the
            // selection stays where it is.
            if (selectPosition + 1 < mData.size()) {
                index = selectPosition + 1;
                mData.get(selectPosition + 1).setSelect(true);
                adapter.notifyDataSetChanged();
                myViewPagerAdapter.notifyDataSetChanged();
                rlvInfoCollection.scrollToPosition(index);
                viewPager.setCurrentItem(index);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void initUserData(InfoJumpStapEvent a) {
        RetrofitManager.build(getApplicationContext()).
                getBusinessSignInfo(SpUtils.getInt(App.INSTANCE, "iscanchangeid", 1))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(infoNewAreaBeanS -> {
                    if (infoNewAreaBeanS.isStatus()) {
                        is_new = infoNewAreaBeanS.getData().getOther_info().getIs_new();
                        // 1是可以切换
                        if (infoNewAreaBeanS.getData().getOther_info().getIs_can_change() == 1) {
                            tv_right2.setVisibility(View.VISIBLE);
                        } else {
                            tv_right2.setVisibility(View.GONE);
                        }
                        // stepList is replaced before startInitData, so the rebuild uses the new
                        // step definitions.
                        stepList = infoNewAreaBeanS.getData().getStep();

                        Constants.infoNewAreaBeanS = infoNewAreaBeanS;
                        if (Constants.infoNewAreaBeanS != null
                                && Constants.infoNewAreaBeanS.getData() != null
                                && Constants.infoNewAreaBeanS.getData().getOther_info() != null) {
                            adapter.setData(Constants.infoNewAreaBeanS.getData().getOther_info().getLast_step());
                        }

                        if (Constants.infoNewAreaBeanS != null
                                && Constants.infoNewAreaBeanS.getData() != null
                                && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                            // is_check 1 turns check mode off and 2 or 3 turns it on; other values
                            // leave the adapter's previous mode.
                            if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 1) {
                                adapter.setIsCheck(false);
                            } else if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 3) {
                                adapter.setIsCheck(true);
                            }
                        }

                        startInitData(a);//重新初始化数据
                        // Posted after the lists are rebuilt, so subscribers run against the new
                        // steps.
                        EventBus.getDefault().post(new InfoInitDataEvent());

                        if (infoNewAreaBeanS.getData().getOther_info().getIs_all_fill() == 1 && isStepInto) {
                            CommonRequestManager.loadAllTips(this);
                        }
                        hideLoading();
                    } else {
                        hideLoading();
                        // On a failed status the lists are not rebuilt, while nextStepData may
                        // already have edited them.
                        showError(infoNewAreaBeanS.getError_msg());
                    }
                }, throwable -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    @SuppressLint("CheckResult")
    private void getAreaData() {

        RetrofitManager.build(getApplicationContext()).
                getAreaList().
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(result -> {
                    if (result.isStatus()) {
                        Constants.areaDataBeanNew = result;
                    } else {
                        showError(result.getError_msg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        showLoading();
        RetrofitManager.build(getApplicationContext()).
                getBusinessSignInfo(SpUtils.getInt(App.INSTANCE, "iscanchangeid", 1)).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(infoNewAreaBeanS -> {
                    // Loading is hidden before the status check so both outcomes clear it.
                    hideLoading();
                    if (infoNewAreaBeanS.isStatus()) {

                        protocolBean = infoNewAreaBeanS.getData().getProtocol();
                        is_new = infoNewAreaBeanS.getData().getOther_info().getIs_new();
                        // 1是可以切换
                        tv_right2.setVisibility(infoNewAreaBeanS.getData().getOther_info().getIs_can_change() == 1 ? View.VISIBLE : View.GONE);
                        stepList = infoNewAreaBeanS.getData().getStep();

                        Constants.infoNewAreaBeanS = infoNewAreaBeanS;

                        if (Constants.infoNewAreaBeanS != null
                                && Constants.infoNewAreaBeanS.getData() != null) {
                            // A last_step of zero or below opens the protocol notice
                            // automatically.
                            if (Constants.infoNewAreaBeanS.getData().getOther_info().getLast_step() <= 0) {
                                showRegistrationNoticeDialog();
                            }
                        }

                        // Runs after Constants.infoNewAreaBeanS is set, which initAllData and
                        // dealData read.
                        initAllData();

                        // The tips are shown only for a fully filled form opened with the
                        // isStepInto extra.
                        if (infoNewAreaBeanS.getData().getOther_info().getIs_all_fill() == 1 && isStepInto) {
                            CommonRequestManager.loadAllTips(this);
                        }

                    } else {
                        showError(infoNewAreaBeanS.getError_msg());
                    }
                }, throwable -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    /**
     * Countries "2" and "3" build only the area and personal steps and return after dealData; "1",
     * null, any other value or missing 'all' data fall through to initData's full set; with no
     * cached data at all the fetch is started again.
     */
    private void initAllData() {
        mData.clear();
        fragmentList.clear();
        if (Constants.infoNewAreaBeanS != null) {
            if (Constants.infoNewAreaBeanS.getData().getAll() != null) {
                String country = Constants.infoNewAreaBeanS.getData().getAll().getCountry();
                // A null country is mapped to "" because switching on a null String throws
                // NullPointerException.
                switch (country == null ? "" : country) {
                    case "1":
                        break;
                    case "2":
                    case "3":
                        Bundle b = new Bundle();
                        for (int i = 0; i < stepList.size(); i++) {
                            if ("身份区域".equals(stepList.get(i).getName())) {
                                identityAreaFragment = new BusinessIdentityAreaFragment();
                                b.putInt("nationality", stepList.get(i).getStep());
                                identityAreaFragment.setArguments(b);
                                fragmentList.add(identityAreaFragment);
                                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                                mData.add(bean);
                            }
                            if ("个人信息".equals(stepList.get(i).getName())) {
                                personalInfoFragmentNew = new BusinessPersonalInfoFragmentNew();
                                b.putInt("personal", stepList.get(i).getStep());
                                personalInfoFragmentNew.setArguments(b);
                                fragmentList.add(personalInfoFragmentNew);
                                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                                mData.add(bean);
                            }
                        }
                        dealData();
                        return;
                }
            }
            initData();
        } else {
            // initData22 sets Constants before calling here, so this branch is reached only when
            // that field is null at this point.
            initData22(null);
        }
    }

    /**
     * Builds the full step set in stepList order, adding one page and tab per recognised step
     * name, then hands over to dealData.
     */
    private void initData() {

        Bundle bundle = new Bundle();
        for (int i = 0; i < stepList.size(); i++) {
            if ("身份区域".equals(stepList.get(i).getName())) {
                identityAreaFragment = new BusinessIdentityAreaFragment();
                bundle.putInt("nationality", stepList.get(i).getStep());
                identityAreaFragment.setArguments(bundle);
                fragmentList.add(identityAreaFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
            if ("身份类型".equals(stepList.get(i).getName())) {
                identityTypeFragment = new BusinessIdentityTypeInfoFragment();
                bundle.putInt("identityType", stepList.get(i).getStep());
                identityTypeFragment.setArguments(bundle);
                fragmentList.add(identityTypeFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
            if ("个人信息".equals(stepList.get(i).getName())) {
                personalInfoFragment = new BusinessPersonalInfoFragment();
                bundle.putInt("personal", stepList.get(i).getStep());
                personalInfoFragment.setArguments(bundle);
                fragmentList.add(personalInfoFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
            if ("手机号码".equals(stepList.get(i).getName())) {
                phoneInfoFragment = new BusinessPhoneInfoFragment();
                bundle.putInt("phone", stepList.get(i).getStep());
                phoneInfoFragment.setArguments(bundle);
                fragmentList.add(phoneInfoFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
            if ("银行账户".equals(stepList.get(i).getName())) {
                bankAccountFragment = new BusinessBankAccountInfoFragment();
                bundle.putInt("bankAccount", stepList.get(i).getStep());
                bankAccountFragment.setArguments(bundle);
                fragmentList.add(bankAccountFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
            // Same identity_type rule as startInitData: only types 2 and 3 get the commercial page
            // when 'all' data exists.
            if ("工商信息".equals(stepList.get(i).getName())) {
                industrialInfo = i;
                commercialInfoFragment = new BusinessCommercialInfoFragment();
                bundle.putInt("commercial", stepList.get(i).getStep());
                commercialInfoFragment.setArguments(bundle);
                if (Constants.infoNewAreaBeanS != null
                        && Constants.infoNewAreaBeanS.getData() != null
                        && Constants.infoNewAreaBeanS.getData().getAll() != null) {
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
                reviewStatusFragment = new BusinessReviewStatusInfoFragment();
                bundle.putInt("reviewStatus", stepList.get(i).getStep());
                reviewStatusFragment.setArguments(bundle);
                fragmentList.add(reviewStatusFragment);
                InfoMationCollectionBean bean = new InfoMationCollectionBean(stepList.get(i).getCode(), stepList.get(i).getStep(), stepList.get(i).getName(), stepList.get(i).getIs_finish() == 1);
                mData.add(bean);
            }
        }
        // dealData runs even when no step matched; with empty lists it only attaches the adapter.
        dealData();
    }

    /**
     * Attaches the pager and selects the step after last_step, then passes tabs, last step and
     * check mode to the tab adapter.
     */
    private void dealData() {
        // Keeping every page alive means input typed in one step stays in its fragment while other
        // steps are shown.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setPagingEnabled(false);
        // Set after the lists are filled so the pager reads the final fragmentList.
        viewPager.setAdapter(myViewPagerAdapter);
        if (mData.size() > 0) {
            if (fragmentList.size() > 0) {

                // Example: tab steps 1, 2, 3, 4 with last_step 2 select tab 2; last_step 4 selects
                // the last tab; last_step 9 matches nothing and no tab is selected.
                int last_step = Constants.infoNewAreaBeanS.getData().getOther_info().getLast_step();

                if (last_step > 0) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getStep() == last_step) {
                            if (i < mData.size() - 1) {
                                mData.get(i + 1).setSelect(true);
                                rlvInfoCollection.scrollToPosition(i + 1);
                                viewPager.setCurrentItem(i + 1, false);
                                break;
                            } else {
                                mData.get(mData.size() - 1).setSelect(true);
                                rlvInfoCollection.scrollToPosition(mData.size() - 1);
                                viewPager.setCurrentItem(mData.size() - 1, false);
                                break;
                            }
                        }
                    }
                } else {
                    // With no finished step recorded, the first tab is selected.
                    mData.get(0).setSelect(true);
                    rlvInfoCollection.scrollToPosition(0);
                    viewPager.setCurrentItem(0, false);
                }

                // The list is passed first, then last_step through the int overload.
                adapter.setData(mData);
                adapter.setData(last_step);

                if (Constants.infoNewAreaBeanS != null
                        && Constants.infoNewAreaBeanS.getData() != null
                        && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                    // is_check 1, 4 or 9 turns check mode off and 2 or 3 turns it on; any other
                    // value leaves the adapter unchanged.
                    if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 1 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 4
                            || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 9) {
                        adapter.setIsCheck(false);
                    } else if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2 || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 3) {
                        adapter.setIsCheck(true);
                    }
                }
            }
        }
    }
}
