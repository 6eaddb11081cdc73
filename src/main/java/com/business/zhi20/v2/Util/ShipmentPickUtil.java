/*
 * Shows a rules dialog in a CommonNiceDialog whose title and HTML body come from an
 * agreement-content request. The single instance is created lazily by getInstance through the
 * holder class, and its constructor starts that request. The response callback later fills the
 * shared title and content fields, while a failed status shows the error message as a toast.
 * showDialogCallBack and showDialogDetail first set the shared button text and then call the
 * private showInfoDialog, which reads all three fields. The public showInfoDialog overload ignores
 * the fetched text and builds the dialog from its own arguments.
 */
package com.business.zhi20.v2.Util;

import android.text.TextUtils;

import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.AgreementContentBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/*
 * 服务商出货考评规则弹窗的工具类
 */
public class ShipmentPickUtil {
    private String title;
    private String btnText;
    private String content;

    private static class ShipmentPickUtilInstance {
        private static final ShipmentPickUtil INSTANCE = new ShipmentPickUtil();
    }

    public ShipmentPickUtil() {
        getNetData();
    }

    public static ShipmentPickUtil getInstance() {
        return ShipmentPickUtilInstance.INSTANCE;
    }

    private void getNetData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "34");
        // The request runs asynchronously on RxUtil's schedulers, so title and content stay null
        // until the callback runs; the error consumer ignores failures and leaves both fields
        // unchanged.
        RetrofitManager.build(App.INSTANCE).getAgreementContent(map)
                .compose(RxUtil.rxSchedulerHelper()).
                subscribe(new Consumer<AgreementContentBean>() {
                    @Override
                    public void accept(AgreementContentBean agreementContentBean) throws Exception {
                        if (agreementContentBean.isStatus()) {
                            content = agreementContentBean.getData().getContent();
                            title = agreementContentBean.getData().getTitle();
                        } else {
                            Util.showTextBToast2(App.INSTANCE, agreementContentBean.getError_msg());
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void showInfoDialog(BaseActivity activity, BtnClickListener message) {
        WeakReference<BaseActivity> weakReference = new WeakReference<>(activity);

        // Request the rules again if no content has arrived yet.
        if (TextUtils.isEmpty(content)) {
            getNetData();
        }
        // The fallback title is stored in the field, so it stays until a later successful response
        // overwrites it.
        if (TextUtils.isEmpty(title)) {
            title = "服务商出货考评规则";
        }
        // The dialog is built at once with whatever content holds now; a refetch started above
        // only fills the field for later calls. The agree button forwards to the caller's listener
        // when one was given, and cancel does nothing.
        CommonNiceDialog.init()
                .setContentHtml(true, 250).setBtnHidden(true).setViewContent(title, content, "", btnText)
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {
                        if (message != null) {
                            message.agree();
                        }
                    }

                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {

                    }
                }).setDimAmount(0.6f).setOutCancel(false).show(weakReference.get().getSupportFragmentManager());

    }

    /**
     * btnText is shared instance state, so it must be set before showInfoDialog reads it; this
     * variant forwards agree clicks to listener.
     */
    public void showDialogCallBack(BaseActivity activity, BtnClickListener listener) {
        btnText="我已阅读并同意";
        showInfoDialog(activity, listener);
    }

    /**
     * Same dialog with a different button text and no listener, so agree clicks reach no caller
     * code.
     */
    public void showDialogDetail(BaseActivity activity) {
        btnText="我已知晓";
        showInfoDialog(activity, null);
    }


    /**
     * Builds the dialog from its arguments instead of the fetched fields: message becomes the
     * title and limitMsg the body. Null or empty limitMsg and bottomMsg are turned into empty
     * strings first, and the button-hidden flag is true exactly when bottomMsg is empty. It also
     * overwrites the shared btnText.
     */
    public void showInfoDialog(BaseActivity activity, String message, String limitMsg, boolean is_html, String bottomMsg, BtnClickListener listener) {
        btnText="我已阅读并同意";
        WeakReference<BaseActivity> weakReference = new WeakReference<>(activity);
        if (TextUtils.isEmpty(limitMsg)) {
            limitMsg = "";
        }
        if (TextUtils.isEmpty(bottomMsg)) {
            bottomMsg = "";
        }
        CommonNiceDialog.init()
                .setContentHtml(is_html, 250).setBtnHidden(TextUtils.isEmpty(bottomMsg)).setViewContent(message, limitMsg, bottomMsg, btnText)
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {
                        if (listener != null) {
                            listener.agree();
                        }
                    }

                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {

                    }
                }).setDimAmount(0.6f).setOutCancel(false).show(weakReference.get().getSupportFragmentManager());

    }
}
