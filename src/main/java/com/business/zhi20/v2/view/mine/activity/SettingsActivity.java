/*
 * Builds the settings screen. On creation it fetches the app config and the user's profile in
 * parallel, then shows, hides and colours each row from the combined result. Every row click goes
 * through one handler, which opens a child screen, a dialog or a network call. The profile object
 * info, the loss-trading flag profit_rate and the WeChat flag is_band_wechat are the shared state:
 * the loaders fill them, and click handlers, activity results and EventBus subscribers read and
 * patch them. Referrer binding runs from a scan result through an invitation-code check in a
 * ViewModel to bindShangji, while WeChat binding runs from an SDK auth request through a
 * BindWeiXinEvent to requestWeiXin.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.CompanyIntroduceUtil;
import com.business.zhi20.v2.Util.FaDadaContractCheckDialogUtil;
import com.business.zhi20.v2.Util.NoBindUserDialogUtil;
import com.business.zhi20.v2.Util.QRCodeJumpHelper;
import com.business.zhi20.v2.login.activity.RegisterActivity;
import com.business.zhi20.v2.login.activity.ViewAgreementActivity;
import com.business.zhi20.v2.login.activity.newVersion.customView.ShoubaAccountUserDialogUtil;
import com.business.zhi20.v2.member.CouponSettingActivity;
import com.business.zhi20.v2.model.CheckInvitationCodeModel;
import com.business.zhi20.v2.model.PickupAddressDetailModel;
import com.business.zhi20.v2.model.PrivacyListModel;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.activity.collection.PersonalInformationCollectionListActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.WebLeShuiActivity;
import com.business.zhi20.v2.view.mine.activity.retailcontract.RetailIdentityInformationActivity;
import com.business.zhi20.v2.view.mine.activity.retailcontract.RetailTrueMessageActivity;
import com.business.zhi20.v2.view.mine.exportInformation.PrivacyInformationActivity;
import com.business.zhi20.v2.view.mine.exportInformation.adapter.PrivacyListAdapter;
import com.business.zhi20.v2.view.mine.exportInformation.coustomview.ItemPrivacyView;
import com.business.zhi20.v2.view.mine.pickupSet.PickupAddressActivity;
import com.business.zhi20.v2.view.mine.pickupSet.PickupDetailActivity;
import com.business.zhi20.v2.view.mine.pickupSet.TemSerWebActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.SelectRetailIdentityActivity;
import com.business.zhi20.v2.view.newMall.MyKAMessageActivity;
import com.business.zhi20.v2.view.newMall.SelectionInformation_SignEntityActivity;
import com.business.zhi20.v2.view.shipment.ShippingProcessActivity;
import com.business.zhi20.v2.view.shipment.ShippingProcessPerformanceActivity;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.UtilQYKF;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.BindAccountDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.LossTradingDialog;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.dialog.UnBindWeiXinDialog;
import com.example.commonlib.eventbus.BindWeiXinEvent;
import com.example.commonlib.eventbus.CommissionEvent;
import com.example.commonlib.eventbus.RefreshCollegeAuthorityEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckInvitationCodeBean;
import com.example.commonlib.httplib.bean.beanresponse.FddIdentifyCheck;
import com.example.commonlib.httplib.bean.beanresponse.InfoConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.LeShuiBean;
import com.example.commonlib.httplib.bean.beanresponse.LevelUserDanMu;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PickupAddressDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyListBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailCheckContractUserBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailIdentificationUserBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.permission.BaseMPermission;
import com.example.commonlib.permission.MPermission;
import com.example.commonlib.permission.annotation.OnMPermissionDenied;
import com.example.commonlib.permission.annotation.OnMPermissionGranted;
import com.example.commonlib.permission.annotation.OnMPermissionNeverAskAgain;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @describe 设置页面
 */
@Route(path = "/ck/SettingsActivity")
public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, BindAccountDialog.StartNewActivity {

    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_setting_personal)
    LinearLayout lineSettingPersonal;
    @BindView(R.id.line_setting_security)
    LinearLayout lineSettingSecurity;
    @BindView(R.id.line_setting_profile)
    LinearLayout lineSettingProfile;
    @BindView(R.id.line_setting_weixin)
    LinearLayout lineSettingWeixin;
    @BindView(R.id.line_setting_email)
    LinearLayout lineSettingEmail;
    @BindView(R.id.line_setting_referee)
    LinearLayout lineSettingReferee;
    @BindView(R.id.line_setting_about)
    LinearLayout lineSettingAbout;
    @BindView(R.id.btn_setting_exit_account)
    Button btnSettingExitAccount;
    @BindView(R.id.tv_setting_weixin)
    TextView tvSettingWeixin;
    @BindView(R.id.tv_setting_email)
    TextView tvSettingEmail;
    @BindView(R.id.tv_setting_referee_id)
    TextView tvSettingRefereeId;
    @BindView(R.id.tv_setting_registration)//信息登记
    TextView tvSettingRegistration;
    /**
     * Hidden in initView2; setLevelBg shows it only for user type 2 whose retail_identification is
     * present with is_show 1.
     */
    @BindView(R.id.line_setting_retail_realName)
            LinearLayout line_setting_retail_realName;
    @BindView(R.id.tv_setting_retail_realName)
    TextView tv_setting_retail_realName;
    /**
     * Checked means the server profit_rate is anything but 1. Its listener is this activity's
     * onCheckedChanged, so setChecked calls made in code also reach the request logic whenever
     * they change the state.
     */
    @BindView(R.id.switch_transactions)
    Switch switchTransactions;
    @BindView(R.id.tv_setting_individual)//个体信息
    TextView tvSettingIndividual;
    @BindView(R.id.tv_setting_version_code)
    TextView tvSettingVersionCode;
    @BindView(R.id.line_setting_info_commission)
    LinearLayout commissionLayout;
    @BindView(R.id.tv_setting_commission)
    TextView commissionText;
    @BindView(R.id.line_setting_info_individual)//个体信息布局
    LinearLayout lineSettingInfoIndividual;
    @BindView(R.id.line_setting_info_registration)//信息登记
    LinearLayout lineSettingInfoRegistration;
    /**
     * Set GONE in initView2 and on both user-type branches of setLevelBg, so nothing in this class
     * makes the transactions row visible.
     */
    @BindView(R.id.line_transactions)
    LinearLayout lineSettingTransactions;

    /**
     * Hidden at start; setLevelBg shows it only when the profile has a non-zero contract sign
     * state and the cached security flag allows it.
     */
    @BindView(R.id.line_setting_contract)//我的合同
            LinearLayout lineSettingContract;
    @BindView(R.id.tv_setting_contract)//我的合同
            TextView tvSettingContract;
    @BindView(R.id.line_user_change)//零售身份变更
            LinearLayout userChangeLayout;
    @BindView(R.id.tv_user_changeText)
    TextView taxChangeText;
    @BindView(R.id.line_setting_tax_registration)
    LinearLayout taxRegistrationLayout;
    @BindView(R.id.tv_setting_tax_registration)
    TextView taxRegistrationText;
    /**
     * Custom row views are filled through setData(title, content, clickable flag, colour), and
     * some are recoloured afterwards with setContentColor.
     */
    @BindView(R.id.line_fdd_check)
    ItemPrivacyView fddCheckView;//合同签署
    @BindView(R.id.line_temporarySupply_apply)
    ItemPrivacyView temporarySupply_applyView;//临时供货申请
    @BindView(R.id.line_business_sign)
    ItemPrivacyView business_signView;//经营主体登记
    @BindView(R.id.line_pick_up_take)
    ItemPrivacyView pickupTakeView;//自动提货设置
    @BindView(R.id.line_shipping_process)
    ItemPrivacyView shipping_processView;//服务商
    @BindView(R.id.my_kaView)
    ItemPrivacyView myKaView;//我的KA
    @BindView(R.id.line_coupon_set)
    ItemPrivacyView couponSetView;//优惠券设置
    @BindView(R.id.privacy_policy_recyclerView)
    RecyclerView privacyRecyclerView;//隐私清单

    @BindView(R.id.line_setting_shoubaAccount)//瘦吧账户
            LinearLayout setting_shoubaAccountLayout;
    @BindView(R.id.tv_setting_shoubaAccount)
    TextView tv_setting_shouba;
    @BindView(R.id.right_shoubaAccount_img)
    ImageView right_shoubaImg;
    /**
     * The order of this card's children matters to setLevelBg: the first child and the last
     * visible child get corner backgrounds. Adding, removing or reordering rows changes which rows
     * are rounded.
     */
    @BindView(R.id.content_view)
    LinearLayout centerLinearLayout;

    /**
     * Request code shared by the personal-info, security, bind-email and modify-email screens.
     * onActivityResult tells their replies apart by result code, not by request code.
     */
    public static final int RESULT_SETTING = 112;
    /**
     * -1 until infoConfig loads, then the server value, and after a successful allowLossTrading
     * call either 1 or 0. onCheckedChanged sends the re-enable request only when this equals 1.
     */
    private int profit_rate = -1;
    /**
     * -1 until the config loads, and only 1 counts as bound. A click on the WeChat row before
     * loading therefore starts a WeChat login instead of the unbind dialog.
     */
    private int is_band_wechat = -1;
    /**
     * Runs the invitation-code check. Its success and error LiveData are observed once in setData
     * and fed by checkQrCode from onActivityResult.
     */
    private CheckInvitationCodeModel codeModel;
    /**
     * WeChat SDK handle built in initView2. weiXinLogin uses it to check that the client is
     * installed and to send the auth request.
     */
    private IWXAPI api;
    /**
     * Request code for the scan screen opened after camera permission is granted. Its reply is
     * acted on only when the result code equals RegisterActivity.CODE_SCAN_GALLERY.
     */
    private int REQUEST_REFEREE = 12; //扫码获取上级ID
    /**
     * Created on the first pickup-row click only, so its LiveData observers are attached once;
     * later clicks just repeat the request.
     */
    private PickupAddressDetailModel pickupDetailModel;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_settings);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView2(Bundle savedInstanceState) {
        // setData attaches observers to this ViewModel's LiveData, so the ViewModel must be
        // fetched before setData runs below.
        codeModel = ViewModelProviders.of(this).get(CheckInvitationCodeModel.class);
        // EventBus throws when one subscriber registers twice, so registration is guarded;
        // onDestroy unregisters behind the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tvTitle.setText(getResources().getString(R.string.setting));
        // The listener is attached before infoConfig sets the initial checked state, so that later
        // setChecked call runs through onCheckedChanged whenever it actually changes the state.
        switchTransactions.setOnCheckedChangeListener(this);
        // Reads the versionName of this app's own package. If the lookup fails, the version label
        // keeps whatever the layout gives it.
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo info = pm.getPackageInfo(this.getPackageName(), 0);
            String versionName = info.versionName;
            tvSettingVersionCode.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The same app id goes to the factory and to registerApp; the final true asks the SDK to
        // check the app signature.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // Shared static value set to 1 each time this screen is created; bindWeiXin below acts
        // only on events whose type is also 1.
        Constants.bindWeiXinType = 1;

        // These four rows start hidden. setLevelBg later shows the contract, registration and
        // real-name rows only for qualifying users and flags.
        lineSettingContract.setVisibility(View.GONE);
        lineSettingInfoRegistration.setVisibility(View.GONE);
        lineSettingTransactions.setVisibility(View.GONE);
        line_setting_retail_realName.setVisibility(View.GONE);
        // infoConfig starts the two profile requests and setData wires the invitation-code and
        // privacy-list observers. Both return at once, and results arrive later on the main
        // thread.
        infoConfig();
        setData();
    }

    /**
     * Wires the invitation-code check results and the privacy list. The code-check observer turns
     * the server status into an action: 0 binds the scanned parent at once, 1 only shows the
     * server message, and 2 asks for confirmation through showAddressDialog before binding. Any
     * other status only clears the loading state.
     */
    @SuppressLint("CheckResult")
    private void setData() {
        codeModel.getMCheckQrCodeLiveData()
                .getSuccessLiveData()
                .observe(this, new Observer<RequestLiveData.RequestBody<CheckInvitationCodeBean.DataBean>>() {
                    @Override
                    public void onChanged(@Nullable RequestLiveData.RequestBody<CheckInvitationCodeBean.DataBean> response) {
                        hideLoading();
                        int statusX = response.getBody().getStatusX();
                        if (statusX == 0) {
                            // Here the parent id comes from the request tag, not the body, so the
                            // tag must hold the id as decimal text. A tag of "10086" gives
                            // Integer.valueOf 10086 and calls bindShangji(10086); non-numeric text
                            // throws NumberFormatException.
                            int parent_id = Integer.valueOf(response.getTag().toString());
                            bindShangji(parent_id);
                        } else if (statusX == 1) {
                            Util.showTextBToast(SettingsActivity.this, response.getBody().getMsgX(), false);
                        } else if (statusX == 2) {
                            // In this case the id comes from the body's parent_id string, which
                            // showAddressDialog parses only if the user chooses to continue.
                            showAddressDialog(response.getBody().getMsgX(), response.getBody().getParent_id());
                        }
                    }
                });

        codeModel.getMCheckQrCodeLiveData()
                .getErrorLiveData()
                .observe(this, error -> {
                        hideLoading();
                        Util.showTextBToast(SettingsActivity.this, error.getMsg(), false);
                });

        // The adapter starts empty and is filled when the privacy list arrives.
        PrivacyListAdapter adapter = new PrivacyListAdapter(new ArrayList<>());
        adapter.setBackContent(true);
        privacyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        privacyRecyclerView.setAdapter(adapter);

        PrivacyListModel privacyListModel = ViewModelProviders.of(this).get(PrivacyListModel.class);
        // The request starts before the observers below are attached. LiveData hands its latest
        // value to an observer added later, so a fast reply is not lost.
        privacyListModel.getPrivacyList2();
        privacyListModel.requestLiveData.getSuccessLiveData().observe(this, body -> {
            hideLoading();

            // The whole response is wrapped as one group because the adapter takes a list of
            // lists. A response of five entries becomes one outer element holding those five.
            List<PrivacyListBean> privacyListBeans = body.getBody();
            List<List<PrivacyListBean>> displayList = new ArrayList<>();
            displayList.add(privacyListBeans);
            adapter.setNewData(displayList);
        });
        privacyListModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
    }

    /**
     * Binds the given id as this user's referrer on the server. On success it patches info.upnum
     * and the referrer label so the screen matches without a reload, and stores a parent_user_id
     * flag in preferences. It also posts UpgradeUpdataEvent and RefreshCollegeAuthorityEvent so
     * other subscribers can refresh. Both failure paths clear the loading state before showing an
     * error.
     */
    @SuppressLint("CheckResult")
    private void bindShangji(final int parent_id) {
        showLoading("绑定中...");
        RetrofitManager.build(this).getBindShangji(parent_id).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BasisAccountBean>() {
            @Override
            public void accept(BasisAccountBean response) throws Exception {
                hideLoading();
                if (response.isStatus()) {
                    // Keeps the cached profile in step, so a later click on the referrer row opens
                    // ReferrerActivity instead of the no-referrer dialog.
                    info.setUpnum(parent_id);
                    tvSettingRefereeId.setText(Util.setInfoIdCharNumber(String.valueOf(parent_id)));
                    tvSettingRefereeId.setTextColor(getResources().getColor(R.color.zhi20_v2_color_5));
                    SpUtils.putBoolean(SettingsActivity.this, "parent_user_id", true);
                    EventBus.getDefault().post(new UpgradeUpdataEvent(0, true));
                    EventBus.getDefault().post(new RefreshCollegeAuthorityEvent());
                    Util.showTextBToast(SettingsActivity.this, getString(R.string.bind_fenxiao_huob), true);
                } else {
                    showError(response.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SettingsActivity.this));
            }
        });
    }

    /**
     * Profile from getMineInfo. It is set only when that response reports success and is null
     * until then, which is why most click branches and callbacks return early on null.
     */
    private MyInfos.DataBean info;

    /**
     * Fetches the app config and the profile at the same time on the io scheduler, and zip joins
     * them into a map keyed "infoConfig" and "mineInfo". zip emits only after both requests have
     * produced a value, so the UI is filled in one main-thread pass. If either request fails, only
     * the error consumer runs and neither half is shown.
     */
    @SuppressLint("CheckResult")
    private void infoConfig() {
        showLoading();
        Flowable<InfoConfigBean> infoConfigBean = RetrofitManager.build(this).getInfoConfig().subscribeOn(Schedulers.io());
        Flowable<MyInfos> myInfos = RetrofitManager.build(this).getMineInfo().subscribeOn(Schedulers.io());
        Flowable<HashMap<String, Object>> combineFlowable = Flowable.zip(infoConfigBean, myInfos, new BiFunction<InfoConfigBean, MyInfos, HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> apply(InfoConfigBean infoConfigBean, MyInfos myInfos) throws Exception {
                HashMap<String, Object> objectHashMap = new HashMap<>();
                objectHashMap.put("infoConfig", infoConfigBean);
                objectHashMap.put("mineInfo", myInfos);
                return objectHashMap;
            }
        });

        combineFlowable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String, Object>>() {
            @Override
            public void accept(HashMap<String, Object> hashMap) throws Exception {
                hideLoading();
                // The two halves are checked separately. A good profile still fills its rows when
                // the config half is missing, and the other way round, and each missing half shows
                // its own network toast.
                InfoConfigBean infoConfigBean = (InfoConfigBean) hashMap.get("infoConfig");
                MyInfos myInfos = (MyInfos) hashMap.get("mineInfo");
                if (myInfos == null || myInfos.getData() == null) {
                    Util.showTextBToast2(App.INSTANCE, "网络异常，请检查网络");
                } else {
                    if (myInfos.isStatus()) {
                        info = myInfos.getData();
                        // Both null and the empty string count as no email and show the bind
                        // prompt.
                        if ((info.getEmail() != null) && (!"".equals(info.getEmail()))) {
                            tvSettingEmail.setText(info.getEmail());
                        } else {
                            tvSettingEmail.setText(getResources().getString(R.string.please_bind_email));
                        }
                        final int upnum = info.getUpnum();
                        // An upnum of 0 shows the unbound text; any other value is formatted by
                        // Util.setInfoIdCharNumber.
                        if (upnum == 0) {
                            tvSettingRefereeId.setText("未绑定");
                            tvSettingRefereeId.setTextColor(getResources().getColor(R.color.zhi20_v2_color_7));
                        } else {
                            tvSettingRefereeId.setText(Util.setInfoIdCharNumber(upnum + ""));
                        }

                        // When leshui is null, the individual-info row keeps its layout
                        // visibility. With is_show 1, the row shows the status text, coloured for
                        // sign_status 0, 1 or 2 and hidden for any other value.
                        LeShuiBean leshui = info.getLeshui();
                        if (leshui != null) {
                            if (leshui.getIs_show() == 1) {
                                lineSettingInfoIndividual.setVisibility(View.VISIBLE);
                                tvSettingIndividual.setText(leshui.getStatus());
                                switch (leshui.getSign_status()) {
                                    case 0:
                                        tvSettingIndividual.setTextColor(Color.parseColor("#F44646"));
                                        tvSettingIndividual.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        tvSettingIndividual.setTextColor(Color.parseColor("#FE9B43"));
                                        tvSettingIndividual.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        tvSettingIndividual.setTextColor(Color.parseColor("#F44646"));
                                        tvSettingIndividual.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        tvSettingIndividual.setVisibility(View.GONE);
                                        break;
                                }
                            } else {
                                lineSettingInfoIndividual.setVisibility(View.GONE);
                            }
                        }

                        // Same null rule as leshui. The label itself comes from
                        // setCommissionStatusText, where only the string "1" reads as open.
                        LeShuiBean commission = info.getCommission();//佣金转赠
                        if (commission != null) {
                            if (commission.getIs_show() == 1) {
                                commissionLayout.setVisibility(View.VISIBLE);
                                setCommissionStatusText(commission.getStatus());
                            } else {
                                commissionLayout.setVisibility(View.GONE);
                            }
                        }
                        // Rows that depend on further profile fields are laid out in setLevelBg,
                        // which also fixes the rounded corners once visibility is final.
                        setLevelBg(info);
                    } else {
                        showError(myInfos.getError_msg());
                    }
                }
                if (infoConfigBean == null || infoConfigBean.getData() == null) {
                    Util.showTextBToast2(App.INSTANCE, "网络异常，请检查网络");
                } else {
                    if (infoConfigBean.isStatus()) {
                        InfoConfigBean.DataBean dataBean = infoConfigBean.getData();
                        profit_rate = dataBean.getProfit_rate();
                        is_band_wechat = dataBean.getIs_band_wechat();

                        // Only 1 counts as bound. String concatenation turns a null nickname into
                        // the text "null" instead of throwing.
                        if (is_band_wechat == 1) {
                            tvSettingWeixin.setText("" + dataBean.getNickname());
                        } else {
                            tvSettingWeixin.setText(getResources().getString(R.string.no_bind_text_wx));
                        }
                        // Statuses 0, 2, 1 and 3 each get their own text resource and colour; any
                        // other value leaves both unchanged.
                        if (dataBean.getInfo_record_status() == 0) {
                            tvSettingRegistration.setText(getResources().getString(R.string.zhi20_v2_name_z_61));
                            tvSettingRegistration.setTextColor(Color.parseColor("#F44646"));
                        } else if (dataBean.getInfo_record_status() == 2) {
                            tvSettingRegistration.setText(getResources().getString(R.string.zhi20_v2_name_285));
                            tvSettingRegistration.setTextColor(Color.parseColor("#FE9B43"));
                        } else if (dataBean.getInfo_record_status() == 1) {
                            tvSettingRegistration.setText(getResources().getString(R.string.zhi20_v2_name_z_62));
                            tvSettingRegistration.setTextColor(Color.parseColor("#45C621"));
                        } else if (dataBean.getInfo_record_status() == 3) {
                            tvSettingRegistration.setText(getResources().getString(R.string.zhi20_v2_name_z_63));
                            tvSettingRegistration.setTextColor(Color.parseColor("#F44646"));
                        }

                        // The server text then replaces the text just set. An empty
                        // info_record_text blanks the label, so only the colour from the status
                        // chain remains.
                        if (!TextUtils.isEmpty(dataBean.getInfo_record_text())) {
                            tvSettingRegistration.setText(dataBean.getInfo_record_text());
                        } else {
                            tvSettingRegistration.setText("");
                        }
                        // Checked means profit_rate is anything but 1. For example, profit_rate 0
                        // checks the switch; if that changes its state, onCheckedChanged receives
                        // true, but no request is sent because profit_rate is already 0.
                        switchTransactions.setChecked(dataBean.getProfit_rate() != 1);
                    } else {
                        showError(infoConfigBean.getError_msg());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SettingsActivity.this));
            }
        });
    }

    /**
     * Shows, hides and colours the rows that depend on the profile, then rounds the card corners.
     * Each block reads one nested object of info. When that object is null, the retail-change,
     * tax, pickup and service-provider blocks leave their row untouched, while the contract, fdd,
     * business, temporary-supply, KA and coupon rows are hidden.
     */
    private void setLevelBg(MyInfos.DataBean info) {
        RetailCheckContractUserBean check_contract = info.getCheck_contract();
        // The contract row needs both a non-zero is_contract_sign and a cached set_contract value
        // of "1". When the sign state is non-zero but the cached flag fails, the row is left as it
        // is, which after initView2 means hidden.
        if (check_contract != null && check_contract.getIs_contract_sign() != 0) {
            MainDataSecurity dataSecurityBean = (MainDataSecurity) SpUtils.getObject(this, "dataSecurity_data");
            if (dataSecurityBean != null && dataSecurityBean.set_contract != null && "1".equals(dataSecurityBean.set_contract.getValue())) {
                //我的合同
                lineSettingContract.setVisibility(View.VISIBLE);
                tvSettingContract.setText(check_contract.getIs_contract_sign_text());
                // Sign states 2 and 3 get their own colours; every other non-zero state falls back
                // to zhi20_v2_color_7.
                switch (check_contract.getIs_contract_sign()) {
                    case 2:
                        tvSettingContract.setTextColor(Color.parseColor("#FE8739"));
                        break;
                    case 3:
                        tvSettingContract.setTextColor(Color.parseColor("#26CD4C"));
                        break;
                    default:
                        tvSettingContract.setTextColor(getResources().getColor(R.color.zhi20_v2_color_7));
                        break;
                }
            }
        } else {
            lineSettingContract.setVisibility(View.GONE);
        }
        //零售身份变更/////////////////
        LeShuiBean retail_entrance = info.getRetail_entrance();
        // The message is set whatever is_show is; only visibility depends on is_show being 1.
        if (retail_entrance != null) {
            taxChangeText.setText(retail_entrance.getMsg());
            userChangeLayout.setVisibility(retail_entrance.getIs_show() == 1 ? View.VISIBLE : View.GONE);
        }

        ///////////税务登记/////////////////
        LeShuiBean tax_register = info.getTax_register();
        if (tax_register != null) {
            if (tax_register.getIs_show() == 1) {
                taxRegistrationLayout.setVisibility(View.VISIBLE);
                taxRegistrationText.setText(tax_register.getMsg());
                int register_status = tax_register.getRegister_status();
                // Register statuses 0 and 1 get their own colours; any other value uses the
                // fallback colour.
                switch (register_status) {
                    case 0:
                        taxRegistrationText.setTextColor(Color.parseColor("#F4554E"));
                        break;
                    case 1:
                        taxRegistrationText.setTextColor(Color.parseColor("#45C621"));
                        break;
                    default:
                        taxRegistrationText.setTextColor(Color.parseColor("#FE8739"));
                        break;
                }
            } else {
                taxRegistrationLayout.setVisibility(View.GONE);
            }
        }

        ///////////合同签署实名认证/////////////////
        FddIdentifyCheck check_fdd_identify = info.getCheck_fdd_identify();
        if (check_fdd_identify != null && check_fdd_identify.getIs_show() == 1) {
            fddCheckView.setVisibility(View.VISIBLE);
            // setData applies a default content colour, then the status switch overrides it:
            // statuses 1 and 2 pick their own colours and everything else keeps the default.
            fddCheckView.setData("合同签署实名认证", check_fdd_identify.getShow_text(), true, "#FE8739");
            int status = check_fdd_identify.getStatus();
            switch (status) {
                case 1:
                    fddCheckView.setContentColor("#45C621");
                    break;
                case 2:
                    fddCheckView.setContentColor("#F4554E");
                    break;
                default:
                    fddCheckView.setContentColor("#FE8739");
                    break;
            }
        } else {
            fddCheckView.setVisibility(View.GONE);
        }

        ///////////经营主体//////////////
        FddIdentifyCheck business_main_object = info.getBusiness_main_object();
        if(business_main_object != null && business_main_object.getIs_show() == 1){
            business_signView.setVisibility(View.VISIBLE);
            // Defaults come first, and status 1 changes text and colour together. A non-empty
            // status_text from the server replaces the text but not the colour, so status 0 with
            // status_text "X" shows "X" in the default colour.
            String status_text = "待完成";
            String color = "#FE8739";
            if (business_main_object.getStatus() == 1) {
                status_text = "已完成";
                color = "#45C621";
            }
            if(!TextUtils.isEmpty(business_main_object.getStatus_text())){
                status_text = business_main_object.getStatus_text();
            }
            business_signView.setData("经营主体登记", status_text,true, color);
        }else{
            business_signView.setVisibility(View.GONE);
        }

        ///////////临时供货申请/////////////////
        FddIdentifyCheck temporarySupplyApply = info.getTemporarySupplyApply();
        if (temporarySupplyApply != null && temporarySupplyApply.getIs_show() == 1) {
            temporarySupply_applyView.setVisibility(View.VISIBLE);
            // Same colour scheme as the fdd row, but the content text comes from status_text.
            temporarySupply_applyView.setData("临时供货申请", temporarySupplyApply.getStatus_text(), true, "#FE8739");
            int status = temporarySupplyApply.getStatus();
            switch (status) {
                case 1:
                    temporarySupply_applyView.setContentColor("#45C621");
                    break;
                case 2:
                    temporarySupply_applyView.setContentColor("#F4554E");
                    break;
                default:
                    temporarySupply_applyView.setContentColor("#FE8739");
                    break;
            }
        } else {
            temporarySupply_applyView.setVisibility(View.GONE);
        }

        ///////////自动提货/////////////////
        LeShuiBean automaticDeliverySet = info.getAutomaticDeliverySet();
        if (automaticDeliverySet != null) {
            if (automaticDeliverySet.getIs_show() == 1) {
                pickupTakeView.setVisibility(View.VISIBLE);
                // The pickup and service-provider rows show no status text; their click handlers
                // decide where to go.
                pickupTakeView.setData("自动提货设置", "", true, "");
            } else {
                pickupTakeView.setVisibility(View.GONE);
            }
        }

        ///////////服务商/////////////////
        FddIdentifyCheck take_evaluation = info.getTake_evaluation();
        if(take_evaluation != null){
            if (take_evaluation.getIs_show() == 1) {
                shipping_processView.setVisibility(View.VISIBLE);
                shipping_processView.setData("服务商出货考评", "", true, "");
            } else {
                shipping_processView.setVisibility(View.GONE);
            }
        }


        ///////////我的KA/////////////////
        if ((info.getMy_ka() != null) && !TextUtils.isEmpty(info.getMy_ka().name)) {
            myKaView.setVisibility(View.VISIBLE);
            myKaView.setData("我的KA", info.getMy_ka().name, true, "");
        } else {
            myKaView.setVisibility(View.GONE);
        }

        ////////////优惠券设置/////////////////
        if((info.getGoods_coupon() != null) && info.getGoods_coupon().getIs_show() == 1){
            couponSetView.setVisibility(View.VISIBLE);
            String couponStatusTextColor = "#45C621";
            // Only open_status 1 keeps the first colour. setCouponStatusText applies the same rule
            // when a CommissionEvent later updates this row.
            if (info.getGoods_coupon().getOpen_status() != 1) {
                couponStatusTextColor = "#F44646";
            }
            couponSetView.setData("优惠券设置", info.getGoods_coupon().getStatus_text(), true, couponStatusTextColor);
        }else{
            couponSetView.setVisibility(View.GONE);
        }

        ////////////瘦吧/////////////
        if (!TextUtils.isEmpty(info.getBind_shouba_id()) && !"0".equals(info.getBind_shouba_id())) {
            right_shoubaImg.setVisibility(View.VISIBLE);
            tv_setting_shouba.setText("获取瘦吧账户昵称");
            tv_setting_shouba.setTextColor(Color.parseColor("#1E223B"));
            ShoubaAccountUserDialogUtil.getInstance().showDialog(this, info.getBind_shouba_id(), tv_setting_shouba);
        } else {
            tv_setting_shouba.setText("暂未绑定瘦吧账号");
            tv_setting_shouba.setTextColor(Color.parseColor("#BFC1D0"));
            right_shoubaImg.setVisibility(View.GONE);
        }

        // User type 2 hides the registration row and shows the real-name row when is_show is 1;
        // every other type shows the registration row.
        if (info.getUser_type() == 2) {//零售用户
            lineSettingInfoRegistration.setVisibility(View.GONE);
            lineSettingTransactions.setVisibility(View.GONE);

            RetailIdentificationUserBean retail_identification = info.getRetail_identification();
            if (retail_identification != null && retail_identification.getIs_show() == 1) {
                line_setting_retail_realName.setVisibility(View.VISIBLE);
                tv_setting_retail_realName.setText(retail_identification.getShow_text());
                // Only status 1 gets the verified colour. changeRetailRealName later puts the row
                // in the same state when a matching CommissionEvent arrives.
                if (retail_identification.getStatus() == 1) {
                    tv_setting_retail_realName.setTextColor(Color.parseColor("#26CD4C"));
                } else {
                    tv_setting_retail_realName.setTextColor(getResources().getColor(R.color.zhi20_v2_color_7));
                }
            }

        } else {
            lineSettingInfoRegistration.setVisibility(View.VISIBLE);
            lineSettingTransactions.setVisibility(View.GONE);
        }
        // Finds the index of the last visible child, counting hidden children in between. With
        // children 0 to 6 and only 0, 2 and 5 visible, last_visible ends at 5: child 0 gets
        // shape_corners_bg_7 and child 5 gets shape_corners_bg_8. If no child after index 0 is
        // visible, child 0 alone gets shape_corners_bg_5, even when child 0 itself is hidden. The
        // card must have at least one child.
        int last_visible = 0;
        for (int i = 0; i < centerLinearLayout.getChildCount(); i++) {//可视最后一个
            if (centerLinearLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                last_visible = i;
            }
        }
        if (last_visible == 0) {//启动就一个全圆角
            centerLinearLayout.getChildAt(0).setBackgroundResource(R.drawable.shape_corners_bg_5);
        } else {
            centerLinearLayout.getChildAt(0).setBackgroundResource(R.drawable.shape_corners_bg_7);
            centerLinearLayout.getChildAt(last_visible).setBackgroundResource(R.drawable.shape_corners_bg_8);
        }
    }

    /**
     * Request code shared by requestBasicPermission and the two annotated callbacks, which
     * MPermission picks by this value.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 100;
    private String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
    };

    /**
     * Replies under RESULT_SETTING are sorted by result code. Personal data, phone and the two
     * email screens each patch info, and only the email replies also update a label. A reply under
     * REQUEST_REFEREE carries a scanned code; QRCodeJumpHelper.open returns the value passed to
     * checkQrCode, and the answer comes back through the observers set up in setData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires non-null data, so a reply without an intent changes nothing.
        if (requestCode == RESULT_SETTING && resultCode == PersonalInformationActivity.RESULT_PERSONAL && null != data) {
            info.setHeadimg(data.getStringExtra("headimg"));
            info.setUsername(data.getStringExtra("username"));
            info.setSex(data.getIntExtra("sex", -1));
            info.setBirthday(data.getStringExtra("birthday"));
        }
        if (requestCode == RESULT_SETTING && resultCode == SecuritySettingsActivity.RESULT_SECURITY && null != data) {
            info.setPhone(data.getStringExtra("phone"));
        }
        if (requestCode == RESULT_SETTING && resultCode == BindEmailActivity.BINDA_OK && null != data) {
            info.setEmail(data.getStringExtra("email"));
            tvSettingEmail.setText(info.getEmail());
        }
        if (requestCode == RESULT_SETTING && resultCode == ModifyBindEmailActivity.resultCode && null != data) {
            info.setEmail(data.getStringExtra("email"));
            tvSettingEmail.setText(info.getEmail());
        }

        if (requestCode == REQUEST_REFEREE && resultCode == RegisterActivity.CODE_SCAN_GALLERY && null != data) {
            String invitationCode = data.getStringExtra("invitationCode");
            QRCodeJumpHelper qrCodeJumpHelper = new QRCodeJumpHelper();
            invitationCode = qrCodeJumpHelper.open(this, invitationCode, 1);
            codeModel.checkQrCode(invitationCode);
        }
    }

    /**
     * Unchecking asks for confirmation: dialog type 0 sends allowLossTrading(1), and any other
     * type checks the switch again. Checking it again calls this method with true, which sends
     * nothing as long as profit_rate is not 1. Checking the switch sends allowLossTrading(0) only
     * when the server state is 1.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
        if (!isChecked) {
            LossTradingDialog lossTrading = new LossTradingDialog();
            lossTrading.show(getSupportFragmentManager(), LossTradingDialog.class.getSimpleName());
            lossTrading.setIsAllowTrading(new LossTradingDialog.IsAllowTrading() {
                @Override
                public void isAllowTrading(int type) {
                    if (type == 0) {
                        allowLossTrading(1);
                    } else {
                        switchTransactions.setChecked(true);
                    }
                }
            });
        } else {
            // This branch also runs when infoConfig checks the switch; with profit_rate -1 or 0
            // nothing happens. The toast appears at once, before the server answers.
            if (profit_rate == 1) {
                allowLossTrading(0);
                Util.showTextBToast2(this, getString(R.string.allow_loss_open));
            }
        }
    }

    /**
     * Sends the new flag. On success profit_rate becomes 1 for allow 1 and 0 for any other value.
     * On failure only an error is shown, and the switch keeps whatever position it already has.
     */
    @SuppressLint("CheckResult")
    private void allowLossTrading(final int allow) {
        showLoading();
        RetrofitManager.build(this).allowLossTrading(allow).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BasisAccountBean>() {
            @Override
            public void accept(BasisAccountBean response) throws Exception {
                hideLoading();
                if (response.isStatus()) {
                    profit_rate = allow == 1 ? 1 : 0;
                } else {
                    showError(response.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SettingsActivity.this));
            }
        });
    }

    /**
     * One handler for every row. Branches that need the profile return early while info is still
     * null, and intent is declared once but set only by some branches.
     */
    @OnClick({R.id.rlt_back, R.id.line_setting_personal, R.id.line_user_agreement, R.id.line_setting_security, R.id.line_setting_profile, R.id.line_setting_referee,
            R.id.line_setting_info_registration, R.id.line_setting_info_individual, R.id.line_setting_info_commission, R.id.line_setting_shoubaAccount,
            R.id.line_setting_email, R.id.line_setting_weixin, R.id.line_setting_about, R.id.btn_setting_exit_account, R.id.line_setting_retail_realName,
            R.id.line_setting_contract, R.id.iv_setting_kui_tip, R.id.line_user_change, R.id.line_setting_tax_registration, R.id.line_fdd_check,
            R.id.line_pick_up_take, R.id.line_shipping_process, R.id.my_kaView, R.id.line_coupon_set, R.id.line_privacy_listView, R.id.line_privacy_policy,
            R.id.line_business_sign,R.id.line_temporarySupply_apply})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.line_user_change://零售身份变更
                SelectRetailIdentityActivity.launch(activity);
                break;
            case R.id.my_kaView:
                // MyKAMessageActivity receives the KA object itself from the profile.
                if(info == null) return;
                LevelUserDanMu.KAUserBean my_ka = info.getMy_ka();
                if(my_ka != null){
                    MyKAMessageActivity.launch(activity, my_ka);
                }
                break;
            case R.id.line_coupon_set://优惠券设置
                CouponSettingActivity.launch(activity);
                break;
            case R.id.line_privacy_listView:
                PersonalInformationCollectionListActivity.launch(activity);
                break;
            case R.id.line_privacy_policy:
                PrivacyInformationActivity.launch(activity);
                break;
            case R.id.line_setting_tax_registration:
                // The web page address is the tax_register skip_url from the profile, titled for
                // tax registration.
                if (info == null) return;
                LeShuiBean tax_register = info.getTax_register();
                if (tax_register != null) {
                    TBSWebViewActivity.open(activity, tax_register.getSkip_url(), "税务登记", true);
                }
                break;
            case R.id.line_fdd_check://合同签署实名认证
                if (info == null) return;
                // When the leshui row is shown and its sign_status is not 3, a tips dialog
                // replaces the check; its text comes from check_fdd_identify. Otherwise
                // FaDadaContractCheckDialogUtil runs the check for the user's phone, and the agree
                // callback closes this screen.
                if (info.getLeshui() != null && info.getLeshui().getIs_show() == 1 && info.getLeshui().getSign_status() != 3) {//乐税未签约，提示
                    String tips = info.getCheck_fdd_identify().getLeshui_not_sign_msg();
                    showLeishuiTipsDialog(tips);
                } else {
                    FaDadaContractCheckDialogUtil.getInstance().check(this, info.getPhone(), new BtnClickListener() {
                        @Override
                        public void agree() {
                            finish();
                        }

                        @Override
                        public void refuse() {
                        }
                    });
                }
                break;
            case R.id.line_pick_up_take://自动提货设置
                // The ViewModel and its observers are created on the first click only, so repeated
                // clicks do not stack observers that would each launch a screen per reply.
                if (pickupDetailModel == null) {
                    pickupDetailModel = ViewModelProviders.of(this).get(PickupAddressDetailModel.class);
                    pickupDetailModel.pickupDetailData.getSuccessLiveData().observe(this, body -> {
                        hideLoading();
                        PickupAddressDetailBean pickupDetail = body.getBody();
                        // A saved pickup address with non-empty text opens the detail screen;
                        // otherwise the address setup screen opens.
                        if (pickupDetail.getAddress() != null && !TextUtils.isEmpty(pickupDetail.getAddress().getAddress())) {
                            //有提货地址
                            PickupDetailActivity.launch(activity);
                        } else {
                            //无提货地址
                            PickupAddressActivity.launch(activity);
                        }
                    });
                    pickupDetailModel.errorLiveData.getErrorLiveData().observe(this, error -> {
                        hideLoading();
                        showError(error.getMsg());
                    });
                }

                // Runs on every click, and each of the observers above calls hideLoading when its
                // reply arrives.
                showLoading();
                pickupDetailModel.getPickupDetail();
                break;

            case R.id.line_shipping_process://出货考评-签约
                if(info  == null)return;
                FddIdentifyCheck take_evaluation = info.getTake_evaluation();
                // is_sign_take_evaluation 1 opens the performance screen; any other value opens
                // the signing flow with false.
                if (take_evaluation.getIs_sign_take_evaluation() == 1) {
                    ShippingProcessPerformanceActivity.launch(activity);
                } else {
                    ShippingProcessActivity.launch(activity, false);
                }
                break;
            case R.id.line_temporarySupply_apply://临时供货申请
                if (info == null) return;
                FddIdentifyCheck temporarySupplyApply = info.getTemporarySupplyApply();
                // Repeats setLevelBg's visibility rule, so the click is ignored unless the row is
                // meant to be shown.
                if (temporarySupplyApply == null || temporarySupplyApply.getIs_show() != 1) return;
                TemSerWebActivity.launch(activity);
                break;
            case R.id.line_business_sign://经营主体签约
                SelectionInformation_SignEntityActivity.launch(activity);
                break;
            case R.id.line_setting_personal://个人信息
                // The whole profile goes out as an extra. The edited headimg, username, sex and
                // birthday come back through onActivityResult under RESULT_SETTING.
                if (info != null) {
                    intent = new Intent(this, PersonalInformationActivity.class);
                    intent.putExtra("userMessage", info);
                    startActivityForResult(intent, RESULT_SETTING);
                }
                break;
            case R.id.line_setting_security://账号安全
                if (info != null) {
                    intent = new Intent(this, SecuritySettingsActivity.class);
                    intent.putExtra("phone", info.getPhone());
                    intent.putExtra("email", info.getEmail());
                    intent.putExtra("has_pw", info.getHas_login_password());
                    // The refund button extra is added only when the profile has one.
                    if (info.getRefund_button() != null)
                        intent.putExtra("refundButton", info.getRefund_button());
                    startActivityForResult(intent, RESULT_SETTING);
                }

                break;
            case R.id.line_setting_profile://公司简介
                CompanyIntroduceUtil.getInstance().getCompanyContent(this);
                break;
            // A referrer of 0 opens the bind dialog and leaves intent null, so the later
            // startActivity is skipped. Otherwise ReferrerActivity receives the referrer id, level
            // and user type.
            case R.id.line_setting_referee://推荐人
                if (info != null) {
                    final int referrer_id = info.getUpnum();
                    if (referrer_id == 0) {
                        NoBindUserDialogUtil.getInstance().showBindUserDialog(this);
                    } else {
                        intent = new Intent(this, ReferrerActivity.class);
                        intent.putExtra("referrer_id", referrer_id);
                        intent.putExtra("level_id", info.getLevel_id());
                        intent.putExtra("user_type", info.getUser_type());
                    }

                    if (null != intent)
                        startActivity(intent);
                }
                break;
            case R.id.line_setting_info_individual://个体信息
                if (info == null) return;
                LeShuiBean leshui = info.getLeshui();
                // Acts only when leshui is shown. If is_sign_temporary_supply is 1, agency 1 opens
                // the leshui web page at skip_url, and any other agency opens the contract list
                // and shows agency_tips. If it is not 1, the temporary-supply web screen opens.
                if (leshui != null && leshui.getIs_show() == 1) {
                    if (leshui.getIs_sign_temporary_supply() == 1) {//已经签约
                        if (leshui.getAgency() == 1) {
                            intent = new Intent(this, WebLeShuiActivity.class)
                                    .putExtra("url", leshui.getSkip_url());
                            startActivity(intent);
                        } else {
                            jumpContractActivity();
                            Util.showTextBToast2(this, leshui.getAgency_tips());
                        }
                    } else {//没有签约
                        TemSerWebActivity.launch(activity);
                    }
                }
                break;
            case R.id.line_setting_info_commission://佣金转赠
                SubCommissionSettingActivity.launch(this);
                break;
            case R.id.line_setting_info_registration://信息登记
                intent = new Intent(this, InformationCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.line_user_agreement:
                ViewAgreementActivity.launch(this, "2");
                break;
            case R.id.line_setting_email://邮箱
                // Only the exact empty string opens BindEmailActivity; any other value, null
                // included, opens BindAccountDialog.
                if (info != null) {
                    // 判断是否绑定邮箱
                    if ("".equals(info.getEmail())) {
                        intent = new Intent(this, BindEmailActivity.class);
                        startActivityForResult(intent, RESULT_SETTING);
                    } else {
                        BindAccountDialog bindAccountDialog = BindAccountDialog.getInstance(getSupportFragmentManager(), info.getEmail(), 1);
                        // Registers this activity as the dialog's StartNewActivity, whose
                        // onStartNesActivity opens ModifyBindEmailActivity when given type 1.
                        bindAccountDialog.setStartNewActivity(this);
                    }
                }
                break;
            case R.id.line_setting_weixin://微信绑定
                // A bound account gets the unbind dialog; any other state, including not yet
                // loaded, starts a WeChat login.
                if (is_band_wechat == 1) {
                    UnBindWeiXinDialog bindWeiXin = new UnBindWeiXinDialog();
                    bindWeiXin.show(getSupportFragmentManager(), UnBindWeiXinDialog.class.getSimpleName());
                    bindWeiXin.setOnUnBindWeiXin(new UnBindWeiXinDialog.OnUnBindWeiXin() {
                        @Override
                        public void unBindWeiXin() {
                            // The unbind request uses the profile id, so confirming does nothing
                            // while info is missing.
                            if (info == null) return;
                            unBindWeiXinS(info.getId());
                        }
                    });
                } else {
                    weiXinLogin();
                }

                break;
            case R.id.line_setting_about://关于
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.line_setting_retail_realName://零售身份-实名认证
                if (info == null) return;
                final RetailIdentificationUserBean retailIdentificationUserBean = info.getRetail_identification();
                // Verified users (status 1) see their stored identity; anyone else opens identity
                // entry with the phone.
                if (retailIdentificationUserBean.getStatus() == 1) {
                    RetailTrueMessageActivity.launch(activity);
                } else {
                    RetailIdentityInformationActivity.launch(activity, info.getPhone());
                }
                break;
            case R.id.iv_setting_kui_tip:
                TipsNoticeDialog.getInstance(getSupportFragmentManager(), "", true, "如有疑问，请联系KA或客服", "", "我知道了");
                break;
            case R.id.line_setting_contract://我的合同
                if (info == null) return;
                // Retail users (type 2) whose real-name status is not 1 get the real-name dialog
                // instead of the contract list. A missing retail_identification lets them through.
                if (info.getUser_type() == 2) {//零售-实名认证
                    RetailIdentificationUserBean retail_identification = info.getRetail_identification();
                    if (retail_identification != null && retail_identification.getStatus() != 1) {
                        showRealNameDialog("", "", "");
                        return;
                    }
                }
                jumpContractActivity();
                break;
            case R.id.line_setting_shoubaAccount://瘦吧账户
                if (info == null) return;
                if (!TextUtils.isEmpty(info.getBind_shouba_id()) && !"0".equals(info.getBind_shouba_id())) {
                    ShoubaAccountUserDialogUtil.getInstance().showDialog(this, info.getBind_shouba_id(), tv_setting_shouba);
                }
                break;
            case R.id.btn_setting_exit_account://退出账号
                // The customer-service session is logged out first, then CommonRequestManager.exit
                // handles the account exit.
                UtilQYKF.logout();
                CommonRequestManager.exit(this);
                break;
        }
    }

    /**
     * 跳转contract列表页面
     */
    private void jumpContractActivity() {
        // When the cached MainDataSecurity has a set_contract entry, its URL opens in the web
        // view; otherwise the native MineContractActivity list opens. Unlike setLevelBg, this does
        // not look at set_contract's value.
        MainDataSecurity dataSecurityBean = (MainDataSecurity) SpUtils.getObject(this, "dataSecurity_data");
        if (dataSecurityBean != null && dataSecurityBean.set_contract != null && dataSecurityBean.set_contract != null) {
            TBSWebViewActivity.open(this, dataSecurityBean.set_contract.getUrl(), "我的合同", true);
        } else {
            startActivity(new Intent(this, MineContractActivity.class));
        }
    }

    /**
     * Asks for the camera through MPermission under code 100. The outcome comes back through
     * onRequestPermissionsResult to onBasicPermissionSuccess or onBasicPermissionFailed.
     */
    private void requestBasicPermission() {
        BaseMPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(this).setRequestCode(BASIC_PERMISSION_REQUEST_CODE).permissions(BASIC_PERMISSIONS).request();
    }

    /**
     * Opens RegisterActivity with type 4 under REQUEST_REFEREE, and onActivityResult runs its
     * reply through the invitation-code check.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    private void onBasicPermissionSuccess() {
        try {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, REQUEST_REFEREE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseMPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    /**
     * Denial and never-ask-again share this handler, which only shows a toast.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    private void onBasicPermissionFailed() {
        try {
            Util.showTextBToast(this, "权限获取失败", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseMPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    @Override
    protected void onDestroy() {
        // Unregisters behind the same check used at registration, so EventBus stops delivering
        // events to a destroyed screen.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Stops with a toast when no WeChat client is installed. Otherwise it sends a SendAuth request
     * with the snsapi_userinfo scope and a fixed state string, and returns at once; the outcome is
     * handled in bindWeiXin.
     */
    private void weiXinLogin() {
        if (!api.isWXAppInstalled()) {
            Util.showTextBToast2(this, "您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        api.sendReq(req);
    }

    /**
     * EventBus calls every subscriber method whose parameter type matches, so each CommissionEvent
     * reaches this method, changeCommissionText and changeRetailRealName, and each acts only on
     * the fields it checks. Here a positive invitation_code becomes the new referrer id in both
     * info and the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindUserService(CommissionEvent commissionEvent) {
        if (commissionEvent != null) {
            int invitation_code = commissionEvent.invitation_code;
            if (invitation_code > 0) {
                info.setUpnum(invitation_code);
                tvSettingRefereeId.setText(Util.setInfoIdCharNumber(String.valueOf(commissionEvent.invitation_code)));
                tvSettingRefereeId.setTextColor(getResources().getColor(R.color.zhi20_v2_color_5));
            }
        }
    }

    /**
     * Type 1 events carry the auth result as JSON, which requestWeiXin sends to the server for
     * binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWeiXin(BindWeiXinEvent event) {
        if (event != null && event.type == 1) {
            requestWeiXin(event.jsonData);
        }
        if (event == null && event.type == 1) {
            Util.showTextBToast(this, getString(R.string.bind_weixin_shibai), false);
        }
    }

    /**
     * Updates the commission label when status is non-empty and the coupon row when couponSet is
     * true; one event can do both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCommissionText(CommissionEvent commissionEvent) {
        if (commissionEvent != null && !TextUtils.isEmpty(commissionEvent.status)) {
            setCommissionStatusText(commissionEvent.status);
        }
        if (commissionEvent != null && commissionEvent.couponSet) {
            setCouponStatusText(commissionEvent.coupon_openStatus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRetailRealName(CommissionEvent commissionEvent) {
        // Marks the cached retail identification as verified as well as the label, so a later
        // click on the real-name row opens RetailTrueMessageActivity.
        if (commissionEvent != null && commissionEvent.updateRealName) {
            info.getRetail_identification().setStatus(1);
            info.getRetail_identification().setShow_text("已认证");
            tv_setting_retail_realName.setText("已认证");
            tv_setting_retail_realName.setTextColor(Color.parseColor("#26CD4C"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands results to MPermission, which dispatches to the annotated methods by request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Parses the auth JSON into a map, where Gson stores numbers as Double. Top-level empty string
     * values become "_" before the map is sent, and nested values are left as they are. For
     * example {"nickname":"","sex":1} is sent as nickname "_" and sex 1.0.
     */
    @SuppressLint("CheckResult")
    private void requestWeiXin(String jsonData) {
        Gson gson = new Gson();
        Type jsonType = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        HashMap<String, Object> result = gson.fromJson(jsonData, jsonType);
        // 空字符串的值替换为 "_"
        for (Map.Entry<String, Object> entry : result.entrySet()) {
            if (entry.getValue() instanceof String && TextUtils.isEmpty((String) entry.getValue())) {
                entry.setValue("_");
            }
        }
        showLoading("绑定中...");
        RetrofitManager.build(this)
                .internalBindWeixin(result)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        if (basisAccountBean.isStatus()) {
                            if (basisAccountBean.isStatus()) {
                                Util.showTextBToast(SettingsActivity.this, "绑定成功", true);
                                is_band_wechat = 1;
                                // The shown nickname is read again from the original JSON, not
                                // from the sent map, so an empty nickname shows blank rather than
                                // "_". JSONObject.getString throws when the key is absent.
                                JSONObject jsonObject = new JSONObject(jsonData);
                                tvSettingWeixin.setText(jsonObject.getString("nickname"));
                            }
                        } else {
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SettingsActivity.this));
                    }
                });
    }

    /**
     * Only the exact string "1" reads as open; null, "0" or any other value reads as closed.
     */
    private void setCommissionStatusText(String status) {
        if ("1".equals(status)) {
            commissionText.setText("已开启");
            commissionText.setTextColor(Color.parseColor("#45C621"));
        } else {
            commissionText.setText("已关闭");
            commissionText.setTextColor(Color.parseColor("#F44646"));
        }
    }

    /**
     * open_status 1 shows the open text and colour; every other value shows the closed pair.
     */
    private void setCouponStatusText(int openStatus) {
        String couponStatusText = "已开启";
        String couponColor = "#45C621";
        if (openStatus != 1) {
            couponStatusText = "已关闭";
            couponColor = "#F44646";
        }
        couponSetView.setData("优惠券设置", couponStatusText, true, couponColor);
    }

    /**
     * Success resets is_band_wechat to 0, so the next WeChat row click starts a login instead of
     * the unbind dialog.
     */
    @SuppressLint("CheckResult")
    private void unBindWeiXinS(final int user_id) {
        showLoading();
        RetrofitManager.build(this).unBindWeiXin(user_id).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BasisAccountBean>() {
            @Override
            public void accept(BasisAccountBean response) throws Exception {
                hideLoading();
                if (response.isStatus()) {
                    is_band_wechat = 0;
                    tvSettingWeixin.setText(R.string.no_bind_text);
                } else {
                    showError(response.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SettingsActivity.this));
            }
        });
    }

    /**
     * Only type 1 is handled. It opens ModifyBindEmailActivity with the current email, and the
     * reply is read in onActivityResult under RESULT_SETTING.
     */
    @Override
    public void onStartNesActivity(int type) {
        Intent intent = null;
        if (type == 1) {
            intent = new Intent(SettingsActivity.this, ModifyBindEmailActivity.class);
            intent.putExtra("email", info.getEmail());
            startActivityForResult(intent, RESULT_SETTING);
        }
    }

    /**
     * Asks before binding when the code check returns status 2. Button 0 dismisses the dialog, and
     * button 1 parses parent_id and calls bindShangji, so parent_id must be decimal text. Outside
     * touches do not close it.
     */
    private void showAddressDialog(String msg, final String parent_id) {
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent("", msg, "取消", "继续绑定");
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 0) {
                    dialog.dismiss();
                } else if (type == 1) {
                    bindShangji(Integer.valueOf(parent_id));
                }
            }
        });
        dialog.showDialog(this, fragmentManager);
    }

    /**
     * An empty title falls back to a default, and the body text is fixed. Button 1 opens identity
     * entry with the user's phone.
     */
    private void showRealNameDialog(String title, String content, String tips) {
        if (TextUtils.isEmpty(title)) {
            title = "温馨提示";
        }

        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    RetailIdentityInformationActivity.launch(activity, info.getPhone());
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false, false, false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent(title, "合同签署需先进行实名认证，请先完成实名认证。", "", "立即认证");
        dialog.setBtnHidden(true);
        dialog.setHiddenClose(true);
        dialog.showDialog(this, getSupportFragmentManager());
    }

    /**
     * 乐税合同签约
     */
    private void showLeishuiTipsDialog(String msg) {
        // Renders msg as HTML content with a single acknowledge button. Its callback does nothing,
        // so closing is left to the dialog itself.
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
            }
        });
        dialog.setType(1);
        dialog.setContentHtml(true);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false, false, false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent("温馨提示", msg, "", "我知道了");
        dialog.setBtnHidden(true);
        dialog.setHiddenClose(true);
        dialog.showDialog(this, getSupportFragmentManager());
    }
}
