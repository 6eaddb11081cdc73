/*
 * Two flows around a Shouba account, both using the RetrofitManager service with RxUtil's
 * scheduler helper. checkShouba_net fetches the account list and either opens
 * ShoubaAccountListActivity or falls back to the caller's initMain callback. showDialog shows a
 * NiceDialog with an account's id and nickname. When the given TextView still holds its
 * placeholder text, it first fetches the nickname into that view instead of showing the dialog.
 * The response callbacks read the activity through a WeakReference and stop when it has been
 * cleared.
 */
package com.business.zhi20.v2.login.activity.newVersion.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.newVersion.ShoubaAccountListActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaAccountBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class ShoubaAccountUserDialogUtil {

    /**
     * Holder-class idiom: INSTANCE is created on the first getInstance call through class
     * initialization, and the class has no fields, so all callers can share it.
     */
    public static ShoubaAccountUserDialogUtil getInstance() {
        return ShoubaAccountUserDialogUtilInstance.INSTANCE;
    }

    private static class ShoubaAccountUserDialogUtilInstance {
        private static final ShoubaAccountUserDialogUtil INSTANCE = new ShoubaAccountUserDialogUtil();
    }

    /**
     * Shows dialog_shouba_detail with the id behind an "ID：" prefix and the nickname. Its button
     * only dismisses, and setOutCancel(false) stops taps outside from closing it.
     */
    private void show(
            BaseActivity mContext, final String id, final String name) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_shouba_detail)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.detail_id, "ID：" + id);
                        holder.setText(R.id.detail_name, name);
                        holder.setOnClickListener(R.id.detail_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setMargin(42)
                .setOutCancel(false)
                .show(mContext.getSupportFragmentManager());
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the annotation silences lint
     * about.
     */
    @SuppressLint("CheckResult")
    public void checkShouba_net(final BaseActivity activity, final ShoubaStatusCallBack callBack) {
        final WeakReference<Context> weakReference = new WeakReference<Context>(activity);
        RetrofitManager.build(weakReference.get())
                .shoubaAccountList()
                .compose(RxUtil.<BaseReponseRsp<ShoubaAccountBean>>rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<ShoubaAccountBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<ShoubaAccountBean> response) throws Exception {
                        // A request that arrives but reports failure or carries no data is treated
                        // like a network error: the caller continues through initMain.
                        if (!response.status || response.data == null) {
                            if (null != callBack) {
                                callBack.initMain();
                            }
                            return;
                        }
                        // Status 1 goes to initMain. Any other value, for example 0 or 2, opens
                        // the list screen with the data, and in that case the callback is not
                        // called.
                        if (response.data.status != 1) {
                            // If the activity has been collected, neither the screen opens nor
                            // initMain runs.
                            Context context = weakReference.get();
                            if (context == null) {
                                return;
                            }
                            ShoubaAccountListActivity.openActivity(context, response.data);
                        } else {
                            if (null != callBack) {
                                callBack.initMain();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors also fall back to initMain, so the caller is
                        // not left waiting on a failed check.
                        if (null != callBack) {
                            callBack.initMain();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void showDialog(BaseActivity mContext, String id, final TextView nameView) {
        final WeakReference<Context> weakReference = new WeakReference<Context>(mContext);
        // The label's current text decides the branch: real text opens the dialog at once without
        // a request.
        String nickname = nameView.getText().toString().trim();
        // When the label still shows the placeholder, only the label is filled in and no dialog
        // opens in this call; the next call then takes the direct branch.
        if (!nickname.equals("获取瘦吧账户昵称")) {
            show((BaseActivity) weakReference.get(), id, nickname);
        } else {
            ((BaseActivity) weakReference.get()).showLoading();
            RetrofitManager.build(weakReference.get())
                    .getShoubaDetail(id)
                    .compose(RxUtil.<BaseReponseRsp<ShoubaAccountBean>>rxSchedulerHelper())
                    .subscribe(new Consumer<BaseReponseRsp<ShoubaAccountBean>>() {
                        @Override
                        public void accept(BaseReponseRsp<ShoubaAccountBean> response) throws Exception {
                            // The activity may be gone by the time the response arrives, so the
                            // method returns before touching its loading state.
                            BaseActivity current = (BaseActivity) weakReference.get();
                            if (current == null) {
                                return;
                            }
                            current.hideLoading();
                            // A server-side failure shows the server's error_msg and leaves the
                            // placeholder in the label.
                            if (!response.status || response.data == null) {
                                current.showError(response.error_msg);
                                return;
                            }
                            // Writing shouba_username into the label means later showDialog calls
                            // skip the request.
                            nameView.setText(response.data.shouba_username);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            BaseActivity current = (BaseActivity) weakReference.get();
                            if (current == null) {
                                return;
                            }
                            current.hideLoading();
                            // HttpFailResponse turns the throwable into a message for the activity
                            // to show.
                            current.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), (BaseView) current));
                        }
                    });
        }
    }
}
