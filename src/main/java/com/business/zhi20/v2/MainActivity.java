/*
 * Hosts the app's main screen: a bottom tab bar whose visible tabs depend on the user's type and
 * level, and a single container (R.id.main_fragment) where tab fragments are created lazily and
 * then swapped by hide/show. At start-up, initView2 reads the stored skin, registers on EventBus,
 * reads intent extras and resolves user info. It then calls levelInitView, which lays out the tabs
 * and taps a default one. A server "all tips" payload, taken from the intent or loaded through
 * HomeModel, drives setViewData2, which opens one dialog per flagged section. EventBus subscribers
 * rebuild the tabs when the level changes, reload the tips, and route into the store or promote
 * tab with arguments. The fragment fields, currentShowFragment, routeJumpEvent and
 * UpgradeUpdataEvent_TabId are shared state: onClick and the tab-layout methods read them and
 * clear them.
 */
package com.business.zhi20.v2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.Util.BannerHelper;
import com.business.zhi20.v2.Util.CheckPassWordUtil;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.FaDadaContractCheckDialogUtil;
import com.business.zhi20.v2.Util.NoBindUserDialogUtil;
import com.business.zhi20.v2.Util.QRCodeJumpHelper;
import com.business.zhi20.v2.login.activity.BindServiceToUserActivity;
import com.business.zhi20.v2.login.activity.RegisterActivity;
import com.business.zhi20.v2.login.activity.newVersion.customView.ShoubaAccountUserDialogUtil;
import com.business.zhi20.v2.loginReview.ReviewContentActivity;
import com.business.zhi20.v2.member.MemberPageFragment;
import com.business.zhi20.v2.member.workbench.WorkBenchPageFragment;
import com.business.zhi20.v2.model.HomeModel;
import com.business.zhi20.v2.model.SetSubCommissionModel;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.convergePay.RechargeListPayActivity;
import com.business.zhi20.v2.view.home.activity.CommercialcollegeGuidanceActivity;
import com.business.zhi20.v2.view.home.fragment.HomePageFragment;
import com.business.zhi20.v2.view.mine.activity.ApplyCertificationQuasiAgentActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.activity.ModifyLoginPasswordActivity;
import com.business.zhi20.v2.view.mine.activity.MyPickpUpGoodsActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.FaDadaChoseAuthenticationListActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.WebLeShuiActivity;
import com.business.zhi20.v2.view.mine.dialog.BuyConfirmNiceDialogUtil;
import com.business.zhi20.v2.view.mine.fragment.MineFragment;
import com.business.zhi20.v2.view.mine.pickupSet.PickupAddressActivity;
import com.business.zhi20.v2.view.mine.pickupSet.TemSerWebActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.ConsumerConfirmBookingActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.LevelUserCardShareActivity;
import com.business.zhi20.v2.view.newMall.InvitationShareCodeActivity;
import com.business.zhi20.v2.view.newMall.MallRetailShopFragment;
import com.business.zhi20.v2.view.newMall.SelectionInformation_SignEntityActivity;
import com.business.zhi20.v2.view.newMall.commonView.GreatGiftPackDialogUtil;
import com.business.zhi20.v2.view.newMall.signBusiness.BusinessSignCollectionActivity;
import com.business.zhi20.v2.view.promote.fragment.PromoteFragment;
import com.business.zhi20.v2.view.store.activity.InventoryConfirmationPickupActivity;
import com.business.zhi20.v2.view.store.fragment.StoreFragment;
import com.example.commonlib.aliyunoss.HuaweiYunObsUtils;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.GrayManager;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.UtilQYKF;
import com.example.commonlib.commonutil.autoSdkUtils.PermissionStatusAutoUtil;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.dialog.AnnouncementDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.UnBindPhoneDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.GDImageEditorEvent;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.JumpMainEvent;
import com.example.commonlib.eventbus.MainSelectTabEvent;
import com.example.commonlib.eventbus.MainTabScanEvent;
import com.example.commonlib.eventbus.MainUpDataEvent;
import com.example.commonlib.eventbus.RefreshCollegeAuthorityEvent;
import com.example.commonlib.eventbus.RouteJumpEvent;
import com.example.commonlib.eventbus.StoreFrgEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.gdImageEditor.SystemDialogNetTipUtil;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.CheckScanBean;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishGetTakeFirstOrderStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.AllTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckContractBean;
import com.example.commonlib.httplib.bean.beanresponse.HomeDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.LeshuiContract;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PolicyRecordBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenBottomInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenGlobalInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.bean.beanresponse.SubCommission;
import com.example.commonlib.httplib.bean.beanresponse.UserLoginStepBean;
import com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.service.NewPermissionsUtils;
import com.example.commonlib.service.PermissisonsListener;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.routermanager.RouterManager;
import com.example.commonlib.widget.updateapp.ApkUpdataManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.elvato.commercialcollege.MainCollegeActivity;
import com.elvato.commercialcollege.util.Contants;
import com.elvato.commercialcollege.util.RetrofitManagerCollege;
import com.elvato.interactiveslives.ui.im.DemoCache;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//主页面
@Route(path = "/ck/MainActivitys")
public class MainActivity extends BaseActivity {

    /**
     * Bottom bar container. It is grayed when the stored skin has lament_open "1", and
     * changeTextViewColor paints its background from the skin's toolbar_bg_color.
     */
    @BindView(R.id.main_navigtion_bottom)
    ViewGroup toolBarLayout;

    /**
     * Tab containers. The set*UserView methods switch their visibility per user level, and code
     * elsewhere passes them to onClick to switch tabs without a real tap.
     */
    @BindView(R.id.rlt_home_frag)
    RelativeLayout tabRlltHome;
    @BindView(R.id.rlt_store_frag)
    RelativeLayout tabRlltStore;
    @BindView(R.id.rlt_promote_frag)
    RelativeLayout tabRlltPromote;
    @BindView(R.id.rlt_mine_frag)
    RelativeLayout tabRlltMine;
    /**
     * The workbench and member tabs are LinearLayouts rather than RelativeLayouts; onClick reads
     * only the view id, so the layout type does not matter to it.
     */
    @BindView(R.id.rlt_workbench_frag)
    LinearLayout tabRltWorkbench;
    @BindView(R.id.rlt_member_frag)
    LinearLayout tabRltMember;

    /**
     * The school tab starts GONE in initView2 and becomes visible only when the tips report
     * school_open == 1 or isOpenSchool reports open == 1.
     */
    @BindView(R.id.rlt_school_frag)
    RelativeLayout tabRlltSchool;
    @BindView(R.id.tab_text_school)
    TextView tabTvSchool;
    @BindView(R.id.tab_img_school)
    ImageView tabIvSchool;
    /**
     * Red dot over the school tab, toggled only by setRedIcon.
     */
    @BindView(R.id.tab_img_school_iocn)
    View tabIvSchoolIcon;

    /**
     * Icon and label pairs for each tab. changeTextViewColor resets all of them to the unselected
     * look, then selectBottomImg restyles the chosen pair.
     */
    @BindView(R.id.tab_img_home)
    ImageView tabIvHome;
    @BindView(R.id.tab_text_home)
    TextView tabTvHome;
    @BindView(R.id.tab_img_mine)
    ImageView tabIvMine;
    @BindView(R.id.tab_text_mine)
    TextView tabTvMine;
    @BindView(R.id.tab_img_promote)
    ImageView tabIvPromote;
    @BindView(R.id.tab_textpromote)
    TextView tabTvPromote;
    @BindView(R.id.tab_img_store)
    ImageView tabIvStore;
    @BindView(R.id.tab_text_store)
    TextView tabTvStore;
    @BindView(R.id.tab_img_member)
    ImageView tabIvMember;
    @BindView(R.id.tab_text_member)
    TextView tabTvMember;
    @BindView(R.id.tab_img_workbench)
    ImageView tabIvWorkbench;
    @BindView(R.id.tab_text_workbench)
    TextView tabTvWorkbench;

    /**
     * Visibility follows the stored "parent_user_id" flag and is re-evaluated by setBingService on
     * every onResume.
     */
    @BindView(R.id.no_service_btn)
    ImageView noServiceBtn;

    //自定义皮肤
    private SplashScreenSkinBean screenSkinBean;

    /**
     * Created once and reused. Each tips reload that carries notices hands the same dialog a new
     * image list.
     */
    private AnnouncementDialog announcementDialog;
    /**
     * Request code used when start-up carries the "register" extra to open
     * ApplyCertificationQuasiAgentActivity for a result.
     */
    public static final int REQUESTE_REGISTER = 11;
    /**
     * Obtained through ViewModelProviders, so it survives configuration changes. Every LiveData
     * observer attached to it is bound to this activity's lifecycle.
     */
    private HomeModel mModel;
    /**
     * true: 启动时进行注册跳转
     */
    private boolean register;
    /**
     * 当前显示的fragment
     */
    private Fragment currentShowFragment;
    /**
     * Pending route set by routeJumpEvent(). The store and promote branches of onClick read it
     * when they create their fragment and set it back to null.
     */
    private RouteJumpEvent routeJumpEvent;

    /**
     * Static, so other classes can read it. setViewData2 and isOpenSchool write it together with
     * the school tab's visibility.
     */
    public static boolean isOpenCollege;

    /**
     * While false, a tap on the school tab only asks the server whether a guide is needed. The
     * go-guide observer sets it true when no guide is required, and later taps then open the
     * college directly.
     */
    private boolean isSchool=false;
    /**
     * Set true before a go-guide request made because of a level change, so the reply only updates
     * isSchool and the red dot without navigating. The reply resets it to false.
     */
    private boolean isUpdate = false;

    /**
     * Tab fragments are built on their first tap and added once, tagged with their simple class
     * name. After removeAllFramgnet, initViewNull clears these fields so the next tap builds fresh
     * instances.
     */
    private HomePageFragment homePageFragment;
    private StoreFragment storeFragment;
    /**
     * Shown in place of storeFragment when the signed-in user_type is 2.
     */
    private MallRetailShopFragment retailShopFragment;
    private PromoteFragment promoteFragment;
    private MineFragment mineFragment;
    private WorkBenchPageFragment workBenchPageFragment;
    private MemberPageFragment memberPageFragment;

    /**
     * Filled from cached or refreshed user info, or from an UpgradeUpdataEvent. levelInitView
     * switches on it to choose the tab set.
     */
    private int levelId;//用户等级
    private int user_type;//用户类型
    /**
     * Local copy of the stored "parent_user_id" flag. upgradeUpdataEvent compares it with the
     * stored value to detect a change in the service binding.
     */
    private boolean parent_user_id;//是否绑定服务商

    /**
     * Pending upgrade-tip data. initNeedLevelTips checks it once and then drops it, whether or not
     * a screen was opened.
     */
    private UserNeedLevelTipsBean.DataBean userNeedLevelTipsBeanS;
    /**
     * True between onResume and onPause, so the upgrade share screen opens only while this
     * activity is in front. Tips that arrive while paused wait for the next resume.
     */
    private boolean isShowLevelTips;//是否显示升级弹窗

    /**
     * Guards the check_phone branch of setViewData2 so it runs at most once per activity instance,
     * even when the tips are reloaded.
     */
    private boolean mIsShowPhone;
    /**
     * Page indexes from the launching intent or from onNewIntent. setDefaultPage acts only when
     * mSelectPageIndex is 3.
     */
    private int mSelectPageIndex;
    private int mSelectChildPageIndex;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {

        //获取皮肤信息
        screenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        // Only the literal "1" applies the gray layer, and only to the bottom bar view.
        if (screenSkinBean != null && "1".equals(screenSkinBean.getLament_open())) {
            GrayManager.getInstance().setLayerGrayType(toolBarLayout);
        }

        // Tags crash reports with the user id stored in preferences.
        CrashReport.setUserId(SpUtils.getString(App.INSTANCE, "userid"));
        DemoCache.setIsTourist(false);
        // Scoped to this activity, so the same HomeModel instance backs every observer registered
        // below.
        mModel = ViewModelProviders.of(this).get(HomeModel.class);

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it has already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        SpUtils.putBoolean(App.INSTANCE, "isEndSelect", true);
        // Hidden until the tips payload or the college check says the school is open.
        tabRlltSchool.setVisibility(View.GONE);

        // Read once from the launching intent. Extras default to false, 0, 0 and null when absent.
        register = getIntent().getBooleanExtra("register", false);
        mSelectPageIndex = getIntent().getIntExtra("selectPageIndex", 0);
        mSelectChildPageIndex = getIntent().getIntExtra("selectChildPageIndex", 0);
        AllTipsBean.DataBean allTipBean = (AllTipsBean.DataBean) getIntent().getSerializableExtra("allTipsBeanData");

        // The flag is cleared right after starting ApplyCertificationQuasiAgentActivity for
        // REQUESTE_REGISTER, so the screen is not opened a second time from this field.
        if (register) {
            startActivityForResult(new Intent(this, ApplyCertificationQuasiAgentActivity.class).putExtra("register", register), REQUESTE_REGISTER);
            register = false;
        }
        // Only for user_type 1 with level above 2, the same threshold initNeedLevelTips uses for
        // that type.
        if (allTipBean != null && allTipBean.getUser() != null && allTipBean.getUser().getUser_type() == 1 && allTipBean.getUser().getLevel_id() > 2) {
            ReviewContentActivity.openActivity(activity);
        }
        // Login step 10 from the tips hands off to ShoubaAccountUserDialogUtil with no callback.
        if (allTipBean != null && allTipBean.getLogin_step() != null && allTipBean.getLogin_step().getStep() == 10) {
            ShoubaAccountUserDialogUtil.getInstance().checkShouba_net(this, null);
        }
        // On recreation the framework re-adds the old fragments while the fields here start out
        // null. Removing them stops the next taps from stacking duplicate fragments in the
        // container.
        if (null != savedInstanceState) {
            removeAllFramgnet();
        }

        //用户身份
        if (Zhi20SSO.getInstance().getAbsUserInfo() == null) {
            // With no cached user info, the tab layout waits for refreshInfo's LiveData. Until it
            // delivers, no tab is selected.
            Zhi20SSO.getInstance().refreshInfo().observe(this, new Observer<MyInfos.DataBean>() {
                private boolean applied;

                @Override
                public void onChanged(@Nullable MyInfos.DataBean dataBean) {
                    // The refreshed info is applied once, on the first reply that carries data.
                    // onResume clears the flag isfirstrefreshuserinf, or asks for a
                    // refresh when it is already false.
                    if (dataBean != null && !applied) {
                        applied = true;
                        levelId = dataBean.getLevel_id();
                        user_type = dataBean.getUser_type();
                        levelInitView();
                    }
                }
            });
        } else {
            // With cached info, the tab layout is built at once from the cached level and type.
            levelId = Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id();
            user_type = Zhi20SSO.getInstance().getAbsUserInfo().getUser_type();
            levelInitView();
        }
        parent_user_id = SpUtils.getBoolean(this, "parent_user_id", false);
        // Attaches the observer that passes every later loadAllTips result to setViewData2.
        setViewData();
        // Tips passed in by the caller are shown directly, so no network load is needed at
        // start-up. Without them, loadAllTips fetches them.
        if (allTipBean != null) {
            setViewData2(allTipBean);
        } else {
            mModel.loadAllTips();
        }
        uploadPrivacyPolicy();
        // The reply is cached under "dataSecurity_data" by the observers below. The contract
        // dialogs read it from preferences later.
        mModel.loadDataSecurity();
        // Go-guide reply. go_guide 1 opens the guidance screen and leaves isSchool false, so the
        // next school tap asks again. Any other value, or a null body, sets isSchool true and
        // calls onClick(tabRlltSchool), which then passes the guard and opens the college. When
        // isUpdate is set, both navigations are skipped and only the red dot and isSchool change.
        mModel.getGoGuideBean().getSuccessLiveData().observe(this, bean -> {
            hideLoading();
            MLog.e("UpgradeUpdataEvent", "getGoGuideBean");
            if (bean.getBody() != null) {
                MLog.e("UpgradeUpdataEvent", "success");
                if (bean.getBody().getGo_guide() == 1) {
                    isSchool = false;
                    if (!isUpdate)
                        CommercialcollegeGuidanceActivity.openActivity(activity);
                } else {
                    isSchool = true;
                    if (!isUpdate)
                        onClick(tabRlltSchool);
                }
                setRedIcon(bean.getBody().getGo_guide());

                isUpdate = false;
            } else {
                isSchool = true;
                if (!isUpdate)
                    onClick(tabRlltSchool);
                setRedIcon(0);
                isUpdate = false;
                MLog.e("UpgradeUpdataEvent", "faile");
            }
        });
        // On failure isSchool is left unchanged, so the next school tap requests the guide check
        // again.
        mModel.getGoGuideBeanError().getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });
        // A null body removes the cached entry, so readers see no data instead of stale data.
        mModel.getHomeDataSecurityBean().getSuccessLiveData().observe(this, bean -> {
            if (bean.getBody() != null) {
                SpUtils.putObject(this, "dataSecurity_data", (Serializable) bean.getBody());
            } else {
                SpUtils.delete(this, "dataSecurity_data");
            }
        });
        mModel.getHomeDataSecurityBeanError().getErrorLiveData().observe(this, e -> {
            SpUtils.delete(this, "dataSecurity_data");
        });
        // Scan-check reply. Flags default to 0 and the message to "" when the reply is null, and
        // RegisterActivity always opens. For example, is_ticket_verification 0 with training-camp
        // rewards 1 passes 1 as the ticket flag.
        mModel.getScanTicketSalesLiveData().observe(this, new Observer<CheckScanBean.DataBean>() {
            @Override
            public void onChanged(CheckScanBean.DataBean checkScanBean) {
                hideLoading();
                int is_ticket_verification = 0;
                int is_barcode_tracing_whitelist = 0;
                String msg = "";
                ArrayList<String> list = new ArrayList<>();
                if (checkScanBean != null) {
                    is_ticket_verification = checkScanBean.getIs_ticket_verification();
                    if (is_ticket_verification == 0) {
                        is_ticket_verification = checkScanBean.getIs_training_camp_rewards_verification();
                    }
                    is_barcode_tracing_whitelist = checkScanBean.getIs_barcode_tracing_whitelist();
                    msg = checkScanBean.getMsg();
                    list.addAll(checkScanBean.getBarcode_tracing_host_list());
                }
                RegisterActivity.openActivity(activity, 0, list, is_barcode_tracing_whitelist, is_ticket_verification, msg, true);
            }
        });
        //绑定服务商
        noServiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindServiceToUserActivity.launch(activity);
            }
        });

    }

    /**
     * 设置数据
     */
    private void setViewData() {
        // Fires on each successful loadAllTips, from start-up or from a MainUpDataEvent, so every
        // reload replays setViewData2 and its dialogs.
        mModel.getAllTipDataBean().getSuccessLiveData().observe(this, allTipsBeanBody -> {
            MLog.e("MainUpDataEvent", "setViewData");
            setViewData2(allTipsBeanBody.getBody());
        });
    }

    /**
     * Walks the optional sections in a fixed order and opens a dialog for each section that is
     * present and flagged to pop. It also updates the upgrade tips, app version check, college
     * colors and school tab. Dialogs appear in the order their show calls run, so the last one
     * shown sits on top.
     */
    private void setViewData2(AllTipsBean.DataBean result) {
        MLog.e("MainUpDataEvent", "setViewData2");
        if (result.getNotices() != null) {
            initAccountment(result.getNotices());
        }
        if (result.getChange_login_password_tips() != null && result.getChange_login_password_tips().isIs_pop()) {
            setPassWordDialog(result.getChange_login_password_tips().getMessage());
        }
        if (result.getRefund() != null && result.getRefund().isIs_pop()) {
            showRefundDialog(result.getRefund().getMessage(), result.getRefund().getType());
        }
        // The flag is set before the switch, so a step other than 4 or 5 still uses up the
        // one-time chance. Step 4 shows the unbind-phone dialog; step 5 toasts the message and
        // logs out.
        if (result.getCheck_phone() != null) {
            if (!mIsShowPhone) {
                UserLoginStepBean.DataBean bean = result.getCheck_phone();
                mIsShowPhone = true;
                switch (bean.getStep()) {
                    case 4:
                        UnBindPhoneDialog phoneDialog = new UnBindPhoneDialog();
                        phoneDialog.showDialog(this, fragmentManager);
                        phoneDialog.setData(bean.getMsg(), bean.getTime());
                        break;
                    case 5:
                        Util.showTextBToast2(App.INSTANCE, bean.getMsg());
                        CommonRequestManager.exit(this);//退出登录
                        break;
                }
            }
        }
        // setSubCommissionDialog shows nothing when the content is empty.
        if (result.getCommission_tips() != null) {
            setSubCommissionDialog(result.getCommission_tips());
        }
        if (result.getFddAutoSign() != null && result.getFddAutoSign().isIs_pop()) {
            faDadaAutoSignDialogShow(result.getFddAutoSign());
        }
        if (result.getGetTakeFirstOrderStatus() != null) {
            isAgrncyReplenishGetTakeFirstOrderStatus(result.getGetTakeFirstOrderStatus());
        }
        if (result.getUserCapitalFreeze() != null && result.getUserCapitalFreeze().isIs_pop()) {
            showCapitalFreezeDialog(result.getUserCapitalFreeze());
        }
        if (result.getAutomaticDeliverySet() != null && result.getAutomaticDeliverySet().isIs_pop()) {
            automaticDeliveryDialog(result.getAutomaticDeliverySet());
        }
        if (result.getTax_register() != null) {
            showTaxationDialog(result.getTax_register());
        }
        // When is_new_leshui_limit is true, the Leshui prompt replaces the plain contract dialog
        // even if is_pop is also set.
        if (result.getUserContract() != null) {
            if (result.getUserContract().is_new_leshui_limit) {
                setLeshuiTipsDialog(result.getUserContract());
            } else if (result.getUserContract().is_pop) {
                showContractDialog(result.getUserContract());
            }
        }
        if (result.getFddIdentify() != null && result.getFddIdentify().isIs_pop()) {
            faDadaRealNameDialogShow(result.getFddIdentify());
        }
        if (result.getProviderConsumerNotice() != null && result.getProviderConsumerNotice().isIs_pop()) {
            consumerBuyDialogShow(result.getProviderConsumerNotice());
        }
        if (result.getProviderAssessFaild() != null && result.getProviderAssessFaild().isIs_pop()) {
            consumerFailDialogShow(result.getProviderAssessFaild());
        }
        // Each natural-person entry flagged is_pop gets its own dialog, so two flagged entries
        // stack two dialogs.
        if (result.getNaturePerson() != null && result.getNaturePerson().size() > 0) {
            for (SubCommission bean : result.getNaturePerson()) {
                if (bean.isIs_pop()) {
                    showNewBusinessSignDialog(bean);
                }
            }
        }
        if (result.getShopUserInfoRecord() != null && result.getShopUserInfoRecord().isIs_pop()) {
            showInfoRecordDialog(result.getShopUserInfoRecord().getMessage());
        }
        if (result.getTemporarySupply() != null && result.getTemporarySupply().isIs_pop()) {
            showTemporarySupplyDialog("前往申请", result.getTemporarySupply());
        }
        if (result.getTemporarySupplyExpire() != null && result.getTemporarySupplyExpire().isIs_pop()) {
            showTemporarySupplyDialog("马上签署", result.getTemporarySupplyExpire());
        }
        if (result.getFamilyAutomaticDelivery() != null && result.getFamilyAutomaticDelivery().isIs_pop()) {
            stagesDialogShow(result.getFamilyAutomaticDelivery().getMessage());
        }
        if (result.getUserBindParent() != null) {
            SubCommission bean = result.getUserBindParent();
            if (bean.isIs_pop()) {
                NoBindUserDialogUtil.getInstance().showDialog(this, bean.getTitle(), bean.getMessage(), bean.getCallBack_code());
            }
        }
        // Stored first, then tried at once. If the activity is paused, initNeedLevelTips still
        // clears the data without showing it.
        if (result.getNeed_level_tips() != null) {
            userNeedLevelTipsBeanS = result.getNeed_level_tips();
            initNeedLevelTips();
        }
        if (result.getClick_notices() != null) {
            BuyConfirmNiceDialogUtil.getInstance().showHomeNoticeDialog(this, result.getClick_notices());
        }
        // Passes the version info from the tips to ApkUpdataManager's update check.
        if (result.getAppVersion() != null) {
            ApkUpdataManager.checkApkUpdateVersion(this, fragmentManager, result.getAppVersion());
        }
        if (result.getIconRed() != null) {
            setRedIcon(result.getIconRed().getSchool_red());
        }
        // The course and teacher color lists go to the college module's Contants singleton through
        // raw ArrayList casts.
        if (result.getCourse_level_color() != null && result.getCourse_level_color().getLevel() != null) {
            Contants.INSTANCE.setCourseColorList((ArrayList) result.getCourse_level_color().getLevel());
        }
        if (result.getTeacher_types_color() != null && result.getTeacher_types_color().getTypes() != null) {
            Contants.INSTANCE.setTeacherColorList((ArrayList) result.getTeacher_types_color().getTypes());
        }
        // Any value other than 1 hides the school tab and clears the static flag.
        if (result.getSchool_open() == 1) {
            isOpenCollege = true;
            tabRlltSchool.setVisibility(View.VISIBLE);
        } else {
            isOpenCollege = false;
            tabRlltSchool.setVisibility(View.GONE);
        }
    }

    /**
     * 设置切换底部tab图标
     */
    private void selectBottomImg(int index) {
        // Applies the selected look for a tab index: 0 home, 1 store, 2 school, 3 promote, 4 mine,
        // 5 workbench, 6 member. With a skin that has a selected colour, only the bottom_info
        // entry whose code matches the index is restyled. Without one, the built-in selected
        // drawables and color_3 are used.
        if (screenSkinBean != null && screenSkinBean.getToolbar() != null && screenSkinBean.getToolbar().getGlobal_info() != null && !TextUtils.isEmpty(screenSkinBean.getToolbar().getGlobal_info().getSelected_colour())) {
            SplashScreenInfo screenInfo = screenSkinBean.getToolbar();
            SplashScreenGlobalInfo global_info = screenInfo.getGlobal_info();
            List<SplashScreenBottomInfo> bottom_info = screenInfo.getBottom_info();

            // The switch sits inside the loop, so each skin entry is checked against the index. An
            // index of 1 restyles only the "toolbar_shop" entry.
            for (SplashScreenBottomInfo bean : bottom_info) {
                switch (index) {
                    case 0:
                        if ("toolbar_home".equals(bean.getCode())) {
                            // The selected colour string goes through Color.parseColor, which
                            // throws IllegalArgumentException for text it cannot parse. Unlike
                            // changeTextViewColor, this call has no try block.
                            tabTvHome.setTextColor(Color.parseColor(global_info.getSelected_colour()));
                            GlideImgManager.glideLoader(activity, bean.getSelected_img(), tabIvHome, R.mipmap.zhi_home, R.mipmap.zhi_home);
                        }
                        break;
                    case 1:
                        if ("toolbar_shop".equals(bean.getCode())) {
                            tabTvStore.setTextColor(Color.parseColor(global_info.getSelected_colour()));
                            GlideImgManager.glideLoader(activity, bean.getSelected_img(), tabIvStore, R.mipmap.zhi_store, R.mipmap.zhi_store);
                        }
                        break;
                    case 2:
                        if ("toolbar_school".equals(bean.getCode())) {
                            tabTvSchool.setTextColor(Color.parseColor(global_info.getSelected_colour()));
                            GlideImgManager.glideLoader(activity, bean.getSelected_img(), tabIvSchool, R.mipmap.zhi_school, R.mipmap.zhi_school);
                        }
                        break;
                    case 3:
                        if ("toolbar_marketing".equals(bean.getCode())) {
                            tabTvPromote.setTextColor(Color.parseColor(global_info.getSelected_colour()));
                            GlideImgManager.glideLoader(activity, bean.getSelected_img(), tabIvPromote, R.mipmap.zhi_promote, R.mipmap.zhi_promote);
                        }
                        break;
                    case 4:
                        if ("toolbar_personal".equals(bean.getCode())) {
                            tabTvMine.setTextColor(Color.parseColor(global_info.getSelected_colour()));
                            GlideImgManager.glideLoader(activity, bean.getSelected_img(), tabIvMine, R.mipmap.zhi_mine, R.mipmap.zhi_mine);
                        }
                        break;
                    case 5:
                        if ("toolbar_work_bench".equals(bean.getCode())) {
                            tabTvWorkbench.setTextColor(Color.parseColor(global_info.getSelected_colour()));
                            GlideImgManager.glideLoader(activity, bean.getSelected_img(), tabIvWorkbench, R.mipmap.zhi_slect_workbench, R.mipmap.zhi_slect_workbench);
                        }
                        break;
                    case 6:
                        if ("toolbar_user".equals(bean.getCode())) {
                            tabTvMember.setTextColor(Color.parseColor(global_info.getSelected_colour()));
                            GlideImgManager.glideLoader(activity, bean.getSelected_img(), tabIvMember, R.mipmap.zhi_slect_member, R.mipmap.zhi_slect_member);
                        }
                        break;
                }
            }

        } else {
            // Fallback when no usable skin is stored: fixed selected drawables and color_3 text.
            switch (index) {
                case 0:
                    tabIvHome.setImageResource(R.mipmap.zhi_home);
                    tabTvHome.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case 1:
                    tabTvStore.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                    tabIvStore.setImageResource(R.mipmap.zhi_store);
                    break;
                case 2:
                    tabIvSchool.setImageResource(R.mipmap.zhi_school);
                    tabTvSchool.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case 3:
                    tabTvPromote.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                    tabIvPromote.setImageResource(R.mipmap.zhi_promote);
                    break;
                case 4:
                    tabIvMine.setImageResource(R.mipmap.zhi_mine);
                    tabTvMine.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case 5:
                    tabIvWorkbench.setImageResource(R.mipmap.zhi_slect_workbench);
                    tabTvWorkbench.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case 6:
                    tabIvMember.setImageResource(R.mipmap.zhi_slect_member);
                    tabTvMember.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
            }
        }
    }

    /**
     * 重置底部tab为未选中样式
     */
    private void changeTextViewColor() {

        //自定义皮肤
        if (this.screenSkinBean != null && this.screenSkinBean.getToolbar() != null && this.screenSkinBean.getToolbar().getGlobal_info() != null && !TextUtils.isEmpty(this.screenSkinBean.getToolbar().getGlobal_info().getSelected_colour())) {

            // The skin branch paints the bar background, sets every label to the unchecked colour,
            // and loads the unchecked icons and labels from bottom_info.
            SplashScreenInfo screenInfo = this.screenSkinBean.getToolbar();
            SplashScreenGlobalInfo global_info = screenInfo.getGlobal_info();
            List<SplashScreenBottomInfo> bottom_info = screenInfo.getBottom_info();
            // Any exception, such as an unparsable colour string, stops the remaining styling and
            // is swallowed, leaving the bar partly styled.
            try {
                //底部导航背景颜色
                toolBarLayout.setBackgroundColor(Color.parseColor(global_info.getToolbar_bg_color()));
                //文字未选中颜色
                tabTvHome.setTextColor(Color.parseColor(global_info.getUnchecked_colour()));
                tabTvStore.setTextColor(Color.parseColor(global_info.getUnchecked_colour()));
                tabTvSchool.setTextColor(Color.parseColor(global_info.getUnchecked_colour()));
                tabTvPromote.setTextColor(Color.parseColor(global_info.getUnchecked_colour()));
                tabTvMine.setTextColor(Color.parseColor(global_info.getUnchecked_colour()));
                tabTvWorkbench.setTextColor(Color.parseColor(global_info.getUnchecked_colour()));
                tabTvMember.setTextColor(Color.parseColor(global_info.getUnchecked_colour()));
                //底部导航图标
                setBottomImg(bottom_info);
            } catch (Exception e) {
            }

        } else {
            // Built-in unselected drawables and btn_color_2 text for all seven tabs.
            tabIvHome.setImageResource(R.mipmap.zhi_un_home);
            tabTvHome.setTextColor(getResources().getColor(R.color.btn_color_2));
            tabIvStore.setImageResource(R.mipmap.zhi_un_store);
            tabTvStore.setTextColor(getResources().getColor(R.color.btn_color_2));
            tabIvSchool.setImageResource(R.mipmap.zhi_un_school);
            tabTvSchool.setTextColor(getResources().getColor(R.color.btn_color_2));
            tabIvPromote.setImageResource(R.mipmap.zhi_un_promote);
            tabTvPromote.setTextColor(getResources().getColor(R.color.btn_color_2));
            tabIvMine.setImageResource(R.mipmap.zhi_un_mine);
            tabTvMine.setTextColor(getResources().getColor(R.color.btn_color_2));
            tabIvWorkbench.setImageResource(R.mipmap.zhi_un_workbench);
            tabTvWorkbench.setTextColor(getResources().getColor(R.color.btn_color_2));
            tabIvMember.setImageResource(R.mipmap.zhi_un_member);
            tabTvMember.setTextColor(getResources().getColor(R.color.btn_color_2));
        }
    }

    /**
     * 设置底部导航图标
     */
    private void setBottomImg(List<SplashScreenBottomInfo> bean) {

        // Matches each skin entry by code and replaces both the unselected icon and the label
        // text. Codes not listed leave every tab as it is.
        for (SplashScreenBottomInfo data : bean) {
            switch (data.getCode()) {
                case "toolbar_home":
                    GlideImgManager.glideLoader(activity, data.getUnchecked_img(), tabIvHome, R.mipmap.zhi_un_home, R.mipmap.zhi_un_home);
                    tabTvHome.setText(data.getText());
                    break;
                case "toolbar_shop":
                    GlideImgManager.glideLoader(activity, data.getUnchecked_img(), tabIvStore, R.mipmap.zhi_un_store, R.mipmap.zhi_un_store);
                    tabTvStore.setText(data.getText());
                    break;
                case "toolbar_school":
                    GlideImgManager.glideLoader(activity, data.getUnchecked_img(), tabIvSchool, R.mipmap.zhi_un_school, R.mipmap.zhi_un_school);
                    tabTvSchool.setText(data.getText());
                    break;
                case "toolbar_marketing":
                    GlideImgManager.glideLoader(activity, data.getUnchecked_img(), tabIvPromote, R.mipmap.zhi_un_promote, R.mipmap.zhi_un_promote);
                    tabTvPromote.setText(data.getText());
                    break;
                case "toolbar_personal":
                    GlideImgManager.glideLoader(activity, data.getUnchecked_img(), tabIvMine, R.mipmap.zhi_un_mine, R.mipmap.zhi_un_mine);
                    tabTvMine.setText(data.getText());
                    break;
                case "toolbar_work_bench":
                    GlideImgManager.glideLoader(activity, data.getUnchecked_img(), tabIvWorkbench, R.mipmap.zhi_un_workbench, R.mipmap.zhi_un_workbench);
                    tabTvWorkbench.setText(data.getText());
                    break;
                case "toolbar_user":
                    GlideImgManager.glideLoader(activity, data.getUnchecked_img(), tabIvMember, R.mipmap.zhi_un_member, R.mipmap.zhi_un_member);
                    tabTvMember.setText(data.getText());
                    break;
            }
        }
    }

    /**
     * 移除所有fragment
     */
    private void removeAllFramgnet() {
        // Each fragment is removed in its own transaction with commitAllowingStateLoss, so this
        // also works after state has been saved. The field references are left alone, which is why
        // callers follow it with initViewNull.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (null != fragmentList) {
            for (Fragment fragment : fragmentList) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 清空所有fragment引用
     */
    private void initViewNull() {
        // Clearing currentShowFragment too keeps onClick from hiding a fragment that has already
        // been removed.
        currentShowFragment = null;
        homePageFragment = null;
        storeFragment = null;
        retailShopFragment = null;
        promoteFragment = null;
        mineFragment = null;
        workBenchPageFragment = null;
        memberPageFragment = null;
    }

    @OnClick({R.id.rlt_home_frag, R.id.rlt_store_frag, R.id.rlt_mine_frag, R.id.rlt_promote_frag, R.id.rlt_school_frag, R.id.rlt_workbench_frag, R.id.rlt_member_frag})
    public void onClick(View view) {

        // While isSchool is false, a school tap only shows loading and requests the guide check,
        // then returns. The go-guide observer calls back into onClick once the answer arrives.
        if(view.getId() == R.id.rlt_school_frag && !isSchool && mModel != null ){
            //检测是否需要指引
            showLoading();
            mModel.loadGoGuide();

            MLog.e("UpgradeUpdataEvent", "click___rlt_school_frag");

            return;
        }

        // The skin is re-read on every tap, so a skin stored after start-up takes effect on the
        // next switch.
        screenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        // All tabs are reset to unselected here, and the branch below styles the chosen one.
        changeTextViewColor();//改变tab，背景字体颜色
        // The fragment on show is hidden before the branch picks the next one. Tapping the current
        // tab hides it and shows it again.
        if (currentShowFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(currentShowFragment).commitAllowingStateLoss();
        }
        switch (view.getId()) {
            case R.id.rlt_home_frag://首页
                if (null == homePageFragment) {
                    homePageFragment = new HomePageFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, homePageFragment, HomePageFragment.class.getSimpleName()).commitAllowingStateLoss();
                }
                currentShowFragment = homePageFragment;
                selectBottomImg(0);
                break;
            case R.id.rlt_store_frag://商城
                // This reads the user info without a null check, so it assumes user info is
                // already cached.
                if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
                    if (null == retailShopFragment) {
                        retailShopFragment = new MallRetailShopFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, retailShopFragment, MallRetailShopFragment.class.getSimpleName()).commitAllowingStateLoss();
                    }
                    currentShowFragment = retailShopFragment;
                } else {
                    // A new store fragment gets its arguments from a pending route: isResume
                    // false, the route type and cate_id. The route is then set to null. With no
                    // pending route it gets isResume true.
                    if (null == storeFragment) {
                        storeFragment = new StoreFragment();
                        Bundle data = new Bundle();
                        if(null != routeJumpEvent){
                            data.putBoolean("isResume",false);
                            data.putInt("type",routeJumpEvent.type);
                            data.putString("cate_id",routeJumpEvent.id);
                            routeJumpEvent = null;
                        }else{
                            data.putBoolean("isResume",true);
                        }
                        storeFragment.setArguments(data);
                        getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, storeFragment, StoreFragment.class.getSimpleName()).commitAllowingStateLoss();
                    } else if(null == routeJumpEvent){
                        //点击切换到商城时触发
                        if(null != storeFragment.getArguments()){
                            storeFragment.getArguments().putBoolean("isResume",true);
                        }
                    }else{
                        routeJumpEvent = null;
                    }
                    currentShowFragment = storeFragment;
                }
                selectBottomImg(1);
                break;
            case R.id.rlt_promote_frag:
                // The promote fragment takes type and sub_type from a pending route only when it
                // is first created. If it already exists, routeJumpEvent() has already set its
                // arguments and the pending route is simply cleared.
                if (null == promoteFragment) {
                    promoteFragment = new PromoteFragment();
                    if (null != routeJumpEvent) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("type",routeJumpEvent.type);
                        bundle.putInt("sub_type",routeJumpEvent.sub_type);
                        promoteFragment.setArguments(bundle);
                        routeJumpEvent = null;
                    }
                    getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, promoteFragment, PromoteFragment.class.getSimpleName()).commitAllowingStateLoss();
                } else{
                    routeJumpEvent = null;
                }
                currentShowFragment = promoteFragment;
                selectBottomImg(3);
                break;
            case R.id.rlt_workbench_frag:
                if (null == workBenchPageFragment) {
                    workBenchPageFragment = new WorkBenchPageFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, workBenchPageFragment, WorkBenchPageFragment.class.getSimpleName()).commitAllowingStateLoss();
                }
                currentShowFragment = workBenchPageFragment;
                selectBottomImg(5);
                break;
            // The college opens as a separate screen for request 1059 while currentShowFragment is
            // left as it was. The previous fragment, hidden above, is shown again and resumed
            // below, and only the bottom bar marks school as selected.
            case R.id.rlt_school_frag:
                startActivityForResult(new Intent(this, MainCollegeActivity.class), 1059);
                selectBottomImg(2);
                break;
            case R.id.rlt_member_frag:
                if (null == memberPageFragment) {
                    memberPageFragment = new MemberPageFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, memberPageFragment, MemberPageFragment.class.getSimpleName()).commitAllowingStateLoss();
                }
                currentShowFragment = memberPageFragment;
                selectBottomImg(6);
                break;
            case R.id.rlt_mine_frag://我的
                if (null == mineFragment) {
                    mineFragment = new MineFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, mineFragment, MineFragment.class.getSimpleName()).commitAllowingStateLoss();
                }
                currentShowFragment = mineFragment;
                selectBottomImg(4);
                break;
        }
        // hide/show does not drive the fragment lifecycle, so onResume is called directly to let
        // the tab refresh its data on every switch.
        if (null != currentShowFragment) {
            getSupportFragmentManager().beginTransaction().show(currentShowFragment).commitAllowingStateLoss();
            currentShowFragment.onResume();
        }
    }

    /**
     * Only index 3 acts: it switches to promote and selects the child page. onClick has just
     * created promoteFragment if it was null, so it is set by the time setSelectPage is called.
     */
    private void setDefaultPage() {
        if (mSelectPageIndex == 3) {
            onClick(tabRlltPromote);
            promoteFragment.setSelectPage(mSelectChildPageIndex);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen instead of finishing, so this activity and its
        // tabs stay in the task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键：回到桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else {//其他
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Subscribed without a thread mode, so it runs on the thread that posts the event.
     */
    @Subscribe
    public void getRefreshCollegeAuthorityEvent(RefreshCollegeAuthorityEvent event){
        if (event != null) {
            isOpenSchool();
        }
    }

    @Subscribe
    public void jumpMainEvent(JumpMainEvent event) {
        if (event != null) {
            // Re-selects whatever tab is currently showing, which re-reads the skin and resumes
            // the fragment.
            againChangeUI();
        }
    }

    /**
     * 重新选中当前显示的tab
     */
    private void againChangeUI(){
        // Maps the fragment on show to its tab. Any other value, including null,
        // MallRetailShopFragment and MineFragment, falls through to the mine tab.
        onClick(currentShowFragment instanceof HomePageFragment ? tabRlltHome :
                (currentShowFragment instanceof StoreFragment ? tabRlltStore :
                        (currentShowFragment instanceof PromoteFragment ? tabRlltPromote :
                                (currentShowFragment instanceof  WorkBenchPageFragment? tabRltWorkbench:
                                        (currentShowFragment instanceof MemberPageFragment ? tabRltMember : tabRlltMine)))));
    }
    /**
     * 是否显示商学院红点
     */
    private void setRedIcon(int school_red) {
        // 1 shows the dot and stores isJumpCollege false. Any other value hides the dot and stores
        // true.
        tabIvSchoolIcon.setVisibility(school_red == 1 ? View.VISIBLE : View.GONE);
        SpUtils.putBoolean(this,"isJumpCollege",school_red != 1);
    }
    /**
     * 切换用户权限view
     */
    private void levelInitView() {
        MLog.e("UpgradeUpdataEvent", "levelInitView");
        // user_type 2 always gets the general layout, whatever the level. Otherwise levels 1–2 get
        // the quasi-service layout, 3–5 the service layout, and anything else the general layout.
        // For example, user_type 1 with level 4 goes to setServiceUserView, which taps workbench.
        // Every layout method ends by tapping a tab.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            setGeneralUserView();
        } else {
            switch (levelId) {
                case 1:
                case 2:
                    setQuasiServiceUserView();
                    MLog.e("UpgradeUpdataEvent", "setQuasiServiceUserView");
                    break;
                case 3:
                case 4:
                case 5:
                    setServiceUserView();
                    MLog.e("UpgradeUpdataEvent", "setServiceUserView");
                    break;
                default:
                    setGeneralUserView();
                    MLog.e("UpgradeUpdataEvent", "setGeneralUserView");
                    break;
            }
        }
    }

    /**
     * 升级用户刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upgradeUpdataEvent(UpgradeUpdataEvent event) {
        // Handles a level or binding change. The requested tab id is stored first so the layout
        // methods can pick it up.
        MLog.e("UpgradeUpdataEvent", "pppppppppp");
        if (event != null) {
            UpgradeUpdataEvent_TabId = event.tabId;
            // The stored binding flag is read before the comparison, so a change saved elsewhere
            // counts as a change here.
            boolean savedParentUserId = SpUtils.getBoolean(this, "parent_user_id", false);
            // An event with isCode set and a level outside 1–5 rebuilds the tabs at once, without
            // touching levelId or user_type.
            if (event.isCode && (event.level_id < 1 || event.level_id > 5)) {
                parent_user_id = savedParentUserId;
                removeAllFramgnet();
                initViewNull();
                levelInitView();

                if (!event.isShowLevelDialog) {
                    getUserNeedLevelTips();
                }
                MLog.e("UpgradeUpdataEvent", "9999999999");
            } else if (levelId != event.level_id || user_type != event.user_type || savedParentUserId != parent_user_id) {
                parent_user_id = savedParentUserId;
                //刷新用户信息,并保存到本地
                levelId = event.level_id;
                user_type = event.user_type;
                MLog.e("datadata", levelId);
                MLog.e("datadata", event.user_type);
                // Only the level id is written back to the cached user info and saved. user_type
                // lives only in this field.
                Zhi20SSO.getInstance().getAbsUserInfo().setLevel_id(event.level_id);
                Zhi20SSO.getInstance().getUserInfo().saveCache(Zhi20SSO.getInstance().getAbsUserInfo());
                removeAllFramgnet();
                initViewNull();
                // The layout is built 500 ms later, after the removal transactions queued above
                // have run on the main thread. levelInitView then adds fresh fragments.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        levelInitView();
                    }
                }, 500);

                // Unless the target is the mine tab, the guide status is re-fetched quietly
                // (isUpdate) so the school red dot matches the new level.
                if (event.tabId != R.id.rlt_mine_frag) {
                    isUpdate = true;
                    mModel.loadGoGuide();
                }
                MLog.e("UpgradeUpdataEvent", "eventevent___rlt_school_frag");

                // When the event did not show its own level dialog, the upgrade tips are fetched
                // from the server.
                if (!event.isShowLevelDialog) {
                    getUserNeedLevelTips();
                }
            }
            parent_user_id = savedParentUserId;
            MLog.e("UpgradeUpdataEvent", "8888888888888888");
        }

    }

    /**
     * 设置绑定服务商按钮是否显示
     */
    public void setBingService() {
        // Shows the bind-service button only while the stored "parent_user_id" flag is false.
        if (noServiceBtn != null) {
            if (SpUtils.getBoolean(this, "parent_user_id", false)) {
                noServiceBtn.setVisibility(View.GONE);
            } else {
                noServiceBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    //只显示商城和我的
    private void setGeneralUserView() {
        // The general layout shows only store and mine. A pending mine request taps mine after 800
        // ms and clears the request; otherwise store is tapped at once.
        tabRlltHome.setVisibility(View.GONE);
        tabRlltPromote.setVisibility(View.GONE);
        tabRltWorkbench.setVisibility(View.GONE);
        tabRltMember.setVisibility(View.GONE);
        tabRlltMine.setVisibility(View.VISIBLE);
        tabRlltStore.setVisibility(View.VISIBLE);

        if (UpgradeUpdataEvent_TabId == R.id.rlt_mine_frag) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onClick(tabRlltMine);
                }
            }, 800);
            UpgradeUpdataEvent_TabId = 0;
        } else {
            onClick(tabRlltStore);
        }
    }

    //只显示商城和我的
    private void setQuasiServiceUserView() {
        // Same tab set and same selection rule as setGeneralUserView.
        tabRltWorkbench.setVisibility(View.GONE);
        tabRltMember.setVisibility(View.GONE);
        tabRlltHome.setVisibility(View.GONE);
        tabRlltPromote.setVisibility(View.GONE);
        tabRlltStore.setVisibility(View.VISIBLE);
        tabRlltMine.setVisibility(View.VISIBLE);

        if (UpgradeUpdataEvent_TabId == R.id.rlt_mine_frag) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onClick(tabRlltMine);
                }
            }, 800);
            UpgradeUpdataEvent_TabId = 0;
        } else {
            onClick(tabRlltStore);
        }
    }

    //显示工作台、会员、推广、商城和我的
    private void setServiceUserView() {
        // The service layout shows workbench, member, promote, store and mine, and keeps home
        // hidden. A pending mine or store request taps that tab after 800 ms and clears the
        // request; otherwise workbench is tapped at once.
        tabRltWorkbench.setVisibility(View.VISIBLE);
        tabRltMember.setVisibility(View.VISIBLE);
        tabRlltHome.setVisibility(View.GONE);
        tabRlltPromote.setVisibility(View.VISIBLE);
        tabRlltMine.setVisibility(View.VISIBLE);
        tabRlltStore.setVisibility(View.VISIBLE);
        if (UpgradeUpdataEvent_TabId == R.id.rlt_mine_frag) {
            MLog.e("pppppp", "fragmentlist=" + getSupportFragmentManager().getFragments().size());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onClick(tabRlltMine);
                }
            }, 800);
            UpgradeUpdataEvent_TabId = 0;
        } else if (UpgradeUpdataEvent_TabId == R.id.rlt_store_frag) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onClick(tabRlltStore);
                }
            }, 800);
            UpgradeUpdataEvent_TabId = 0;
        } else {
            onClick(tabRltWorkbench);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!SpUtils.getBoolean(this, "isfirstrefreshuserinf", false)) {
            Zhi20SSO.getInstance().refreshInfo();
        } else {
            SpUtils.putBoolean(this, "isfirstrefreshuserinf", false);
        }
        // Allows pending upgrade tips to be shown now that the screen is in front, then tries them
        // right away.
        isShowLevelTips = true;

        initNeedLevelTips();

        // Lets the customer-service helper open its screen if it decides one is needed.
        UtilQYKF.openCustomerServiceIfNeed(this);//弹出客服
        setBingService();
        HuaweiYunObsUtils.getInstance().close();
    }

    /**
     * 用户升级状态弹窗显示
     */
    private void initNeedLevelTips() {
        // Acts only on pending data while resumed. need_level_tips 1 opens the share screen for
        // user_type 1 above level 2, or user_type 2 above level 0. For example, type 2 at level 1
        // opens it, while type 1 at level 2 does not. Either way the data is then discarded.
        if (userNeedLevelTipsBeanS != null && isShowLevelTips) {
            if (userNeedLevelTipsBeanS.getNeed_level_tips() == 1) {//控制弹窗
                if (userNeedLevelTipsBeanS.getUser_type() == 1 && userNeedLevelTipsBeanS.getLevel_id() > 2) {
                    LevelUserCardShareActivity.openActivity(activity,"恭喜您升级成功",userNeedLevelTipsBeanS);
                } else if (userNeedLevelTipsBeanS.getUser_type() == 2 && userNeedLevelTipsBeanS.getLevel_id() > 0) {
                    LevelUserCardShareActivity.openActivity(activity, "恭喜您升级成功", userNeedLevelTipsBeanS);
                }
            }
            userNeedLevelTipsBeanS = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tips that arrive after this wait in userNeedLevelTipsBeanS until onResume.
        isShowLevelTips = false;
    }

    /**
     * 查询商学院是否开放
     */
    @SuppressLint("CheckResult")
    private void isOpenSchool() {
        // Asks the college service whether the school is open. Only a reply with status true and
        // data changes the tab; errors and other replies leave it as it was, and loading is hidden
        // in both cases.
        RetrofitManagerCollege.build(getApplicationContext()).isOpenSchool().compose(RxUtil.rxSchedulerHelper2()).subscribe(bean -> {
            hideLoading();
            if (bean != null && bean.getData() != null && bean.isStatus()) {
                if (bean.getData().getOpen() == 1) {
                    isOpenCollege = true;
                    tabRlltSchool.setVisibility(View.VISIBLE);
                } else {
                    isOpenCollege = false;
                    tabRlltSchool.setVisibility(View.GONE);
                }
            }
        }, e -> {
            e.printStackTrace();
            hideLoading();
        });
    }


    /**
     * Tab requested by the latest UpgradeUpdataEvent. The layout methods read it, and reset it to
     * 0 after acting on a mine or store request.
     */
    private int UpgradeUpdataEvent_TabId;

    /**
     * 重新加载弹窗数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAllTipsEvent(final MainUpDataEvent event) {
        // Only singeType 1 reloads the tips; the observer from setViewData then replays
        // setViewData2.
        if (event != null && event.singeType == 1) {
            MLog.e("MainUpDataEvent", "success");
            if (mModel != null) {
                mModel.loadAllTips();
            }
        }
    }

    /**
     * 移除商城中的推广套装页签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStoreEvent(StoreFrgEvent event) {
        // Passes the tab name on only when the store fragment exists and the name is non-empty.
        if (event != null
                && !TextUtils.isEmpty(event.removeTabName) && storeFragment != null) {
            storeFragment.removePromotionSuit(event.removeTabName);
        }
    }


    /**
     * 展示合同dialog
     *
     * @param data 合同数据
     */
    private void showContractDialog(LeshuiContract data) {
        // Contract reminder. The confirm button (type 1) routes to the contract list, and an empty
        // message falls back to a string resource.
        CommonAlertDialog contractDialog = new CommonAlertDialog();
        contractDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    MainDataSecurity securityData = (MainDataSecurity) SpUtils.getObject(activity, "dataSecurity_data");
                    if (securityData != null) {
                        HomeDataSecurity setContract = securityData.set_contract;
                    }
                    RouterManager.routerJump("/ck/my_contract_list");
                }
            }
        });
        contractDialog.setType(1);
        contractDialog.setViewStyle(false, true, false);
        contractDialog.setOutOnclick(false, false, false);
        contractDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
        contractDialog.setViewContent("", TextUtils.isEmpty(data.message) ? App.INSTANCE.getString(R.string.zhi20_v2_name_609) : data.message,
                App.INSTANCE.getString(R.string.zhi20_v2_name_595), App.INSTANCE.getString(R.string.zhi20_v2_name_608));
        contractDialog.showDialog(activity, getSupportFragmentManager());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the page indexes from the new intent and applies them through setDefaultPage,
        // so only index 3 switches tabs.
        if (null != intent) {
            mSelectPageIndex = intent.getIntExtra("selectPageIndex", 0);
            mSelectChildPageIndex = intent.getIntExtra("selectChildPageIndex", 0);
            setDefaultPage();
        }
    }

    class ContactIndexErrorConsumer implements Consumer<Throwable> {

        MainActivity activity;

        @Override
        public void accept(Throwable throwable) throws Exception {
            activity.hideLoading();
            String reason = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), activity);
            activity.showError(reason);
        }
    }

    /**
     * 在这个里面接受其他的activity的回复
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the home fragment when it exists, before the codes below
        // are checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (null != homePageFragment) {
            homePageFragment.onActivityResult(requestCode, resultCode, data);
        }
        // A gallery scan result on request 10 passes the invitation code to QRCodeJumpHelper with
        // mode 3.
        if (requestCode == 10 && resultCode == RegisterActivity.CODE_SCAN_GALLERY && data != null) {
            String invitationCode = data.getStringExtra("invitationCode");
            //扫码跳转
            new QRCodeJumpHelper().open(activity, invitationCode, 3);
        }

        // Coming back from the college with RESULT_OK restores the
        // tab of the fragment that stayed on show, because the school tap had switched the bottom
        // bar to school.
        if (requestCode == 1059 && resultCode == RESULT_OK) {
            againChangeUI();
        }

    }

    class IsPresenceConsumer implements Consumer<CheckContractBean> {
        MainActivity activity;

        @Override
        public void accept(CheckContractBean bean) throws Exception {
            activity.hideLoading();
            if (bean.isStatus()) {
                if (bean.getData().getIs_require() == 1) {
                    CommonAlertDialog contactDialog = new CommonAlertDialog();
                    contactDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int type) {
                            if (type == 0 || bean.getData().getButton() == 1) {
                                activity.startKeFu();
                            } else if (bean.getData().getButton() == 2) {
                                MainDataSecurity securityData = (MainDataSecurity) SpUtils.getObject(activity.activity, "dataSecurity_data");
                                if (securityData != null && securityData.set_contract != null) {
                                    TBSWebViewActivity.open(activity.activity, securityData.set_contract.getUrl(),
                                            "我的合同", true);
                                } else {
                                    activity.startActivity(new Intent(activity.activity, MineContractActivity.class));
                                }
                            }
                        }
                    });
                    contactDialog.setType(1);
                    contactDialog.setViewStyle(false, true, false);
                    contactDialog.setOutOnclick(false);
                    contactDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
                    String strCancel = "";
                    String strSure = "";
                    if (bean.getData().getButton() == 1) {
                        contactDialog.setBtnHidden(true);
                        strSure = activity.getResources().getString(R.string.zhi20_v2_name_287);
                    } else if (bean.getData().getButton() == 2) {
                        contactDialog.setBtnHidden(false);
                        strCancel = activity.getResources().getString(R.string.zhi20_v2_name_287);
                        strSure = activity.getResources().getString(R.string.zhi20_v2_name_589);
                    }
                    contactDialog.setViewContent("", "" + bean.getData().getTips(), strCancel, strSure);
                    contactDialog.showDialog(activity, activity.fragmentManager);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void isAgrncyReplenishGetTakeFirstOrderStatus(AgrncyReplenishGetTakeFirstOrderStatusBean.DataBean bean) {
        // Shown only for a new order. Cancel (type 0) opens customer service; confirm goes to
        // pickup only when the order type is 2. Types 1 and 2 choose different button texts.
        if (bean.isIs_new_order()) {
            CommonAlertDialog firstOrderDialog = new CommonAlertDialog();
            firstOrderDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int type) {
                    if (type == 0) {
                        startKeFu();
                    } else {
                        if (bean.getType() == 2) {//去提货
                            startActivity(new Intent(MainActivity.this, MyPickpUpGoodsActivity.class));
                        }
                    }
                }
            });
            firstOrderDialog.setType(1);
            firstOrderDialog.setViewStyle(false, true, false);
            firstOrderDialog.setBtnHidden(true);
            firstOrderDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
            String btnText = "";
            if (bean.getType() == 1) {
                firstOrderDialog.setOutOnclick(false, false, false);
                btnText = getResources().getString(R.string.zhi20_v2_name_244);
            } else if (bean.getType() == 2) {
                firstOrderDialog.setOutOnclick(false, false, false);
                btnText = getResources().getString(R.string.zhi20_v2_name_245);
            }
            firstOrderDialog.setViewContent("", bean.getContent(), "", btnText);
            firstOrderDialog.showDialog(this, fragmentManager);
        }
    }

    /**
     * 设置公告栏
     */
    @SuppressLint("CheckResult")
    private void initAccountment(List<BannerListBean.DataBean> list) {
        // Collects each notice's background image. With no notices nothing is shown and the
        // "announcement" flag is left as it was.
        List<String> listUrl = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listUrl.add(list.get(i).getBackground_img());
        }
        if (listUrl.size() == 0) {
            return;
        }
        if (announcementDialog == null) {
            announcementDialog = new AnnouncementDialog();
        }
        announcementDialog.setData(listUrl);
        // A tap uses the banner position to pick the matching notice, so the image list and the
        // notice list must stay in the same order.
        announcementDialog.setBannerPositionCallBack(new AnnouncementDialog.BannerPositionCallBack() {
            @Override
            public void getPosition(int position) {
                BannerHelper.jump(MainActivity.this, list.get(position), fragmentManager);
                announcementDialog.dismiss();
            }
        });
        announcementDialog.showDialog(activity, fragmentManager);
        SpUtils.putBoolean(this, "announcement", false);
    }

    /**
     * 乐税注册 / 合同签署提醒
     *
     * @param data 签署状态信息
     */
    private void setLeshuiTipsDialog(LeshuiContract data) {
        // Confirm dismisses the dialog, then opens the registration page at skip_url when
        // is_leshui is true, or the contract screen with the close and limit flags. The button
        // label follows the same flag.
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    dialog.dismiss();
                    if (data.is_leshui) {
                        //一键注册
                        startActivity(new Intent(activity, WebLeShuiActivity.class).putExtra("url", data.skip_url));
                    } else {
                        //签约
                        startActivity(new Intent(activity, MineContractActivity.class).putExtra("is_close", data.is_close).putExtra("is_new_leshui_limit", data.is_new_leshui_limit));
                    }
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false, false, false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
        dialog.setViewContent("", data.message, "", data.is_leshui ? "一键注册" : "马上签署");
        dialog.setBtnHidden(true);
        dialog.showDialog(this, getSupportFragmentManager());

    }

    /**
     * 弹窗提示修改密码
     */
    private void setPassWordDialog(String messageStr) {
        // An empty message shows nothing and leaves the stored password untouched. Otherwise the
        // stored password is cleared before the prompt is shown.
        if (!TextUtils.isEmpty(messageStr)) {
            CheckPassWordUtil.getInstance().clearPass();
            CommonAlertDialog passWordDialog = new CommonAlertDialog();
            passWordDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int type) {
                    if (type == 1) {
                        startActivity(new Intent(MainActivity.this, ModifyLoginPasswordActivity.class));
                    }
                }
            });
            passWordDialog.setType(1);
            passWordDialog.setViewStyle(false, true, false);
            passWordDialog.setOutOnclick(false, false, false);
            passWordDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
            passWordDialog.setViewContent("", messageStr, "", "立即修改");
            passWordDialog.setBtnHidden(true);
            passWordDialog.showDialog(this, getSupportFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isScanCheckEvent(MainTabScanEvent event) {
        // Starts the camera permission flow. The scan-check reply is handled by the observer in
        // initView2, which opens RegisterActivity.
        if (event.isOpen) {//扫描注册
            scan();
        }
    }

    /**
     * 退款提示  showType 1:充值提醒
     */
    private void showRefundDialog(String message, int showType) {
        String title;
        String sureText;
        // showType 1 is a recharge reminder whose confirm opens the recharge list. Any other type
        // is a plain notice whose confirm does nothing.
        if (showType == 1) {
            title = "充值提醒";
            sureText = "立即充值";
        } else {
            title = "";
            sureText = "我已知晓";
        }

        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    if (showType == 1) {
                        RechargeListPayActivity.openActivity(MainActivity.this);
                    }
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false, false, false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
        dialog.setViewContent(title, message, "", sureText);
        dialog.setBtnHidden(true);
        dialog.setHiddenClose(false);
        dialog.showDialog(this, fragmentManager);

    }

    /**
     * 充值弹窗提醒
     */
    private void showPunishDialog(SubCommission bean) {
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    RouterManager.routerJump("/ck/RechargeStyleActivity");
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false, false, false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
        dialog.setViewContent("", TextUtils.isEmpty(bean.getMessage()) ? App.INSTANCE.getString(R.string.c_infos_xj_1) : bean.getMessage(),
                App.INSTANCE.getString(R.string.zhi20_v2_name_121), App.INSTANCE.getString(R.string.c_infos_xj_2));
        dialog.setBtnHidden(false);
        dialog.showDialog(activity, getSupportFragmentManager());
    }

    /**
     * 资金冻结
     */
    private void showCapitalFreezeDialog(SubCommission bean) {
        // Confirm opens the recharge list and cancel does nothing. Touching outside does not close
        // the dialog.
        CommonNiceDialog.init()
                .setViewContent(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle(),
                        bean.getMessage(),
                        "暂不充值",
                        "立即充值")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        RechargeListPayActivity.openActivity(MainActivity.this);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setShowClose(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 自动提货协议签署提醒
     */
    private void automaticDeliveryDialog(SubCommission bean) {
        // An empty server title falls back to the built-in title. The message is rendered as HTML,
        // and confirm opens the pickup address screen.
        String title = TextUtils.isEmpty(bean.getTitle()) ? "自动提货协议签署提醒" : bean.getTitle();
        CommonAlertDialog automaticDialog = new CommonAlertDialog();
        automaticDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    PickupAddressActivity.launch(activity);
                }
            }
        });
        automaticDialog.setType(1);
        automaticDialog.setViewStyle(false, false, false);
        automaticDialog.setOutOnclick(true, true, false);
        automaticDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
        automaticDialog.setBtnHidden(true);
        automaticDialog.setContentHtml(true);
        automaticDialog.setViewContent(title, bean.getMessage(), "", "立即签署");
        automaticDialog.showDialog(activity, getSupportFragmentManager());
    }

    private void uploadPrivacyPolicy() {
        // State 0 is the default, 1 means agreed, and 2 means agreed and uploaded.
        int privacy_policy_state = (int) SPUtils.getParam("type_file", this, "privacy_policy_state", 0);//0、默认 1、同意 2、同意且已经上传
        int is_record_policy_privacy = (int) SPUtils.getParam("type_file", this, "is_record_policy_privacy", 1);//是否已经录制了屏幕 0（否）、1（是）
        // Only state 1 uploads the device model and the fingerprint joined with the bootloader.
        // Success moves the state to 2 so later launches skip the upload, while a failed upload
        // leaves 1 so the next start-up retries.
        if (privacy_policy_state == 1) {//同意隐私协议，则上传数据
            String phoneModel = Build.MODEL;//手机型号
            getPackageManager();
            String phoneVersion = Build.FINGERPRINT + "---" + Build.BOOTLOADER;//设备指纹
            RetrofitManager.build(this).addPowerAndPolicyRecord(phoneModel == null ? "unknown" : phoneModel, phoneVersion == null ? "unknown" : phoneVersion, is_record_policy_privacy).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<PolicyRecordBean>() {
                @Override
                public void accept(PolicyRecordBean body) throws Exception {
                    if (body.isStatus()) {
                        SPUtils.setParam("type_file", MainActivity.this, "privacy_policy_state", 2);//同意且已经上传的标记
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
    }

    /**
     * 临时供货提示
     *
     * @param action 按钮文字
     * @param bean   弹窗数据
     */
    private void showTemporarySupplyDialog(String action, SubCommission bean) {
        // The action label picks the destination: "马上签署" routes to the contract list, and any
        // other label opens TemSerWebActivity. setViewData2 calls this with "前往申请" and with
        // "马上签署".
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    if (action.equals("马上签署")) {
                        RouterManager.routerJump("/ck/my_contract_list");
                    } else {
                        TemSerWebActivity.launch(activity);
                    }
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false, false, false);
        dialog.setBtnHidden(true);
        dialog.setContentHtml(true);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
        dialog.setViewContent(bean.getTitle(), bean.getMessage(), "", action);
        dialog.showDialog(activity, getSupportFragmentManager());
    }

    /**
     * 业务签字
     */
    private void showNewBusinessSignDialog(SubCommission bean) {

        String btnText = "";
        // The code sets both the button text and the action on confirm. A code not listed gets an
        // empty button whose confirm does nothing.
        String code = bean.getCode();
        switch (code) {
            case "business_main_object":
                btnText = "去完成";
                break;
            case "shop_user_info_record_company_tmp":
                btnText = "已办理去登记";
                break;
        }

        CommonNiceDialog.init()
                .setViewContent(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "",
                        bean.getContent(),
                        "稍后",
                        btnText)
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        String signCode = bean.getCode();
                        switch (signCode) {
                            case "business_main_object":
                                SelectionInformation_SignEntityActivity.launch(activity);
                                break;
                            case "shop_user_info_record_company_tmp":
                                startActivity(new Intent(activity, BusinessSignCollectionActivity.class));
                                break;
                        }
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setContentHtml(true)
                .setDimAmount(0.6f)
                .show(getSupportFragmentManager());
    }

    /**
     * 自动签订法大大
     */
    private void faDadaAutoSignDialogShow(final SubCommission data) {

        // Confirm first reports the click code, then opens the server link. An empty link asks
        // FaDadaContractCheckDialogUtil to fetch the auto-sign link instead.
        CommonNiceDialog.init()
                .setViewContent(data.getTitle(),
                        data.getContent(),
                        "暂不开启",
                        "确认开启")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        SystemDialogNetTipUtil.getInstance().callBackNet(data.getClick_code());
                        if (TextUtils.isEmpty(data.getLink())) {
                            FaDadaContractCheckDialogUtil.getInstance().getAutoSignLink(MainActivity.this, 1);
                        } else {
                            BaseOrdinaryWebActivity.launch(activity, data.getLink(), "", true, false);
                        }
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setContentHtml(true, 240)
                .setCountdownRightBtn(6)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 法大大实名认证
     */
    private void faDadaRealNameDialogShow(SubCommission data) {

        CommonNiceDialog.init()
                .setViewContent("",
                        data.getMessage(),
                        "稍后",
                        "马上完成")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {

                        // need_step 1 opens the authentication list; any other value opens the
                        // link from the data.
                        if (data.getNeed_step() == 1) {//跳转到授权列表
                            FaDadaChoseAuthenticationListActivity.launch(activity);
                        } else {//跳转到授权链接
                            BaseOrdinaryWebActivity.launch(activity, data.getLink(), "", true, false);
                        }
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setContentHtml(true, 110)
                .setHideTitle(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 消费者晋升提示
     */
    private void consumerBuyDialogShow(SubCommission data) {

        // Confirm opens ConsumerConfirmBookingActivity and cancel does nothing.
        CommonNiceDialog.init()
                .setViewContent(data.getTitle(),
                        data.getContent(),
                        "暂不晋升",
                        "立即晋升")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        ConsumerConfirmBookingActivity.launch(activity);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }
                })
                .setContentHtml(true, 260)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 考核失败提示
     */
    private void consumerFailDialogShow(SubCommission data) {

        // Acknowledge-only dialog: the cancel button is hidden and both callbacks are empty.
        CommonNiceDialog.init()
                .setViewContent(data.getTitle(),
                        data.getContent(),
                        "",
                        "我已知悉")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setContentHtml(true, 260)
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void checkPrivacyPolicy(CheckContractBean.ListBean bean) {
        if (!bean.is_new_leshui_limit) {
            CommonRequestManager.checkContractShowDialog(activity, this, 14, false, bean);
        }
    }

    /**
     * 推广功能开启设置
     */
    private void setSubCommissionDialog(SubCommission bean) {
        // Nothing is shown when the data is null or its content is empty. Confirm sends status 1
        // and cancel (type 0) sends status 2, each with the loading indicator shown.
        if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
            SetSubCommissionModel subCommissionModel = ViewModelProviders.of(this).get(SetSubCommissionModel.class);
            CommonAlertDialog dialog = new CommonAlertDialog();
            dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int type) {
                    if (type == 1) {
                        showLoading();
                        subCommissionModel.setSubStatus(1);
                    }
                    if (type == 0) {
                        showLoading();
                        subCommissionModel.setSubStatus(2);
                    }
                }
            });
            dialog.setType(1);
            dialog.setViewStyle(false, true, false);
            dialog.setOutOnclick(true, false, false);
            dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
            dialog.setContentHtml(true);
            dialog.setViewContent("乐享健康计划推广功能说明", bean.getContent(), "暂不开启", "现在开启");
            dialog.showDialog(this, getSupportFragmentManager());
            // Observers are attached only once, so repeated tips reloads do not stack duplicate
            // success toasts on the shared SetSubCommissionModel.
            if (!subCommissionModel.setSuccess.getSuccessLiveData().hasObservers()) {
                subCommissionModel.setSuccess.getSuccessLiveData().observe(this, body -> {
                    hideLoading();
                    ToastUtil.toast("设置成功");
                });
                subCommissionModel.errorLiveData.getErrorLiveData().observe(this, e -> {
                    hideLoading();
                    showError(e.getMsg());
                });
            }
        }
    }

    /**
     * 信息登记提示
     */
    private void showInfoRecordDialog(String message) {
        // Confirm routes to the service-provider page. An empty message falls back to a string
        // resource.
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    RouterManager.routerJump("/ck/ServiceProviderConActivity");
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false, false, false);
        dialog.setBtnHidden(true);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
        dialog.setViewContent("", TextUtils.isEmpty(message) ? App.INSTANCE.getString(R.string.zhi20_v2_name_619) : message, "",
                App.INSTANCE.getString(R.string.zhi20_v2_name_xj_5));
        dialog.showDialog(activity, getSupportFragmentManager());
    }

    /**
     * 税务登记提示
     */
    private void showTaxationDialog(SubCommission data) {
        // Confirm opens skip_url in the web view with a fixed title, and cancel does nothing.
        CommonNiceDialog.init()
                .setViewContent(data.getTitle(),
                        data.getContent(),
                        "取消",
                        "去登记")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        TBSWebViewActivity.open(activity, data.getSkip_url(), "税务登记", true);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 库存发货设置提示
     */
    private void stagesDialogShow(String message) {
        // An empty server message falls back to the built-in delivery text.
        String content = TextUtils.isEmpty(message)
                ? "当前库存商品可在2个月内完成发货，为不影响您的产品体验，请尽快设置收货时间及地址。"
                : message;
        CommonNiceDialog.init()
                .setViewContent("提示", content, "", "立即处理")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        InventoryConfirmationPickupActivity.launch(activity);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 扫描注册
     */
    @SuppressLint("CheckResult")
    private void scan() {
        // The scan check starts only if camera permission is granted. The reply then goes to the
        // scan-check observer set up in initView2.
        NewPermissionsUtils.cunChuPermissisons(activity, Manifest.permission.CAMERA, "示例应用需要申请摄像头权限", "摄像头权限用于扫一扫功能识别二维码，拒绝或取消不影响您使用其他服务。", new PermissisonsListener() {
            @Override
            public void permissisonsCallBack(boolean isChecked) {
                if (isChecked) {
                    showLoading();
                    mModel.loadScanCheck();
                }
            }
        });
    }

    /**
     * 扫码权限 弹出提示框
     */
    private void showPermissionTips() {
        CommonNiceDialog.init()
                .setViewContent("相机权限未开启",
                        "扫一扫功能识别二维码，需授权相机权限，您需要前往设置中打开相机权限",
                        "取消",
                        "打开")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void agree(BaseNiceDialog dialog) {
                        new RxPermissions(activity).requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                PermissionStatusAutoUtil.savePermissionStatus(activity, Manifest.permission.CAMERA);
                                if (permission.granted) {
                                    showLoading();
                                    mModel.loadScanCheck();
                                } else {
                                    Util.jumpPerssiomSetting(activity, "您可通过扫一扫功能识别二维码，需授权相机权限，您需要在设置中打开权限");
                                }
                            }
                        });

                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    private void saveImageToGallery(final Bitmap bitmap) {
        SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, bitmap);
    }

    @Subscribe
    public void isMustSignContractEvent(IsMustSignContractEvent event) {
        // Type 15 runs the contract check, and type 2024 hides loading and opens the invitation
        // share screen. Other types are ignored.
        if (event != null && event.type == 15) {
            CommonRequestManager.checkContract(this, this, 14, false, "index");
        }
        if (event != null && event.type == 2024) {
            hideLoading();
            InvitationShareCodeActivity.launch(activity);
        }
    }


    @Override
    protected void onDestroy() {
        // Balances the registration made in initView2, so events no longer reach this destroyed
        // instance.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainSelectTabEvent event) {
        // These positions differ from selectBottomImg's indexes: 0 workbench, 1 store, 2 promote,
        // 3 mine. Any other value is ignored.
        switch (event.getPosition()) {
            case 0:
                onClick(tabRltWorkbench);
                break;
            case 1:
                onClick(tabRlltStore);
                break;
            case 2:
                onClick(tabRlltPromote);
                break;
            case 3:
                onClick(tabRlltMine);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disGiftDialog(String str) {
        // Every String posted on EventBus reaches this subscriber, but only "selectGift_dismiss"
        // acts.
        if (!TextUtils.isEmpty(str) && str.equals("selectGift_dismiss")) {
            GreatGiftPackDialogUtil.getInstance().dismissDialog();
            Util.showTextBToast2(activity, "恭喜你大礼包已领取");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpImageEditorSdk(GDImageEditorEvent event) {//跳转
        // Ignored until the promote fragment has been created.
        if (event != null && promoteFragment != null) {
            promoteFragment.openMenuIntent(event.jump_id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void routeJumpEvent(RouteJumpEvent event) {
        // Stores the route as pending and builds its arguments with isResume false. For position
        // 1, if user_type is 1 and the store fragment is already added, its arguments are
        // replaced. Position 2 does the same for promote. The tap then runs, and onClick clears
        // the pending route.
        Bundle data = new Bundle();
        if (null != event) {
            this.routeJumpEvent = event;
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            data.putBoolean("isResume",false);
            data.putInt("type", event.type);
            data.putInt("sub_type",event.sub_type);
            data.putString("cate_id", event.id);
            switch (event.position) {
                case 1://商城
                    // For other user types the arguments are not set here, and onClick shows the
                    // retail shop, which does not read routeJumpEvent.
                    if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1) {
                        if (fragments.contains(storeFragment)) {
                            if (null == storeFragment.getArguments()) {
                                storeFragment.setArguments(data);
                            } else {
                                storeFragment.getArguments().clear();
                                storeFragment.getArguments().putAll(data);
                            }
                        }
                    }
                    onClick(tabRlltStore);
                    break;
                case 2:
                    // When the promote fragment has not been created yet, contains(null) fails, so
                    // onClick creates it with type and sub_type from the pending route.
                    if (fragments.contains(promoteFragment)) {
                        if (null == promoteFragment.getArguments()) {
                            promoteFragment.setArguments(data);
                        } else {
                            promoteFragment.getArguments().clear();
                            promoteFragment.getArguments().putAll(data);
                        }
                    }
                    onClick(tabRlltPromote);
                    break;
            }
        }
    }


    @SuppressLint("CheckResult")
    private void getUserNeedLevelTips() {
        // Fetches upgrade tips. Success stores them and tries initNeedLevelTips, a false status
        // shows the server error, and a network error only hides loading.
        RetrofitManager.build(getApplicationContext()).getUserNeedLevelTips()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UserNeedLevelTipsBean>() {
                    @Override
                    public void accept(UserNeedLevelTipsBean userNeedLevelTipsBean) throws Exception {
                        hideLoading();
                        if (userNeedLevelTipsBean.isStatus() && userNeedLevelTipsBean.getData() != null) {
                            userNeedLevelTipsBeanS = userNeedLevelTipsBean.data;
                            initNeedLevelTips();
                        } else {
                            showError(userNeedLevelTipsBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        hideLoading();
                    }
                });
    }

}
