/*
 * Asks the server whether the current user has finished the contract signing setup, shows a
 * loading state during the request, and routes on the returned status. Status 1 either calls the
 * listener's refuse() or opens the returned link in a web page; any other status opens a
 * confirmation dialog whose confirm button leads to the matching data-entry or signing screen. The
 * two check overloads differ only in the request map and in the certificate type that putNet
 * passes through, and that type decides the status 1 branch. getAutoSignLink is a separate request
 * that opens a returned auto-sign link. The calling activity is held weakly, so responses that
 * arrive after it is gone are dropped.
 */
package com.business.zhi20.v2.Util;

import android.content.Intent;

import com.alibaba.android.arouter.utils.TextUtils;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.FaDadaChoseAuthenticationListActivity;
import com.business.zhi20.v2.view.mine.activity.retailcontract.RetailIdentityInformationActivity;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.FaDadaUpdateAutoSignBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaContractCheckBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FaDadaContractCheckDialogUtil {

    /**
     * Holder class: the nested class is initialized, and the instance created, only on the first
     * getInstance() call, and the JVM's class-init locking makes this lazy without explicit
     * synchronization.
     */
    private static class FaDadaContractCheckDialogUtilInstance {
        private static final FaDadaContractCheckDialogUtil INSTANCE = new FaDadaContractCheckDialogUtil();
    }

    public static FaDadaContractCheckDialogUtil getInstance() {
        return FaDadaContractCheckDialogUtilInstance.INSTANCE;
    }

    /**
     * 检查
     *
     * @param activity
     * @param listener
     */
    public void check(BaseActivity activity, BtnClickListener listener) {
        // Empty parameters and an empty certificate type: if the server then reports status 1,
        // putNet calls listener.refuse() instead of opening a link.
        HashMap<String, String> map = new HashMap<>();
        putNet(activity, listener, map, "");
    }

    /**
     * 检查
     *
     * @param activity        上下文
     * @param certificateType 证件类型
     * @param listener        接受监听
     */
    public void check(BaseActivity activity, String certificateType, BtnClickListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // Sends force=1 and keeps the certificate type, so a status 1 reply opens the returned
        // link rather than calling refuse().
        map.put("force", "1");
        putNet(activity, listener, map, certificateType);
    }

    private void putNet(BaseActivity activity,
                        BtnClickListener listener,
                        HashMap<String, String> map,
                        String certificateType) {
        // The callbacks below capture only this weak reference, so the pending request does not
        // keep the activity alive; the activity must be non-null at call time because
        // showLoading() runs on it immediately.
        final WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        reference.get().showLoading();
        RetrofitManager
                .build(MyApplication.isIntance)
                .getFaDadaCheck(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<FaDadaContractCheckBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<FaDadaContractCheckBean> bean) {
                        BaseActivity current = reference.get();
                        if (current == null) {
                            return;
                        }
                        current.hideLoading();
                        // A failed status or missing data only hides the loading indicator, and
                        // the listener gets no callback; the same holds for a network error.
                        if (!bean.status || bean.data == null) {
                            return;
                        }
                        // Status 1 means the check passed; every other status goes to the dialog,
                        // which branches again on the same status value.
                        if (bean.data.getStatus() == 1) {
                            //已认证
                            if (TextUtils.isEmpty(certificateType)) {
                                listener.refuse();
                            } else {
                                BaseOrdinaryWebActivity.launch(current, bean.data.getLink(), "", true, false);
                            }
                        } else {
                            //需认证程序
                            showFaDaDaDialog(current, bean.data, listener, certificateType);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        BaseActivity current = reference.get();
                        if (current != null) {
                            current.hideLoading();
                        }
                    }
                });
    }


    /***
     * 展示法大大的dialog
     * @param activity
     * @param bean
     */
    private void showFaDaDaDialog(BaseActivity activity, FaDadaContractCheckBean bean, BtnClickListener listener, String certificateType) {
        // Shows a dialog without a title, holding the server's message and two buttons; only the
        // confirm button acts, and it picks its target from bean.getStatus().
        CommonNiceDialog.init()
                .setViewContent("", bean.getMsg(), "稍后", "马上完成")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        //点击了
                        switch (bean.getStatus()) {
                            case 3:
                                //零售户资料
                                RetailIdentityInformationActivity.launch(activity, certificateType);
                                break;
                            case 0:
                                //个人资料
                                activity.startActivity(new Intent(activity, InformationCollectionActivity.class));
                                break;
                            case 2:
                                //协议法大大的是链接
                                if (bean.getNeed_step() == 1) {
                                    //选择认证方式
                                    FaDadaChoseAuthenticationListActivity.launch(activity);
                                } else
                                    BaseOrdinaryWebActivity.launch(activity, bean.getLink(), "", true, false);
                                // Only status 2 reports agree() to the caller, and it does so
                                // right after starting the next screen, not after signing
                                // finishes.
                                listener.agree();
                                break;
                        }
                    }
                })
                .setContentHtml(true, 110)
                .setHideTitle(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 获取自动签署的链接
     *
     * @param activity
     * @param autoId
     */
    public void getAutoSignLink(BaseActivity activity, int autoId) {
        // Requests the auto-sign link for autoId with the same loading and weak-reference handling
        // as putNet; a successful reply with data opens the link, and any other outcome only hides
        // the loading indicator.
        final WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        reference.get().showLoading();
        RetrofitManager
                .build(MyApplication.isIntance)
                .updateFaDadaAutoNet(autoId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<FaDadaUpdateAutoSignBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<FaDadaUpdateAutoSignBean> rsp) {
                        BaseActivity current = reference.get();
                        if (current == null) {
                            return;
                        }
                        current.hideLoading();
                        if (rsp.status && rsp.data != null) {
                            BaseOrdinaryWebActivity.launch(current, rsp.data.getLink(), "", true, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        BaseActivity current = reference.get();
                        if (current != null) {
                            current.hideLoading();
                        }
                    }
                });
    }

}
