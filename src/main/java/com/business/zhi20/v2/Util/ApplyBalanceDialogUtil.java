/*
 * Keeps one shared instance that offers two separate actions: a network request whose result is
 * shown only as a toast, and a centred confirmation dialog about opening the wallet. applyNet runs
 * the request through RxUtil's scheduler helper and picks the toast text from the response status.
 * showDialog builds and shows the dialog itself, but the callback it sets ignores the chosen
 * button, so neither button calls applyNet from this class.
 */
package com.business.zhi20.v2.Util;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.ConsumerCheckTipsBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * @描述 申请钱包功能dialog管理
 **/
public class ApplyBalanceDialogUtil {
    /**
     * The instance is built when the holder class is first loaded, which is the first call here,
     * and JVM class initialisation makes that creation happen once even across threads.
     */
    public static ApplyBalanceDialogUtil getInstance(){
        return ApplyBalanceDialogUtilInstance.INSTANCE;
    }

    private static class ApplyBalanceDialogUtilInstance{
        private static final ApplyBalanceDialogUtil INSTANCE=new ApplyBalanceDialogUtil();
    }


    public void applyNet(){
        RetrofitManager.build(MyApplication.isIntance).checkConsumerBuyTips().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BaseReponseRsp<ConsumerCheckTipsBean>>() {
            @Override
            public void accept(BaseReponseRsp<ConsumerCheckTipsBean> reponseRsp) throws Exception {
                // Success needs both a true status and a non-null data body; any other response
                // shows the server's error_msg instead.
                if (reponseRsp.status && reponseRsp.data!=null){
                    Util.showTextToast(App.INSTANCE,"钱包开通成功");
                }else{
                    Util.showTextBToast(App.INSTANCE,reponseRsp.error_msg, false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Reached on request or parsing failure, which shows a fixed message rather than
                // any server text.
                Util.showTextBToast(App.INSTANCE,"获取数据失败", false);
            }
        });
    }


    public void showDialog(FragmentActivity activity){
        // The reference is read again on the last line while the caller still holds the activity,
        // so get() returns that same activity there.
        WeakReference<FragmentActivity> weakReference = new WeakReference<>(activity);
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(i -> {});
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false,true,false);
        commonAlertDialog.setOutOnclick(false);
        // The width of 320 goes through sp2pxs before use; the height wraps the content.
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE,320),ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        commonAlertDialog.setViewContent("提示","申请开通钱包功能后，后续可进行钱包充值并使用钱包余额进行支付。",
                "暂不开通","确认");
        commonAlertDialog.showDialog(weakReference.get(),weakReference.get().getSupportFragmentManager());
    }
}
