/*
 * Asks the server whether a ticket of the given status can be exchanged and reports the outcome
 * through a BtnClickListener. agree() is called when the returned status is 1, refuse() on a
 * failed response or a request error, and any other status shows a tip dialog with the server
 * message. A loading indicator is shown for the request, and the activity is held weakly so
 * replies that arrive after it is gone are ignored.
 */
package com.business.zhi20.v2.Util;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.GiftExchangeCheckBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class GiftExchangeDialogUtil {

    private static class GiftExchangeDialogUtilInstance {
        private static final GiftExchangeDialogUtil INSTANCE = new GiftExchangeDialogUtil();
    }

    public static GiftExchangeDialogUtil getInstance(){
        return GiftExchangeDialogUtilInstance.INSTANCE;
    }

    /**
     * 检测逻辑
     *
     * @param activity
     * @param ticekStatus
     * @param listener
     */
    public void checkTicket(BaseActivity activity, int ticekStatus, final BtnClickListener listener) {
        final WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        // Runs on the passed activity before the request starts, so activity must not be null
        // here.
        reference.get().showLoading();
        RetrofitManager
                .build(MyApplication.isIntance)
                .checkTick_isChange(String.valueOf(ticekStatus))
                .compose(RxUtil.<BaseReponseRsp<GiftExchangeCheckBean>>rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<GiftExchangeCheckBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<GiftExchangeCheckBean> bean) {
                        BaseActivity act = reference.get();
                        if (act == null) return;
                        act.hideLoading();
                        // A response with status false counts as a refusal even though it arrived
                        // normally.
                        if (!bean.status) {
                            listener.refuse();
                            return;
                        }
                        // A successful response without data triggers neither agree() nor
                        // refuse().
                        if (bean.data == null) return;
                        if (bean.data.getStatus() == 1) {
                            //可以兑换
                            listener.agree();
                        } else {
                            //不可兑换，弹出提示
                            showDialog(act, bean.data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        BaseActivity act = reference.get();
                        if (act == null) return;
                        // Unlike a reply with missing data, a request error always reaches
                        // refuse(), as long as the activity still exists.
                        act.hideLoading();
                        listener.refuse();
                    }
                });
    }

    /**
     * 展示dialog逻辑
     *
     * @param activity
     * @param tip
     */
    private void showDialog(FragmentActivity activity, String tip) {
        // The result callback is empty, so closing the dialog reports nothing back to
        // checkTicket's caller.
        final WeakReference<FragmentActivity> reference = new WeakReference<>(activity);
        CommonAlertDialog commDialog = new CommonAlertDialog();
        commDialog.setCommonAlertCallBack(result -> {
        });
        commDialog.setType(1);
        commDialog.setViewStyle(false, true, false);
        commDialog.setOutOnclick(true);
        commDialog.setBtnHidden(true);
        // The width is 320 converted with sp2pxs against the application context, the height wraps
        // the content, and the dialog is centred.
        commDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commDialog.setViewContent("温馨提示", tip, "", "我已知晓");
        commDialog.showDialog(reference.get(), reference.get().getSupportFragmentManager());
    }

}
