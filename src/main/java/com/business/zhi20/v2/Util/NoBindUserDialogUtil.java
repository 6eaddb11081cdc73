/*
 * Checks on the server whether the user has a bound coach, then either opens the Shouba shop H5
 * page or shows a dialog asking the user to bind a service person first. checkShoubaBind shows
 * loading and sends the checkShouba_bind request on the schedulers set by RxUtil. Its callbacks
 * either enter the shop, hide loading and show the bind dialog, or hide loading and show an error.
 * showDialog builds a NiceDialog whose buttons can notify SystemDialogNetTipUtil, and whose
 * confirm button opens BindServiceToUserActivity. Activities are held through WeakReference, and
 * the request callbacks return early once the activity has been collected.
 */
package com.business.zhi20.v2.Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.BindServiceToUserActivity;
import com.business.zhi20.v2.view.newMall.util.ShoubaYunShopUtils;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.gdImageEditor.SystemDialogNetTipUtil;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaYunShopLoginBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class NoBindUserDialogUtil {
    /**
     * The holder class is initialised only on the first call here, so the single instance is
     * created lazily, and the JVM's class initialisation makes that thread-safe.
     */
    public static NoBindUserDialogUtil getInstance() {
        return NoBindUserDialogUtilInstance.INSTANCE;
    }

    private static class NoBindUserDialogUtilInstance {
        private final static NoBindUserDialogUtil INSTANCE=new NoBindUserDialogUtil();
    }

    @SuppressLint("CheckResult")
    public void checkShoubaBind(BaseActivity temActivity, String openUrl, String phoneNum){
        // The pending request holds only this weak reference, so it does not keep a finished
        // activity alive.
        WeakReference<BaseActivity> activityWeakReference=new WeakReference<>(temActivity);

        // Loading is hidden on the dialog and error paths below; the branch that enters the shop
        // does not hide it here.
        activityWeakReference.get().showLoading();
        RetrofitManager.build(activityWeakReference.get()).checkShouba_bind()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<ShoubaYunShopLoginBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<ShoubaYunShopLoginBean> baseReponseRsp) throws Exception {
                        BaseActivity activity = activityWeakReference.get();
                        if (activity == null) {
                            return;
                        }
                        // Success needs status true and non-null data, and otherwise the server's
                        // error_msg is shown. The coach id must be non-empty and parse to a
                        // positive int: "12" enters the shop, while "0" or "" shows the bind
                        // dialog. A non-numeric id makes parseInt throw, and RxJava's lambda
                        // subscriber passes that to the error consumer below.
                        if (baseReponseRsp.status&&baseReponseRsp.data!=null){
                            //查询到用户绑定的教练
                            if (!TextUtils.isEmpty(baseReponseRsp.data.bind_coach_zhi_id)&&Integer.parseInt(baseReponseRsp.data.bind_coach_zhi_id)>0){
                                //已绑定教练，进入商城
                                ShoubaYunShopUtils.getInstance().intoShoubaShopH5(activityWeakReference.get(),openUrl,phoneNum);
                            }else{//没有绑定教练，弹出窗口提示跳转到绑定教练
                                activityWeakReference.get().hideLoading();
                                // With null title, message and key, the dialog shows the default
                                // prompt and sends no net-tip callback.
                                NoBindUserDialogUtil.this.showDialog(activityWeakReference.get(),null,null,null);
                            }
                        }else {
                            activityWeakReference.get().hideLoading();
                            activityWeakReference.get().showError(baseReponseRsp.error_msg);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        BaseActivity activity = activityWeakReference.get();
                        if (activity == null) {
                            return;
                        }
                        activityWeakReference.get().hideLoading();
                        // HttpFailResponse turns the throwable into the message text passed to
                        // showError.
                        activityWeakReference.get().showError(HttpFailResponse.INSTANCE.exceptionInfo(e,MyApplication.getInstance(),activityWeakReference.get()));
                    }
                });
    }

    /**
     * 一键绑定教练
     */
    public void showBindUserDialog(FragmentActivity activity){
        // Same dialog as the no-coach branch of checkShoubaBind, with default text and no net-tip
        // key.
        showDialog(activity,null,null,null);
    }

    /**
     * The text shown is message when non-empty, otherwise the default prompt; title does not
     * change the result. A non-empty netTipKey is passed to SystemDialogNetTipUtil whichever
     * button is pressed.
     */
    public void showDialog(FragmentActivity activity,String title,String message, String netTipKey) {
        String content="";

        if (TextUtils.isEmpty(title)){
            content="为保证您可享受一个完整、安全、有效的服务流程，需要您先绑定服务人。";
        }
        if (TextUtils.isEmpty(message)){
            content="为保证您可享受一个完整、安全、有效的服务流程，需要您先绑定服务人。";
        }else {
            content=message;
        }

        WeakReference<FragmentActivity> temPActivity=new WeakReference<>(activity);
        // An effectively final copy is needed so the anonymous listener can capture it.
        String finalContent = content;
        // Touching outside does not close the dialog, so it ends only through one of its two
        // buttons.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_bind_service_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.content, finalContent);
                        holder.setOnClickListener(R.id.btn_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!TextUtils.isEmpty(netTipKey)){
                                    SystemDialogNetTipUtil.getInstance().callBackNet(netTipKey);
                                }
                                // The bind screen is launched before the dialog is dismissed.
                                BindServiceToUserActivity.launch(temPActivity.get());
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!TextUtils.isEmpty(netTipKey)){
                                    SystemDialogNetTipUtil.getInstance().callBackNet(netTipKey);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setMargin(42)
                .setOutCancel(false)
                .show(temPActivity.get().getSupportFragmentManager());
    }
}
