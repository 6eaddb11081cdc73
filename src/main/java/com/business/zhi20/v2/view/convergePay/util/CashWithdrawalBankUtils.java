/*
 * Asks the server whether the user may withdraw to a bank card, then either opens the withdrawal
 * screen or shows a dialog pointing to the missing step. One shared instance is reached through
 * getInstance. check is the only public entry, and it holds the activity through a WeakReference
 * while the request runs, so the callbacks do nothing once the activity is gone. Depending on the
 * response, check hands off to one of three private dialog builders, and each opens a follow-up
 * activity when the user accepts.
 */
package com.business.zhi20.v2.view.convergePay.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.view.convergePay.CashWithdrawalBankCardActivity;
import com.business.zhi20.v2.view.convergePay.payManage.BankAddListActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.activity.retailcontract.RetailIdentityInformationActivity;
import com.business.zhi20.v2.view.newMall.SelectionInformation_SignEntityActivity;
import com.business.zhi20.v2.view.newMall.signBusiness.BusinessSignCollectionActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.CheckWithdrawalBean;
import com.example.commonlib.httplib.bean.beanresponse.SubCommission;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * 提现到储蓄/信用卡 检查提现
 */
public class CashWithdrawalBankUtils {

    /**
     * Holder-class singleton: the instance is built when CashWithdrawalBankUtilsInstance is first
     * loaded, on the first getInstance call, and class initialisation makes this happen once.
     */
    public static CashWithdrawalBankUtils getInstance() {
        return CashWithdrawalBankUtilsInstance.INSTANCE;
    }

    private static class CashWithdrawalBankUtilsInstance {
        private static final CashWithdrawalBankUtils INSTANCE = new CashWithdrawalBankUtils();
    }

    //开始检查 提现信息
    @SuppressLint("CheckResult")
    public void check(BaseActivity activity) {
        WeakReference<BaseActivity> activityRef = new WeakReference<>(activity);
        // The loading indicator starts before the request. Both result paths hide it again, but
        // only while the activity is still reachable.
        activityRef.get().showLoading();
        RetrofitManager.build(MyApplication.isIntance).checkWithdrawal()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<CheckWithdrawalBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<CheckWithdrawalBean> result) throws Exception {
                        // get() returns null once the activity has been collected; the response is
                        // then dropped without touching any UI.
                        BaseActivity host = activityRef.get();
                        if (host == null) {
                            return;
                        }
                        host.hideLoading();
                        if (result.status) {
                            CheckWithdrawalBean item = result.data;
                            // check_status 1 starts the withdrawal screen with request code 90,
                            // which the activity's onActivityResult will see. Otherwise pass_type
                            // picks the blocker: 1 is the real-name check, 2 a missing debit card,
                            // and 3 the signing status, shown only when popup is present. Any
                            // other pass_type shows nothing, with the loading indicator already
                            // hidden.
                            if (item.check_status == 1) {
                                //检查通过 直接进入提现到银行卡界面
                                host.startActivityForResult(new Intent(host, CashWithdrawalBankCardActivity.class), 90);
                            } else {
                                switch (item.pass_type) {
                                    case 1: //实名认证
                                        showReNameDialog(host, item.user_type);
                                        break;
                                    case 2: //储蓄卡添加
                                        showAddBankCardDialog(host);
                                        break;
                                    case 3: //签约状态
                                        if (item.popup != null) {
                                            showNewBusinessSignDialog(host, item.popup);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            host.showError(result.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseActivity host = activityRef.get();
                        if (host == null) {
                            return;
                        }
                        host.hideLoading();
                        // Failures from the request are turned into display text by
                        // HttpFailResponse.exceptionInfo, which is handed the activity as a
                        // BaseView.
                        host.showError(
                                HttpFailResponse.INSTANCE.exceptionInfo(
                                        throwable, MyApplication.getInstance(), (BaseView) host)
                        );
                    }
                });
    }

    /**
     * 显示 去添加提现卡 弹框
     *
     * @param baseActivity
     */
    private void showAddBankCardDialog(BaseActivity baseActivity) {
        // The title is empty. Accepting opens BankAddListActivity with type 0 in its bundle, and
        // the cancel handler is empty.
        CommonNiceDialog.init()
                .setViewContent("",
                        "请添加银行储蓄卡，以使用提现功能。", "取消", "添加储蓄卡")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        BankAddListActivity.openActivity(baseActivity, bundle);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(baseActivity.getSupportFragmentManager());
    }

    /**
     * 显示 待认证\已认证\未认证的签约主体
     *
     * @param baseActivity
     */
    private void showNewBusinessSignDialog(BaseActivity baseActivity, SubCommission subCommission) {
        // One code string drives both the button label and the action. business_main_object opens
        // the signing-entity selection, and shop_user_info_record_company_tmp opens the collection
        // screen. Any other code leaves the label empty and makes agree do nothing. getCode() must
        // not be null, because a switch on a null String throws NullPointerException. A new code
        // has to be added to both switches.
        String btnText = "";
        switch (subCommission.getCode()) {
            case "business_main_object":
                btnText = "去完成";
                break;
            case "shop_user_info_record_company_tmp":
                btnText = "已办理去登记";
                break;
            default:
                break;
        }
        CommonNiceDialog.init()
                .setViewContent(!TextUtils.isEmpty(subCommission.getTitle()) ? subCommission.getTitle() : "",
                        subCommission.getContent(), "稍后", btnText)
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        switch (subCommission.getCode()) {
                            case "business_main_object"://选择签约主体
                                SelectionInformation_SignEntityActivity.launch(baseActivity);
                                break;
                            case "shop_user_info_record_company_tmp"://完善信息
                                baseActivity.startActivity(new Intent(baseActivity, BusinessSignCollectionActivity.class));
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setContentHtml(true)
                .setDimAmount(0.6f)
                .show(baseActivity.getSupportFragmentManager());
    }

    /**
     * 显示 实名认证弹框
     *
     * @param baseActivity
     */
    private void showReNameDialog(BaseActivity baseActivity, int userType) {
        CommonNiceDialog.init()
                .setViewContent("",
                        "为保障账户安全，请先完成实名认证，再进行提现",
                        "取消", "去实名认证")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        // user_type 1 leads to InformationCollectionActivity. Every other value
                        // opens the retail identity screen with the phone number saved under
                        // KEY_PHONE in SpUtils.
                        if (userType == 1) {
                            baseActivity.startActivity(new Intent(baseActivity, InformationCollectionActivity.class));
                        } else {
                            String phone = SpUtils.getString(App.INSTANCE, "KEY_PHONE");
                            RetailIdentityInformationActivity.launch(baseActivity, phone);
                        }
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(baseActivity.getSupportFragmentManager());
    }
}
