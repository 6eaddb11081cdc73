/*
 * Static helpers that send one server request through RetrofitManager or RetrofitManagerHeTong,
 * switch threads with RxUtil.rxSchedulerHelper, and then update stored preferences, show a toast
 * or error, post EventBus events or start the next screen. loadAllTips and getUserLoginStep read a
 * numeric login step from the server and route to the matching screen. Both then call isFinish,
 * which may close the calling screen after a delay, and on failure they call gotoLogin.
 * checkContract fetches a contract-check bean and hands it to checkContractShowDialog, which shows
 * at most one dialog picked by flag priority, or otherwise posts IsMustSignContractEvent carrying
 * the caller's type code. The order helpers share one pattern: show progress, request, hide
 * progress, then refresh listeners through events.
 */
package com.business.zhi20.v2.Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.AgentReviewStatusActivity;
import com.business.zhi20.v2.login.activity.BindWeiXinActivity;
import com.business.zhi20.v2.login.activity.GuidePagesActivity;
import com.business.zhi20.v2.login.activity.LoginActivity;
import com.business.zhi20.v2.login.activity.RegisterPasswordSettingActivity;
import com.business.zhi20.v2.login.activity.SelectIdentityActivity;
import com.business.zhi20.v2.login.activity.SplashDataSystemFlashesActivity;
import com.business.zhi20.v2.login.activity.SplashScreenActivity;
import com.business.zhi20.v2.login.activity.VerifyCodeLoginActivity;
import com.business.zhi20.v2.login.activity.WritingMaterialsActivity;
import com.business.zhi20.v2.login.activity.newVersion.MobileVerifyActivity;
import com.business.zhi20.v2.login.activity.newVersion.NewVersionLoginActivity;
import com.business.zhi20.v2.login.activity.newVersion.SMSVerificationCodeLoginActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.activity.AlterationIdentity;
import com.business.zhi20.v2.view.mine.activity.ConfirmAlterationTypeActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.WebLeShuiActivity;
import com.business.zhi20.v2.view.shipment.ShippingProcessActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.GsonTool;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.LoadingDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.eventbus.RefreshDataEventNew;
import com.example.commonlib.eventbus.UpdateStoreGoodsEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.RetrofitManagerHeTong;
import com.example.commonlib.httplib.bean.beanresponse.AllTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckContractBean;
import com.example.commonlib.httplib.bean.beanresponse.HomeDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.RefundInfos;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseInfo;
import com.example.commonlib.httplib.bean.beanresponse.UserLoginStepBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.BaseApplication;
import com.example.commonlib.widget.routermanager.RouterManager;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Every method is static and no instance is ever needed; the only mutable shared state is the
 * public isNeedCheckContract flag, read by checkContract.
 */
public class CommonRequestManager {

    /**
     * Type codes that callers pass as the type argument of checkContract. Only MY_CONTRACT changes
     * the dialog logic here. The others travel back unchanged inside IsMustSignContractEvent, so
     * each subscriber can tell which action the check was for.
     */
    public static final int CONFIRMBOOKINGGOODS_TYPE = 1;     //订货
    public static final int HOMEOAGE_SHARE_TYPE = 2;     //首页分享
    public static final int MATERIALGOODSORDER_TYPE = 3;     //物料
    public static final int PERSONALINFORMATION_TYPE = 4;     //个人信息
    public static final int POSTER_TYPE = 5;     //海报
    public static final int PROMOTIONSUIT_CONFIRMBOKING_TYPE = 6;     //促销套装
    public static final int SERVICECONTRACTLIST_TYPE = 7;     //合同
    public static final int STROEGOODSDETAIL_TYPE = 8;     //开店商品详情分享
    public static final int STORESHOPE_TYPE = 9;     //商城分享
    public static final int MINESHARE_TYPE = 10;     //我的分享
    public static final int STORESETTING_TYPE = 11;     //店铺设置
    public static final int SERVICE_MANAGER_TYPE = 12;     //服务商管理
    public static final int WALLET_WITH_DRAW_TYPE = 13;     //数字钱包提现
    /**
     * The values only need to be distinct from each other; 138 and 2024 sit outside the 1 to 18
     * run used by the rest.
     */
    public static final int WALLET_WITH_DRAW_TYPE_NEW = 138;     //数字钱包提现
    public static final int HOME_INFO_GET = 14;     //首页定制化弹窗
    public static final int HOME_INFO_GET_DIALOG = 15;     //首页定制化新弹窗
    public static final int MY_INVENTORY_TYPE = 16;     //我的库存
    public static final int MY_INVENTORY_TYPE2 = 17;     //我的库存
    public static final int MY_CONTRACT = 18;     //我的合同
    public static final int MAIN_PAGE_TYPE_SHARE = 2024;     //首页分享

    /**
     * When true, checkContract asks the server first. When false it skips the request and posts
     * IsMustSignContractEvent at once. Any caller can change it, and the change affects every
     * later check.
     */
    public static boolean isNeedCheckContract = true;




    /**
     * 退出登录
     *
     * @param context
     */
    @SuppressLint("CheckResult")
    public static void exit(BaseActivity context) {
        // Logs the user out on the server, then clears the locally stored user data. A failed
        // request or a false status leaves every stored value in place.
        RetrofitManager.build(App.INSTANCE)
                .logOut().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseInfo>() {
                    @Override
                    public void accept(ResponseInfo responseInfo) throws Exception {
                        // Local state is cleared only after the server confirms logout. With
                        // status false nothing changes and the server message is shown.
                        if (responseInfo.isStatus()) {
                            // Each key is removed from SpUtils storage, so later reads fall back
                            // to their defaults, not to the previous user's values.
                            BaseApplication.isKFSDK = false;
                            SpUtils.delete(App.INSTANCE, "levelId");
                            SpUtils.delete(App.INSTANCE, "Business_phone");
                            SpUtils.delete(App.INSTANCE, "parent_user_id");
                            SpUtils.delete(App.INSTANCE, "isuser");
                            SpUtils.delete(App.INSTANCE, "userHeadImg");
                            SpUtils.delete(App.INSTANCE, "username");
                            SpUtils.delete(App.INSTANCE, "userid");
                            SpUtils.delete(App.INSTANCE, "isEndSelect");
                            SpUtils.delete(App.INSTANCE, "user_type");
                            SpUtils.delete(App.INSTANCE, "user_sex");
                            SpUtils.delete(App.INSTANCE, "user_type");
                            SpUtils.delete(App.INSTANCE, "user_birthday");
                            SpUtils.delete(App.INSTANCE, "iscanchangeid");
                            SpUtils.delete(App.INSTANCE, "KEY_PHONE");
                            //清除商城token
                            SpUtils.delete(App.INSTANCE, "mall_shop_shouba_token");
                            //清除小程序token
                            SpUtils.delete(App.INSTANCE, "mall_shop_mini_program_token");
                            // This flag is set to true, not deleted, so the stored value after
                            // logout is explicitly true.
                            SpUtils.putBoolean(App.INSTANCE, "isfirstrefreshuserinf", true);
                            // The token is overwritten with an empty string through SPUtils, a
                            // different helper from the SpUtils calls above, rather than removed.
                            SPUtils.setParam("token", App.INSTANCE,
                                    "token", "");
                            //清空sso用户相关的数据
                            Zhi20SSO.getInstance().logout();
                            // The tracked activities are cleared first, and the SMS-code login
                            // screen is then started from the same context.
                            ActivityManager.getInstance().removeAllActivity();
                            SMSVerificationCodeLoginActivity.openActivity(context);
                        } else {
                            context.showError(responseInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // HttpFailResponse turns the throwable into display text. As with a false
                        // status, nothing stored is cleared.
                        context.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), context));
                    }
                });
    }


    /**
     * 加载用户信息及登录步骤
     *
     * @param context
     */
    @SuppressLint("CheckResult")
    public static void loadAllTips(BaseActivity context) {
        // Sent to allTips. It is empty unless a password-change status is pending.
        Map<String, String> params = new HashMap<>(); //请求参数

        //如果当前密码状态非零则传参数
        boolean needCheckPass = CheckPassWordUtil.getInstance().getPassWordStatus() != 0;
        // Status 0 adds nothing. Any other status is sent as its decimal text; for example, status
        // 2 sends need_change_login_password=2.
        if (needCheckPass) {
            params.put("need_change_login_password", "" + CheckPassWordUtil.getInstance().getPassWordStatus());
        }
        RetrofitManager.build(App.INSTANCE)
                .allTips(params).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AllTipsBean>() {
                    @Override
                    public void accept(AllTipsBean bean) throws Exception {
                        // Loading is hidden before the success check, so both the success path and
                        // the failure path end with the indicator gone.
                        context.hideLoading();
                        // All four parts must be present. A true status with a missing user or
                        // login_step is handled exactly like a false status: error shown,
                        // isFinish(false), gotoLogin.
                        if (bean.isStatus() && bean.getData() != null
                                && bean.getData().getUser() != null && bean.getData().getLogin_step() != null) {
                            //判断昨天评审结果
                            checkReviewYesterday();
                            AllTipsBean.DataBean data = bean.getData();
                            MyInfos.DataBean user = bean.getData().getUser();
                            // The user is cached in Zhi20SSO before the switch, because steps 0
                            // and 10 read level_id and user_type back from getAbsUserInfo when
                            // building UpgradeUpdataEvent.
                            Zhi20SSO.getInstance().getUserInfo().saveCache(user);
                            // The numeric id and phone are stored as text through string
                            // concatenation; a null phone is stored as the text "null".
                            SpUtils.putString(App.INSTANCE, "userid", user.getId() + "");
                            SpUtils.putString(App.INSTANCE, "KEY_PHONE", user.getPhone() + "");
                            // A null username is replaced by Util.setInfoIdCharNumber applied to
                            // the id text, so the username key is always written.
                            SpUtils.putString(App.INSTANCE, "username", user.getUsername() == null ?
                                    Util.setInfoIdCharNumber(user.getId() + "") + "" : user.getUsername() + "");
                            SpUtils.putString(App.INSTANCE, "userHeadImg", user.getHeadimg() + "");
                            SpUtils.putInt(App.INSTANCE, "isprivacypolocy", user.getIs_read_agreement());
                            SpUtils.putInt(App.INSTANCE, "levelId", user.getLevel_id());

                            // The upnum count becomes a boolean: 0 stores false, and any other
                            // value, for example 3, stores true.
                            if (user.getUpnum() == 0) {
                                SpUtils.putBoolean(App.INSTANCE, "parent_user_id", false);
                            } else {
                                SpUtils.putBoolean(App.INSTANCE, "parent_user_id", true);
                            }
                            SpUtils.putInt(App.INSTANCE, "user_type", user.getUser_type());
                            SpUtils.putInt(App.INSTANCE, "user_sex", user.getSex());
                            SpUtils.putString(App.INSTANCE, "user_birthday", user.getBirthday());
                            SpUtils.putString(App.INSTANCE, "certificate_txt_data", data.getCertificate_txt());

                            // The step number chosen by the server decides which screen opens
                            // next.
                            UserLoginStepBean.DataBean loginStep = bean.getData().getLogin_step();
                            // Written as 1 before the switch. Only steps 0 and 10 overwrite it
                            // with 0, so every other step leaves it at 1.
                            SpUtils.putInt(App.INSTANCE, "iscanchangeid", 1);
                            // Steps not listed, such as 4 or 5, start no screen but still reach
                            // isFinish(context, true), which may close the current screen.
                            switch (loginStep.getStep()) {
                                case 9:
                                    // Step 9 opens the shipping flow and passes true as its second
                                    // argument.
                                    ShippingProcessActivity.launch(context, true);
                                    break;
                                case 0:
                                case 10:
                                    SpUtils.putInt(App.INSTANCE, "iscanchangeid", 0);
                                    //判断user_type如果 user_type等于2直接跳转首页
                                    if (user.getUser_type() == 2) {
                                        // For user_type 2 the upgrade event goes out and
                                        // MainActivity opens with the whole data bean as an extra.
                                        // Every other user type goes to
                                        // SplashDataSystemFlashesActivity with the same bean.
                                        EventBus.getDefault().post(new UpgradeUpdataEvent(Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id(),
                                                Zhi20SSO.getInstance().getAbsUserInfo().getUser_type()));
                                        Intent intent = new Intent(context, MainActivity.class)
                                                .putExtra("allTipsBeanData", data);
                                        context.startActivity(intent);
                                        // This break leaves the switch, so the splash-data screen
                                        // below opens only when user_type is not 2.
                                        break;
                                    }
                                    //跳转开机页数据
                                    SplashDataSystemFlashesActivity.openActivity(context, data);
                                    // Step 0 and step 10 share this case. Both reset iscanchangeid
                                    // to 0 before routing.
                                    break;
                                case 1://设置密码
                                    RegisterPasswordSettingActivity.openActivity(context);
                                    break;
                                case 2://完善信息
                                    Intent writingMaterialsIntent =
                                            new Intent(context, WritingMaterialsActivity.class)
                                                    .putExtra("register", true).putExtra("type", 0);
                                    context.startActivity(writingMaterialsIntent);
                                    break;
                                case 3://选择身份
                                    Intent selectIdentityIntent =
                                            new Intent(context, SelectIdentityActivity.class);
                                    context.startActivity(selectIdentityIntent);
                                    break;
                                case 6://身份变更
                                    Intent alterationIdentityIntent =
                                            new Intent(context, AlterationIdentity.class);
                                    context.startActivity(alterationIdentityIntent);
                                    break;
                                case 7://信息采集
                                    Intent informationCollectionIntent =
                                            new Intent(context, InformationCollectionActivity.class)
                                                    .putExtra("isStepInto", true);

                                    context.startActivity(informationCollectionIntent);
                                    break;
                                case 8://评审
                                    Intent agentReviewIntent =
                                            new Intent(context, AgentReviewStatusActivity.class);

                                    context.startActivity(agentReviewIntent);
                                    break;
                                default:
                                    break;
                            }
                            // Called after navigation has started. isFinish delays any finish by
                            // 1500 ms, so the new screen can open first.
                            isFinish(context, true);
                        } else {
                            // Reached on a false status or a missing part. The caller gets the
                            // server error, and gotoLogin may then open the SMS login screen.
                            context.showError(bean.getError_msg());
                            isFinish(context, false);
                            gotoLogin(context);
                        }
                        // Runs after every response, success or failure. Together with the call in
                        // the error handler, clearPass runs on each outcome of this request.
                        CheckPassWordUtil.getInstance().clearPass();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Mirrors the response path, so a network failure also triggers clearPass,
                        // shows the error, hides loading and falls back to login.
                        CheckPassWordUtil.getInstance().clearPass();
                        context.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), context));
                        context.hideLoading();
                        isFinish(context, false);
                        gotoLogin(context);
                    }
                });
    }


    /**
     * 合同问题type ，是否必须去签合同
     *
     * @param context
     * @param type
     */
    @SuppressLint("CheckResult")
    public static void checkContract(Context context, BaseView callBack, int type, boolean isMustSignContract, String contractId) {
        // A null context makes wr.get() return null, so the method returns without a request and
        // without posting an event.
        WeakReference<Context> wr = new WeakReference<>(context);
        if (wr.get() == null) {
            return;
        }
        // Held as a strong reference from here on and captured by both consumers. The handlers
        // cast it to BaseActivity, so callers must pass a BaseActivity context.
        Context activityContext = wr.get();
        //需要检查合同时请求接口
        if (isNeedCheckContract) {
            // Only contractId is sent to the server. type and isMustSignContract stay local and
            // are passed on to checkContractShowDialog.
            RetrofitManagerHeTong.build(App.INSTANCE).getCheckNewContract(contractId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<CheckContractBean>() {
                        @Override
                        public void accept(CheckContractBean checkContractBean) throws Exception {
                            ((BaseActivity) activityContext).hideLoading();
                            // Only a true status reaches the dialog logic. With a false status,
                            // callBack shows the server message and no IsMustSignContractEvent is
                            // posted.
                            if (checkContractBean.isStatus()) {
                                // The bean's list data decides which dialog, if any, appears, or
                                // whether the event is posted instead.
                                checkContractShowDialog(activityContext, callBack, type, isMustSignContract, checkContractBean.getData());
                            } else {
                                callBack.showError(checkContractBean.getError_msg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ((BaseActivity) activityContext).hideLoading();
                            // Network errors are reported through callBack, not the activity. The
                            // pending action is dropped because no event is posted.
                            callBack.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), callBack));
                        }
                    });
        } else {
            //不检查合同，直接跳指定页面
            EventBus.getDefault().post(new IsMustSignContractEvent(type));
        }
    }


    /**
     * Shows a single-button dialog with the bean's tips text. Pressing the button opens either a
     * web page or the contract list, depending on is_leshui.
     */
    private static void showLeShuiDialog(Context activityContext, final CheckContractBean.ListBean bean) {
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int commonAlertType) {
                // Only callback type 1 acts; it dismisses first and then starts the screen. Any
                // other type is ignored.
                if (commonAlertType == 1) {
                    dialog.dismiss();
                    Intent intent;
                    // When is_leshui is true, skip_url is loaded in WebLeShuiActivity. Otherwise
                    // MineContractActivity opens with the is_close and is_new_leshui_limit flags
                    // as extras.
                    if (bean.is_leshui) {
                        intent = new Intent(activityContext, WebLeShuiActivity.class)
                                .putExtra("url", bean.skip_url);
                    } else {
                        intent = new Intent(activityContext, MineContractActivity.class)
                                .putExtra("is_close", bean.is_close)
                                .putExtra("is_new_leshui_limit", bean.is_new_leshui_limit);
                    }
                    activityContext.startActivity(intent);
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false, false, false);
        // The width is 320 converted by Util.sp2pxs. The height -2 is the value of
        // ViewGroup.LayoutParams.WRAP_CONTENT, written as a literal here.
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320),
                -2, Gravity.CENTER);
        // Title and left text are empty. The right label depends on is_leshui.
        dialog.setViewContent("",
                bean.getTips(),
                "",
                bean.is_leshui ?  "一键注册" : "马上签署");
        dialog.setBtnHidden(true);
        // Unlike checkContractShowDialog, this uses the context's own fragment manager. A context
        // that is not an AppCompatActivity shows nothing, with no error.
        if (activityContext instanceof AppCompatActivity) {
            dialog.showDialog(activityContext, ((AppCompatActivity) activityContext).getSupportFragmentManager());
        }
    }

    /**
     * 权益判断弹窗
     *
     * @param bean
     */
    public static void checkContractShowDialog(Context activityContext, BaseView callBack, int type, boolean isMustSignContract, final CheckContractBean.ListBean bean) {
        // The checks run in strict priority, and the first match ends the method: is_refund, then
        // MY_CONTRACT, then is_new_leshui_limit, then is_index_record, is_require, is_take_first,
        // is_record, is_frozen. Example: is_refund 0, type 1, no leshui limit, is_index_record 0
        // and is_require 1 give the signing dialog, and no event is posted.
        if (bean.is_refund == 1) {
            // With is_refund 1 and an empty message, no dialog is shown, yet the method still
            // returns at the end of this block, so no event is posted either.
            if (!TextUtils.isEmpty(bean.is_refund_msg)) {//退费弹窗
                CommonAlertDialog dialog = new CommonAlertDialog();
                // The callback ignores every button type, so this dialog only informs the user and
                // triggers no navigation.
                dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int commonAlertType) {
                    }
                });
                dialog.setType(1);
                dialog.setViewStyle(false, true, false);
                dialog.setOutOnclick(false, false, false);
                dialog.setBtnHidden(true);
                dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320),
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                dialog.setViewContent("", bean.is_refund_msg, "", "我知道了");
                // The fragment manager comes from callBack, not activityContext: a BaseFragment
                // uses its child manager and a BaseActivity uses its support manager. Any other
                // callBack shows nothing.
                if (callBack instanceof BaseFragment) {
                    dialog.showDialog(activityContext, ((Fragment) callBack).getChildFragmentManager());
                } else if (callBack instanceof BaseActivity) {
                    dialog.showDialog(activityContext, ((FragmentActivity) callBack).getSupportFragmentManager());
                } else {
                    return;
                }
            }
            // Every refund case stops here, whether or not a dialog was shown.
            return;
        }
        //只针对我的合同
        if (MY_CONTRACT == type) {
            // For the MY_CONTRACT type, a dialog appears only when both leshui flags are true. In
            // every other case the method returns silently, so this type never gets the later
            // dialogs or the event.
            if (bean.is_new_leshui_limit && bean.is_leshui){
                showLeShuiDialog(activityContext, bean);
            }
            // This return sits outside the inner if, so with type MY_CONTRACT the method always
            // ends here.
            return;
        }
        //乐税首页
        if (bean.is_new_leshui_limit){
            // For every other type, the limit flag alone is enough to show the leshui dialog,
            // whatever is_leshui holds.
            showLeShuiDialog(activityContext, bean);
            return;
        }
        // The first of five mutually exclusive flag branches. Only the final else posts
        // IsMustSignContractEvent, so a matching flag takes the place of the caller's action.
        if (bean.getIs_index_record() == 1) {
            /**
             * 1》跳转服务商登记
             */
            CommonAlertDialog dialog = new CommonAlertDialog();
            // Button type 1 routes to the service-provider registration path; other types only
            // close the dialog.
            dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int commonAlertType) {
                               if (commonAlertType == 1) {
                                   //跳转服务商登记
                                   RouterManager.routerJump("/ck/ServiceProviderConActivity");
                               }
                }
            });
            dialog.setType(1);
            dialog.setViewStyle(false, true, false);
            dialog.setOutOnclick(false, false, false);
            dialog.setBtnHidden(true);
            dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // The bean message is used when it is non-empty; otherwise a fixed resource string is
            // shown. A null message also takes the fallback, because TextUtils.isEmpty treats null
            // as empty.
            dialog.setViewContent("",
                    (!TextUtils.isEmpty(bean.getIs_index_record_msg()) && bean.getIs_index_record_msg() != null) ? bean.getIs_index_record_msg() : App.INSTANCE.getString(R.string.zhi20_v2_name_619),
                    ""
                    ,
                    App.INSTANCE.getString(R.string.zhi20_v2_name_xj_5));
            // If callBack is neither a BaseFragment nor a BaseActivity, the branch returns without
            // a dialog or event.
            if (callBack instanceof BaseFragment) {
                dialog.showDialog(activityContext, ((Fragment) callBack).getChildFragmentManager());
            } else if (callBack instanceof BaseActivity) {
                dialog.showDialog(activityContext, ((FragmentActivity) callBack).getSupportFragmentManager());
            } else {
                return;
            }

        } else if (bean.getIs_require() == 1) {
            ((BaseActivity) activityContext).hideLoading();
            /**
             * 2》跳转合同签署列表
             */
            CommonAlertDialog dialog = new CommonAlertDialog();
            // This dialog gets left and right labels and never calls setBtnHidden, unlike the
            // registration dialogs.
            dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int commonAlertType) {
                               // Button type 1 reads the cached dataSecurity_data object and then
                               // routes to the contract list path.
                               if (commonAlertType == 1) {
                                   // SpUtils.getObject may return null, and the null check keeps
                                   // the cast result from being dereferenced in that case.
                                   MainDataSecurity dataSecurity = (MainDataSecurity) SpUtils.getObject(activityContext, "dataSecurity_data");
                                   if (dataSecurity != null) {
                                       HomeDataSecurity dataSecurityForTrue = dataSecurity.set_contract;
                                   }
                                   //跳转我的合同列表
                                   RouterManager.routerJump("/ck/my_contract_list");
                               }
                }
            });
            dialog.setType(1);
            dialog.setViewStyle(false, true, false);
            dialog.setOutOnclick(false, false, false);
            dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            dialog.setViewContent("",
                    (!TextUtils.isEmpty(bean.getTips()) && bean.getTips() != null) ? bean.getTips() : App.INSTANCE.getString(R.string.zhi20_v2_name_609),
                    App.INSTANCE.getString(R.string.zhi20_v2_name_595),
                    App.INSTANCE.getString(R.string.zhi20_v2_name_608));
            // Here a failed lookup of the fragment manager also shows a toast, whereas the
            // registration and frozen branches return silently.
            if (callBack instanceof BaseFragment) {
                dialog.showDialog(activityContext, ((Fragment) callBack).getChildFragmentManager());
            } else if (callBack instanceof BaseActivity) {
                dialog.showDialog(activityContext, ((FragmentActivity) callBack).getSupportFragmentManager());
            } else {
                Util.showTextBToast2(App.INSTANCE, "签署合同窗口未弹出!");
                return;
            }

        } else if (bean.getIs_take_first() == 1) {
            // When signing is not required, this flag only lets the action continue through the
            // event. The pickup dialog appears only when isMustSignContract is true.
            if (!(isMustSignContract)) {
                EventBus.getDefault().post(new IsMustSignContractEvent(type));
                return;
            }
            /**
             * 3》提货体验
             */
            CommonAlertDialog dialog = new CommonAlertDialog();
            // Button type 1 routes to the pickup screen path.
            dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int commonAlertType) {
                                 if (commonAlertType == 1) {
                                     //跳转我的提货
                                     RouterManager.routerJump("/ck/MyPickpUpGoodsActivity");
                                 }
                }
            });
            dialog.setType(1);
            dialog.setViewStyle(false, true, false);
            dialog.setOutOnclick(false, false, false);
            dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // The bean's take_first message is used when it is non-empty; otherwise a resource
            // string is used, with a cancel label on the left.
            dialog.setViewContent("",
                    (!TextUtils.isEmpty(bean.getTake_first_msg()) && bean.getTake_first_msg() != null) ? bean.getTake_first_msg() : App.INSTANCE.getString(R.string.zhi20_v2_name_612),
                    App.INSTANCE.getString(R.string.cancel),
                    App.INSTANCE.getString(R.string.zhi20_v2_name_165));

            // Same fragment-manager rule as the other branches; the failure case is reported with
            // a toast.
            if (callBack instanceof BaseFragment) {
                dialog.showDialog(activityContext, ((Fragment) callBack).getChildFragmentManager());
            } else if (callBack instanceof BaseActivity) {
                dialog.showDialog(activityContext, ((FragmentActivity) callBack).getSupportFragmentManager());
            } else {
                Util.showTextBToast2(App.INSTANCE, "提货体验窗口未弹出!");
                return;
            }

        } else if (bean.getIs_record() == 1) {
            CommonAlertDialog dialog = new CommonAlertDialog();
            dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int commonAlertType) {
                                 if (commonAlertType == 1) {
                                     //跳转服务商登记
                                     RouterManager.routerJump("/ck/ServiceProviderConActivity");
                                 }
                }
            });
            dialog.setType(1);
            dialog.setViewStyle(false, true, false);
            dialog.setOutOnclick(false, false, false);
            dialog.setBtnHidden(true);
            dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            dialog.setViewContent("",
                    (!TextUtils.isEmpty(bean.getIs_record_msg()) && bean.getIs_record_msg() != null) ? bean.getIs_record_msg() : App.INSTANCE.getString(R.string.zhi20_v2_name_619),
                    ""
                    ,
                    App.INSTANCE.getString(R.string.zhi20_v2_name_xj_5));
            if (callBack instanceof BaseFragment) {
                dialog.showDialog(activityContext, ((Fragment) callBack).getChildFragmentManager());
            } else if (callBack instanceof BaseActivity) {
                dialog.showDialog(activityContext, ((FragmentActivity) callBack).getSupportFragmentManager());
            } else {
                return;
            }

        } else if (bean.getIs_frozen() == 1) {
            CommonAlertDialog dialog = new CommonAlertDialog();
            dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int commonAlertType) {
                                 if (commonAlertType == 1) {
                                     //跳转充值
                                     RouterManager.routerJump("/ck/RechargeStyleActivity");
                                 }
                }
            });
            dialog.setType(1);
            dialog.setViewStyle(false, true, false);
            dialog.setOutOnclick(false, false, false);
            // setBtnHidden(false) here, whereas the refund, is_index_record and is_record dialogs
            // pass true. This dialog also passes a left label.
            dialog.setBtnHidden(false);
            dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // The frozen message falls back to a resource string when it is empty or null.
            dialog.setViewContent("",
                    (!TextUtils.isEmpty(bean.getIs_frozen_msg()) && bean.getIs_frozen_msg() != null) ? bean.getIs_frozen_msg() : App.INSTANCE.getString(R.string.c_infos_xj_1),
                    App.INSTANCE.getString(R.string.zhi20_v2_name_121)
                    ,
                    App.INSTANCE.getString(R.string.c_infos_xj_2));
            if (callBack instanceof BaseFragment) {
                dialog.showDialog(activityContext, ((Fragment) callBack).getChildFragmentManager());
            } else if (callBack instanceof BaseActivity) {
                dialog.showDialog(activityContext, ((FragmentActivity) callBack).getSupportFragmentManager());
            } else {
                return;
            }

        } else {
            // None of the flags is set, so the caller's action, identified by type, continues
            // through its event subscriber.
            EventBus.getDefault().post(new IsMustSignContractEvent(type));
        }
    }

    /**
     * 判断昨天的审核状态
     */
    public static void checkReviewYesterday() {
        // Uses MyApplication.isIntance as the context, unlike the other calls, which use
        // App.INSTANCE. The result is only stored and never shown.
        RetrofitManager.build(MyApplication.isIntance).
                checkShowReviewYesterday().
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(
                        rsp -> {
                            // A false status or null data leaves the previously stored JSON
                            // unchanged.
                            if (rsp.status) {
                                Object data = rsp.data;
                                if (data != null) {
                                    // The data field is cast to RefundInfos.ButtonInfo. In an
                                    // RxJava 2 lambda subscriber, an exception thrown here goes to
                                    // the error consumer, which ignores it.
                                    RefundInfos.ButtonInfo info = (RefundInfos.ButtonInfo) data;
                                    // The info is serialized with the shared Gson instance and
                                    // written through SPUtils.setParam under the names
                                    // review_login_date and review_yesterday_json.
                                    SPUtils.setParam("review_login_date", MyApplication.isIntance,
                                            "review_yesterday_json", GsonTool.getGson().toJson(info));
                                }
                            }
                        }, throwable -> {

                        });
    }


    /**
     * 前往登录
     */
    private static void gotoLogin(BaseActivity context) {
        // The SMS login screen opens only from these screens or from itself. Any other screen,
        // LoginActivity for example, gets no navigation from this method.
        if (context instanceof AgentReviewStatusActivity || context instanceof BindWeiXinActivity || context instanceof MobileVerifyActivity || context instanceof GuidePagesActivity || context instanceof SplashScreenActivity || context instanceof VerifyCodeLoginActivity) {
            SMSVerificationCodeLoginActivity.openActivity(context);
        } else if (context instanceof SMSVerificationCodeLoginActivity) {
            SMSVerificationCodeLoginActivity.openActivity(context);
        }
    }

    /**
     * 判断是否结束当前页面
     *
     * @param context
     * @param sign
     */
    private static void isFinish(BaseActivity context, boolean sign) {
        // The success toast appears only for screens reached during login, and only when sign is
        // true. The delayed finish below runs for every screen.
        if (context instanceof LoginActivity || context instanceof NewVersionLoginActivity || context instanceof VerifyCodeLoginActivity || context instanceof BindWeiXinActivity || context instanceof MobileVerifyActivity
                || context instanceof SMSVerificationCodeLoginActivity) {//如果是登录进来的页面就提示成功
            if (sign) {
                Util.showTextBToast(App.INSTANCE, context.getResources().getString(R.string.zhi20_v2_name_79), true);
            }
        }
        // new Handler() binds to the Looper of the calling thread, so this must run on a thread
        // that has one. The 1500 ms delay lets the toast and the new screen appear before anything
        // closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // SplashScreenActivity is finished whatever sign holds, so a failed request still
                // closes the splash screen.
                if (context instanceof SplashScreenActivity) {
                    context.finish();
                }
                // On failure (sign false), no screen other than the splash screen is closed.
                if (sign) {
                    // Example: with sign true and isEndSelect false, a LoginActivity closes after
                    // 1.5 s. With isEndSelect true, only ConfirmAlterationTypeActivity or
                    // AgentReviewStatusActivity close, and the LoginActivity stays open.
                    if (SpUtils.getBoolean(App.INSTANCE, "isEndSelect", false)) {
                        if (context instanceof ConfirmAlterationTypeActivity || context instanceof AgentReviewStatusActivity) {
                            context.finish();
                        }
                    } else {
                        context.finish();
                    }
                }
            }
        }, 1500);
    }

    /**
     * 删除我的订单
     *
     * @param context
     */
    @SuppressLint("CheckResult")
    public static void deleteMyOrder(BaseActivity context, LoadingDialog dialog, String orderId) {
        // The caller's LoadingDialog is reused, with a resource message set before showing. Both
        // handlers hide it before reporting.
        dialog.setMessage(context.getResources().getString(R.string.zhi20_v2_name_99));
        dialog.show();
        RetrofitManager.build(App.INSTANCE)
                .deleteMyOrder(orderId).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        dialog.hide();
                        // On success the list is refreshed by event and the current screen is
                        // finished, not reloaded with getData_z as in the cancel helpers.
                        if (responseBoolBean.isStatus()) {
                            EventBus.getDefault().post(new RefreshDataEvent());
                            Util.showTextBToast(App.INSTANCE, context.getResources().getString(R.string.zhi20_v2_name_279), true);
                            context.finish();
                        } else {
                            context.showError(responseBoolBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.hide();

                        context.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), context));
                    }
                });
    }


    /**
     * 取消我的面谈申请
     *
     * @param context
     */
    @SuppressLint("CheckResult")
    public static void cancelMeetApply(BaseActivity context, LoadingDialog dialog, String applyId) {
        // Unlike the other order helpers, progress is shown with the activity's own showLoading,
        // not with the passed dialog.
        context.showLoading(context.getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(App.INSTANCE)
                .cancleMeetApply(applyId).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        context.hideLoading();
                        // On success, only a refresh event and a toast follow; the current screen
                        // is neither reloaded nor finished.
                        if (responseBoolBean.isStatus()) {
                            EventBus.getDefault().post(new RefreshDataEvent());
                            Util.showTextBToast(App.INSTANCE, context.getResources().getString(R.string.zhi20_v2_name_280), true);
                        } else {
                            context.showError(responseBoolBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        context.hideLoading();

                        context.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), context));
                    }
                });
    }

    /**
     * 取消我的订单
     *
     * @param context
     */
    @SuppressLint("CheckResult")
    public static void cancelMyOrder(BaseActivity context, LoadingDialog dialog, String orderId) {
        // Same flow as deleteMyOrder, except that success reloads the screen instead of closing
        // it.
        dialog.setMessage(context.getResources().getString(R.string.zhi20_v2_name_99));
        dialog.show();
        RetrofitManager.build(App.INSTANCE)
                .cancelMyOrder(orderId).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        dialog.hide();
                        if (responseBoolBean.isStatus()) {
                            // Two events go out: RefreshDataEvent built with 1, and
                            // UpdateStoreGoodsEvent(true), so both order lists and store goods
                            // listeners refresh.
                            EventBus.getDefault().post(new RefreshDataEvent(1));
                            EventBus.getDefault().post(new UpdateStoreGoodsEvent(true));
                            Util.showTextBToast(App.INSTANCE, context.getResources().getString(R.string.zhi20_v2_name_280), true);
                            // getData_z reloads the current screen's data after the cancel has
                            // succeeded.
                            context.getData_z();
                        } else {
                            context.showError(responseBoolBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.hide();
                        context.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), context));
                    }
                });
    }

    /**
     * 取消换货申请
     *
     * @param context
     */
    @SuppressLint("CheckResult")
    public static void cancelApplyReplaceOrder(BaseActivity context, LoadingDialog dialog, String orderId) {
        dialog.setMessage(context.getResources().getString(R.string.zhi20_v2_name_99));
        dialog.show();
        RetrofitManager.build(App.INSTANCE)
                .cancelApplyReplaceOrder(orderId).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        dialog.hide();
                        if (responseBoolBean.isStatus()) {
                            // This helper posts RefreshDataEventNew rather than RefreshDataEvent,
                            // so only subscribers of that event class refresh.
                            EventBus.getDefault().post(new RefreshDataEventNew(true));
                            Util.showTextBToast(App.INSTANCE,
                                    context.getResources().getString(R.string.zhi20_v2_name_280), true);
                            context.getData_z();
                        } else {
                            context.showError(responseBoolBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.hide();
                        context.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), context));
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param context
     */
    @SuppressLint("CheckResult")
    public static void receiveOrder(BaseActivity context, LoadingDialog dialog, String orderId) {
        dialog.setMessage(context.getResources().getString(R.string.zhi20_v2_name_99));
        dialog.show();
        RetrofitManager.build(App.INSTANCE)
                .confirmReceiveMyDeliverOrder(orderId).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        dialog.hide();
                        // Same flow as the cancel helpers: refresh event, toast with a resource
                        // string, then a reload through getData_z.
                        if (responseBoolBean.isStatus()) {
                            EventBus.getDefault().post(new RefreshDataEvent());
                            Util.showTextBToast(App.INSTANCE, context.getResources().getString(R.string.zhi20_v2_name_281), true);
                            context.getData_z();
                        } else {
                            context.showError(responseBoolBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.hide();

                        context.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), context));
                    }
                });
    }

    /**
     * 订单提醒
     *
     * @param rootView
     * @param orderId
     */
    @SuppressLint("CheckResult")
    public static void remindMyOrder(BaseActivity rootView, LoadingDialog dialog, String orderId) {
        // The parameter is a BaseActivity used both for resources and for reporting.
        dialog.setMessage(rootView.getResources().getString(R.string.zhi20_v2_name_99));
        dialog.show();
        RetrofitManager.build(App.INSTANCE)
                .orderRemind(orderId).compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    dialog.hide();
                    if (bean.isStatus()) {
                        // The toast shows the server's message. Concatenation with "" turns a null
                        // message into the text "null" rather than failing.
                        Util.showTextBToast(App.INSTANCE, bean.getData().getMsg() + "", true);
                        EventBus.getDefault().post(new RefreshDataEvent());
                        rootView.getData_z();
                    } else {
                        rootView.showError(bean.getError_msg());
                    }
                }, throwable -> {
                    dialog.hide();
                    rootView.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), rootView));
                });
    }

    /**
     * 获取用户登录步骤
     */
    @SuppressLint("CheckResult")
    public static void getUserLoginStep(BaseActivity context) {
        // A narrower version of loadAllTips: it fetches only the login step and stores no user
        // data.
        RetrofitManager.build(App.INSTANCE)
                .getUserLoginStep().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UserLoginStepBean>() {
                    @Override
                    public void accept(UserLoginStepBean typeBean) throws Exception {
                        // Loading is hidden before the status check, so every response path ends
                        // with the indicator gone.
                        context.hideLoading();
                        // Only the status and data are checked. Step 0 then reads level_id and
                        // user_type from the existing SSO cache, which this method does not
                        // refresh.
                        if (typeBean.isStatus() && typeBean.getData() != null) {
                            // Written as 1 first; only step 0 resets it to 0.
                            SpUtils.putInt(App.INSTANCE, "iscanchangeid", 1);
                            // No default case: steps such as 4, 5, 9 or 10 start no screen here
                            // but still reach isFinish(context, true).
                            switch (typeBean.getData().getStep()) {
                                case 1://设置密码
                                    context.startActivity(new Intent(context,
                                            RegisterPasswordSettingActivity.class));
                                    break;

                                case 2://完善信息
                                    context.startActivity(new Intent(context,
                                            WritingMaterialsActivity.class).
                                            putExtra("register", true).putExtra("type", 0));
                                    break;
                                
                                case 3://选择身份
                                    context.startActivity((new Intent(context,
                                            SelectIdentityActivity.class)));
                                    break;
                                
                                case 6://身份变更
                                    context.startActivity((new Intent(context,
                                            AlterationIdentity.class)));
                                    break;
                                
                                case 7://信息采集
                                    context.startActivity(new Intent(context,
                                            InformationCollectionActivity.class));
                                    break;
                                
                                case 8://评审
                                    context.startActivity(new Intent(context,
                                            AgentReviewStatusActivity.class));
                                    break;
                                
                                // Step 0 always opens MainActivity without the data extra,
                                // whatever the user_type; loadAllTips instead routes by user_type.
                                case 0:
                                    SpUtils.putInt(App.INSTANCE, "iscanchangeid", 0);
                                    EventBus.getDefault().post(new UpgradeUpdataEvent(Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id(),
                                            Zhi20SSO.getInstance().getAbsUserInfo().getUser_type()));
                                    // The upgrade event is posted before MainActivity starts,
                                    // using the cached SSO values.
                                    context.startActivity(new Intent(context, MainActivity.class));
                                    break;
                            }
                            // Same close rules as in loadAllTips; the finish happens 1500 ms after
                            // navigation starts.
                            isFinish(context, true);
                        } else {
                            // A false status or null data is treated like a network error: message
                            // shown, no screen closed except the splash screen, and gotoLogin may
                            // then open the SMS login screen.
                            context.showError(typeBean.getError_msg());
                            isFinish(context, false);
                            gotoLogin(context);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike loadAllTips, no password status is cleared here, because this
                        // request never sends one.
                        throwable.printStackTrace();
                        context.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), context));
                        context.hideLoading();
                        isFinish(context, false);
                        gotoLogin(context);
                    }
                });
    }

    /**
     * Fire-and-forget request that sends only promotId. Neither outcome touches the UI; failures
     * are only written to MLog.
     */
    @SuppressLint("CheckResult")
    public static void promoteClick(int contractId, int promotId) {
        RetrofitManager.build(App.INSTANCE).getPromoteClick(promotId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean bean) throws Exception {
                        // Only a false status is logged. A true status needs no further action.
                        if (!bean.isStatus()) {
                            MLog.e(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.e(throwable.toString());
                    }
                });
    }


}
