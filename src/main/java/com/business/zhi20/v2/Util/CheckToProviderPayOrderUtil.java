/*
 * Checks with the server whether the user has an unpaid order and opens the matching screen. Both
 * check overloads show the activity's loading indicator, call checkPayOrder, hide the indicator on
 * the answer, and route on is_not_pay_order. A value of 1 opens the unpaid order; anything else
 * opens the next step of the flow. The one-argument form goes to the retail order detail or to
 * identity selection, and the two-argument form goes to the unpaid service order or to the
 * group-buy confirmation for combId. Failed requests and unsuccessful responses show a toast with
 * the exception or server message.
 */
package com.business.zhi20.v2.Util;

import android.content.Context;
import android.content.Intent;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderDetailActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.SelectIdentitySetActivity;
import com.business.zhi20.v2.view.newMall.RetailApplyServiceUnpaidOrderParticularsActivity;
import com.business.zhi20.v2.view.newMall.RetailBuyGroupOrderConfirmationActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.CheckToProviderPayBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class CheckToProviderPayOrderUtil {

    public CheckToProviderPayOrderUtil() {
    }

    public static CheckToProviderPayOrderUtil getInstance() {
        return CheckToProviderPayOrderUtilInstance.INSTANCE;
    }


    public void check(BaseActivity baseActivity) {
        // Only a weak reference reaches the callbacks; this first get() runs while the caller
        // still holds the activity, so it is not null here.
        WeakReference<BaseActivity> mWeakActivity = new WeakReference<>(baseActivity);
        // Loading starts before the request and is hidden on both the success and error paths.
        mWeakActivity.get().showLoading();
        RetrofitManager.build(MyApplication.isIntance).checkPayOrder()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<CheckToProviderPayBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<CheckToProviderPayBean> result) throws Exception {
                        // If the activity has been collected, the result is dropped; nothing is
                        // hidden, launched or toasted.
                        if (mWeakActivity.get() == null) return;
                        mWeakActivity.get().hideLoading();
                        if (result.status && result.data != null) {
                            // 1 means an unpaid order exists; its id goes in the order_id extra so
                            // the detail screen opens that order.
                            if (result.data.getIs_not_pay_order() == 1) {
                                Intent intent = new Intent((Context) mWeakActivity.get(), MyRetailOrderDetailActivity.class);
                                intent.putExtra("order_id", result.data.getOrder_id());
                                mWeakActivity.get().startActivity(intent);
                            } else {
                                SelectIdentitySetActivity.launch(mWeakActivity.get());
                            }
                        } else {
                            // A false status or missing data shows the server's error_msg.
                            Util.showTextBToast(mWeakActivity.get(), result.error_msg, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mWeakActivity.get() == null) return;
                        mWeakActivity.get().hideLoading();
                        // The raw exception message is shown as the toast text.
                        Util.showTextBToast(mWeakActivity.get(), throwable.getMessage(), false);
                    }
                });
    }

    public void check(BaseActivity baseActivity, String combId) {
        WeakReference<BaseActivity> mWeakActivity = new WeakReference<>(baseActivity);
        // Same loading and weak-reference handling as the one-argument check; only the destination
        // screens differ.
        mWeakActivity.get().showLoading();
        RetrofitManager.build(MyApplication.isIntance).checkPayOrder()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<CheckToProviderPayBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<CheckToProviderPayBean> result) throws Exception {
                        if (mWeakActivity.get() == null) return;
                        mWeakActivity.get().hideLoading();
                        if (result.status && result.data != null) {
                            if (result.data.getIs_not_pay_order() == 1) {
                                // The order id is turned into a string with + "" before being
                                // passed to launch.
                                RetailApplyServiceUnpaidOrderParticularsActivity.launch(mWeakActivity.get(), result.data.getOrder_id() + "");
                            } else {
                                // combId is passed on unchanged, and only when no unpaid order
                                // blocks the purchase.
                                RetailBuyGroupOrderConfirmationActivity.launch(mWeakActivity.get(), combId);
                            }
                        } else {
                            Util.showTextBToast(mWeakActivity.get(), result.error_msg, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mWeakActivity.get() == null) return;
                        mWeakActivity.get().hideLoading();
                        Util.showTextBToast(mWeakActivity.get(), throwable.getMessage(), false);
                    }
                });
    }

    /**
     * Holds the single shared instance, built when this class is first loaded.
     */
    private static class CheckToProviderPayOrderUtilInstance {
        private static final CheckToProviderPayOrderUtil INSTANCE = new CheckToProviderPayOrderUtil();
    }
}
