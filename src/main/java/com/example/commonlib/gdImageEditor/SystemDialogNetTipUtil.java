/*
 * Fetches server-configured prompt dialogs for a given code, shows them and routes their button
 * presses. putNetDialog shows a loading dialog, requests the dialog list, reports the outcome to
 * the listener and passes a non-empty list to showDialog. showDialog builds one dialog per
 * "message" item and wires each button to jumpIntent. jumpIntent first reports the button's
 * callBack code to the server through callBackNet, then navigates by the button's label. The
 * single shared instance holds one loadingDialog field that each putNetDialog call replaces, so
 * the showLoading and hideLoading methods act on the latest request's dialog.
 */
package com.example.commonlib.gdImageEditor;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.dialog.LoadingDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.SystemDialogTipBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

public class SystemDialogNetTipUtil {
    /**
     * Loading dialog of the most recent putNetDialog call; earlier requests' dialogs are reachable
     * only from their own handlers.
     */
    private LoadingDialog loadingDialog;

    private static class SystemDialogNetTipUtilInstance {
        private static final SystemDialogNetTipUtil INSTANCE = new SystemDialogNetTipUtil();
    }

    public static SystemDialogNetTipUtil getInstance() {
        return SystemDialogNetTipUtilInstance.INSTANCE;
    }

    //物料库弹框
    public final static String DIALOG_NET_CODE_1 = "materialsIxsatix";
    //商品详情运营弹框
    public final static String DIALOG_NET_CODE_2 = "goodsDetail";
    //进货发票申请提醒
    public final static String DIALOG_NET_CODE_3 = "autonomyInvoiceApply";
    /**
     * Like the other codes, this is only sent as the request key; showDialog gives it no special
     * handling.
     */
    public final static String DIALOG_NET_CODE_4 = "goodsDetailconfirmationBuy";
    //零售套餐二次确认
    public final static String DIALOG_NET_CODE_5 = "retailCombconfirmationBuy";
    //门店补货直购提示弹框
    public final static String DIALOG_NET_CODE_6 = "replenishListcConfirmBuy";

    /**
     * 获取弹框
     *
     * @param activity
     * @param code
     */
    public void putNetDialog(BaseActivity activity, String code, SystemDialogNetListener listener) {
        // The null check right after can only fail when a null activity was passed, since the
        // reference is read immediately.
        WeakReference<BaseActivity> weakReference = new WeakReference<>(activity);
        if (weakReference.get() == null)
            return;
        // Each request dismisses its own dialog, so an earlier one is not left on screen when a
        // later request replaces the shared field.
        LoadingDialog requestDialog = new LoadingDialog(weakReference.get());
        loadingDialog = requestDialog;
        //加载显示loading
        showLoading();
        // The dialog list is fetched with code as key; listener must be non-null here, because
        // both handlers call it without a check.
        RetrofitManager.build(App.INSTANCE).getSystemDialogAll(code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<List<SystemDialogTipBean>>>() {
                    @Override
                    public void accept(BaseReponseRsp<List<SystemDialogTipBean>> response) throws Exception {
                        //隐藏loading
                        requestDialog.dismiss();
                        // Reread after the response, because the activity may have been collected
                        // while the request ran; then no dialog is shown, though dialogSuccess was
                        // still reported.
                        BaseActivity current = weakReference.get();
                        if (response.status && response.data != null) {
                            // Fires for every good response, including an empty list, so an empty
                            // result calls both dialogSuccess and then noDialogShow.
                            listener.dialogSuccess();
                            if (response.data.size() == 0)
                                listener.noDialogShow();
                            else if (current != null)
                                //弹框展示
                                showDialog(current, code, response.data, listener);
                        } else {
                            // A false status and a null list both end here, reporting the
                            // response's error_msg.
                            listener.failed(response.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable localException) throws Exception {
                        //隐藏loading
                        requestDialog.dismiss();
                        // Network or parsing errors report a fixed message instead of server text.
                        listener.failed("请求接口出错");
                    }
                });
    }

    //弹框展示，按钮跳转
    public void showDialog(BaseActivity activity, String code, List<SystemDialogTipBean> list, SystemDialogNetListener listener) {
        // Each item of type "message" becomes its own dialog, shown in list order; items of other
        // types are skipped.
        for (SystemDialogTipBean item : list) {
            if ("message".equals(item.getType())) {

                // These defaults stay when an item has a null or empty button list: empty button
                // texts, zero countdowns, and an empty label and code passed to jumpIntent on
                // click.
                String left = "";
                String right = "";
                int countdownLeft = 0;
                int countdownRight = 0;
                String leftLable = "";
                String leftParam = "";
                String rightLable = "";
                String rightParam = "";
                String leftCallBack = "";
                String rightCallBack = "";
                boolean isShowClose = false;

                if (item.getButton() != null) {
                    // A single button goes on the right, so the agree handler serves it, and the
                    // close control is enabled.
                    if (item.getButton().size() == 1) {
                        right = item.getButton().get(0).getName();
                        countdownRight = item.getButton().get(0).getCountdown();
                        rightLable = item.getButton().get(0).getLable();
                        rightCallBack = item.getButton().get(0).getCallBack();
                        rightParam = item.getButton().get(0).getParam();
                        isShowClose = true;
                    } else if (item.getButton().size() >= 2) {
                        left = item.getButton().get(0).getName();
                        countdownLeft = item.getButton().get(0).getCountdown();
                        leftLable = item.getButton().get(0).getLable();
                        leftCallBack = item.getButton().get(0).getCallBack();
                        leftParam = item.getButton().get(0).getParam();

                        right = item.getButton().get(1).getName();
                        countdownRight = item.getButton().get(1).getCountdown();
                        rightLable = item.getButton().get(1).getLable();
                        rightCallBack = item.getButton().get(1).getCallBack();
                        rightParam = item.getButton().get(1).getParam();
                    }
                }
                //需要展示的弹框
                CommonNiceDialog dialog = CommonNiceDialog.init()
                        .setCountdownRightBtn(countdownRight)
                        .setCountdownLeftBtn(countdownLeft);
                // Copies the locals into effectively final variables so the anonymous listener can
                // capture them.
                String finalLeftLable = leftLable;
                String finalLeftParam = leftParam;
                String finalLeftCallBack = leftCallBack;
                String finalRightLable = rightLable;
                String finalRightParam = rightParam;
                String finalRightCallBack = rightCallBack;
                // The first argument is true only when contentType is 1. setBtnHidden gets true
                // whenever left is empty, which covers items with zero or one button.
                dialog.setContentHtml(item.getContentType() == 1, code.equals(DIALOG_NET_CODE_6) ? 0 : 208)
                        .setBtnHidden(TextUtils.isEmpty(left)).setShowClose(isShowClose)
                        .setViewContent(item.getTitle(), item.getContent(), left, right).setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        // The server callback and navigation run before the listener hears of the
                        // click.
                        jumpIntent(activity, finalLeftLable, finalLeftCallBack);
                        //按钮点击监听
                        if (listener != null)
                            listener.btnClick(finalLeftLable, finalLeftParam);
                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        // Same order for the right button: jumpIntent first, then btnClick with
                        // the right label and param.
                        jumpIntent(activity, finalRightLable, finalRightCallBack);
                        //按钮点击监听
                        if (listener != null)
                            listener.btnClick(finalRightLable, finalRightParam);
                    }
                }).setDimAmount(0.6f)
                        .setOutCancel(true)
                        .show(activity.getSupportFragmentManager());
            }
        }
    }


    //可以跳转的页面统一在此处过滤【提示弹框-按钮】标识
    public void jumpIntent(BaseActivity activity, String color, String code) {
        //回调到后端
        callBackNet(code);

        // Switches on the button label passed as color; a null label would throw
        // NullPointerException here. Unknown labels and "recommend_service-sdk" do nothing beyond
        // the server callback already sent.
        switch (color) {
            case "ixsatix-sdk":
                // Opens the image editor, which makes its own auth-code request, with activity as
                // the host.
                ImageEditorUtil.getInstance().openSdk(activity);
                break;
            case "recommend_service-sdk":
                break;
            case "myContract":
                // Reads a cached MainDataSecurity stored under "dataSecurity_data". If it has a
                // contract entry, that URL opens in the web view route with need_login 1;
                // otherwise the contract list route opens.
                MainDataSecurity dataSecurity = (MainDataSecurity) SpUtils.getObject(activity, "dataSecurity_data");
                if (dataSecurity != null && dataSecurity.set_contract != null) {
                    ARouter.getInstance().build("/ck/TBSWebViewActivity")
                            .withString("web_link", dataSecurity.set_contract.getUrl())
                            .withString("title", "我的合同").withInt("need_login", 1).navigation();
                } else {
                    ARouter.getInstance().build("/ck/my_contract_list")
                            .navigation();
                }
                break;
            case "bindParent":
                ARouter.getInstance().build("/ck/bindUserService").navigation();
                break;
            default:
                break;
        }
    }

    //回调到后端
    public void callBackNet(String code) {
        // Buttons without a callBack code send nothing; null and empty strings both count as
        // empty.
        if(TextUtils.isEmpty(code))
            return;

        // Fire-and-forget: both handlers are empty, so the response is not checked and failures go
        // unnoticed.
        RetrofitManager.build(App.INSTANCE).systemDialogCallBack(code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> response) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable localException) throws Exception {
                    }
                });
    }


    /**
     * Shows only when a request has created a dialog and it is not already visible.
     */
    public void showLoading() {
        //显示loading
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    public void showLoading(String str) {
        //显示loading
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            // The message is set only when the dialog is about to be shown; if it is already
            // showing, the new text is dropped.
            loadingDialog.setMessage(str);
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        //关闭Loading
        if (loadingDialog != null) {
            // Dismisses only the latest request's dialog; earlier ones are closed by their own
            // request handlers.
            loadingDialog.dismiss();
        }
    }
}
