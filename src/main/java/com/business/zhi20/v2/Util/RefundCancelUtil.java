/*
 * Asks the server for the cancel-application notice; when one comes back, it is shown in a confirm
 * dialog whose buttons call the caller's BtnClickListener. With no notice, a failed response or a
 * request error, the listener's agree is called at once. One shared instance comes from a holder
 * class, and the activity is held only weakly while the request is pending.
 */
package com.business.zhi20.v2.Util;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.RefundDialogMsg;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class RefundCancelUtil {

    /**
     * The JVM initializes this holder class, and so creates INSTANCE, on the first getInstance
     * call. Class initialization runs once even when callers arrive concurrently.
     */
    private static class refundCancelUtilInstance {
        private static final RefundCancelUtil INSTANCE = new RefundCancelUtil();
    }

    public static RefundCancelUtil getInstance() {
        return refundCancelUtilInstance.INSTANCE;
    }


    public void showCancelView(BaseActivity mActivity,BtnClickListener listener) {
        // The callback captures only a weak reference to the activity, while the listener is held
        // strongly.
        WeakReference actyRef = new WeakReference(mActivity);
        // Requests dialog text under the key cancel_apply_notice. The notice itself is read from
        // the response data through getCancel_apply_notice.
        RetrofitManager.build(MyApplication.isIntance).getDialogText("cancel_apply_notice")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<RefundDialogMsg>>() {
                    @Override
                    public void accept(BaseReponseRsp<RefundDialogMsg> refundDialogMsgBaseReponseRsp) throws Exception {
                        // A false status or a request error calls agree directly. A true status
                        // with null data also calls agree.
                        if (refundDialogMsgBaseReponseRsp.status) {
                            if (refundDialogMsgBaseReponseRsp.data != null) {
                                RefundDialogMsg cancel_apply_notice = refundDialogMsgBaseReponseRsp.data.getCancel_apply_notice();
                                BaseActivity activity = (BaseActivity) actyRef.get();
                                // If the weak reference has been cleared when the response
                                // arrives, the method returns without calling agree or refuse.
                                if (activity == null) {
                                    return;
                                }
                                showDialog(activity,cancel_apply_notice,listener);
                            } else {
                                listener.agree();
                            }
                        } else {
                            listener.agree();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.agree();
                    }
                });

    }

    private void showDialog(BaseActivity mActivity,RefundDialogMsg cancel_apply_notice, BtnClickListener listener) {
        // A missing notice inside a successful response is treated like no notice, so agree runs
        // without a dialog.
        if (cancel_apply_notice == null) {
            listener.agree();
            return;
        }
        // refuse() fires only from the dialog's cancel button, after the user decides.
        CommonNiceDialog.init()
                .setViewContent(cancel_apply_notice.getTitle(),
                        cancel_apply_notice.getContent(),
                        "取消", "确认"
                )
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {
                        // The confirm button, labelled 确认, maps to agree.
                        listener.agree();
                    }

                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {
                        listener.refuse();
                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(mActivity.getSupportFragmentManager());
    }

}
