/*
 * Links this app to a second app, identified by a fixed package name, and shows purchase-related
 * dialogs. checkPackInfo asks the PackageManager whether a package is installed. The two jump
 * methods use it either to launch the target app with a custom-scheme VIEW intent or to hand the
 * package name to VersionUpadateManager. showFirstBuy fetches first-purchase popup data and routes
 * the answer to a BtnClickListener, sometimes through a confirm dialog built by firstDialog.
 * showPopNet drives an activity-scoped view model whose success LiveData feeds showDialog, an
 * image dialog whose main button calls jumpShoubaApp. The instance holds no fields; callers share
 * one through a holder-class singleton.
 */
package com.business.zhi20.v2.Util;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.OrderDetail_of_ShoubaModel;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.OrderShoubaPopTips;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.updateapp.VersionUpadateManager;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class CheckPackNameBag {
    //目标app包名
    private static final String SHOUBA_PACKAGE_NAME = "com.shoubakeji.shouba";

    public CheckPackNameBag() {
    }

    /**
     * The holder idiom creates INSTANCE the first time this is called, when the JVM initializes
     * the nested class, without explicit locking.
     */
    public static CheckPackNameBag getInstance() {
        return checkPackNameBagUtilInstance.INSTANCE;
    }

    /**
     * 检查包是否存在
     *
     * @param packname
     * @return
     */
    public static boolean checkPackInfo(Context mContext, String packname) {
        // Stays null when the lookup throws NameNotFoundException, so any package that is not
        // installed yields false; flags 0 asks for no extra package details.
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 跳转到目标app的某个地方，未安装时走下载
     *
     * @param mContext
     * @param mark_url
     */
    public void jumpShoubaApp(Context mContext, String mark_url) {
        if (checkPackInfo(mContext, SHOUBA_PACKAGE_NAME)) {
            Intent mIntent = new Intent();
            mIntent.setAction(Intent.ACTION_VIEW);
            // A null or empty mark_url becomes an empty string, so the link then ends in url= with
            // no value.
            mark_url = TextUtils.isEmpty(mark_url) ? "" : mark_url;
            // The value is percent-encoded so characters such as & or ? stay inside the url
            // parameter; for example a/b?c=1 becomes a%2Fb%3Fc%3D1.
            mIntent.setData(Uri.parse(String.format("shouba://shoubakeji.splashing.com?url=%s", Uri.encode(mark_url))));
            // NEW_TASK lets a non-activity Context start the activity.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } else {
            // When the package is missing, nothing is launched; VersionUpadateManager gets the
            // context and the target package name instead.
            new VersionUpadateManager().intit_getClick2(mContext, SHOUBA_PACKAGE_NAME);
        }
    }

    /**
     * 跳转到目标app的某个地方
     * 不传url
     *
     * @param mContext
     * @param mark_url
     */
    public void jumpShoubaApp2(Context mContext, String mark_url) {
        if (checkPackInfo(mContext, SHOUBA_PACKAGE_NAME)) {
            Intent mIntent = new Intent();
            mIntent.setAction(Intent.ACTION_VIEW);
            mark_url = TextUtils.isEmpty(mark_url) ? "" : mark_url;
            // Unlike jumpShoubaApp, mark_url is inserted unencoded as the whole query string, so
            // callers pass ready-made pairs; for example url=x&id=2 yields ...com?url=x&id=2.
            mIntent.setData(Uri.parse(String.format("shouba://shoubakeji.splashing.com?%s", mark_url)));
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        } else {
            new VersionUpadateManager().intit_getClick2(mContext, SHOUBA_PACKAGE_NAME);
        }
    }

    /**
     * 首次购买弹框
     * 弹框样式与其他的一样
     */
    public void showFirstBuy(BaseActivity mContent, BtnClickListener mBtnClickListener) {
        // The request holds only a weak reference, so a pending response does not keep the
        // activity alive; the listener itself is captured strongly.
        WeakReference<BaseActivity> mWeakContext = new WeakReference<>(mContent);
        RetrofitManager.build(MyApplication.isIntance).getOrderFirstBuyPopTips()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<OrderShoubaPopTips>>() {
                    @Override
                    public void accept(BaseReponseRsp<OrderShoubaPopTips> result) throws Exception {
                        // A popup is considered only when the call succeeded, data is present and
                        // is_pop is non-zero; every other successful reply goes straight to
                        // agree().
                        if (result.status && result.data != null && result.data.getIs_pop() != 0) {
                            BaseActivity activity = mWeakContext.get();
                            // A finished or collected activity cannot host the dialog, so the
                            // callback returns without calling either listener method.
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            // refuse() is signalled before the dialog opens, and the dialog's
                            // buttons later call agree() or refuse(), so a listener can see refuse
                            // followed by agree.
                            mBtnClickListener.refuse();
                            firstDialog(activity, result.data.getMsg(), mBtnClickListener);
                        } else {
                            mBtnClickListener.agree();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or parsing failures count as no popup needed, and the flow
                        // continues through agree().
                        mBtnClickListener.agree();
                    }
                });
    }

    private void firstDialog(BaseActivity baseActivity, String msg, BtnClickListener mBtnClickListener) {
        // A null or empty server message is replaced by a fixed confirmation prompt.
        if (TextUtils.isEmpty(msg)) {
            msg = "您是否确认向服务人购买产品？";
        }
        CommonAlertDialog alertDialog = new CommonAlertDialog();
        alertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int alertType) {
                // alertType 1 maps to agree() and 0 to refuse(); any other value triggers neither.
                if (alertType == 1) {
                    mBtnClickListener.agree();
                    MLog.e("ffffff", "yyyyyy");
                }
                if (alertType == 0) {
                    mBtnClickListener.refuse();
                }
            }
        });
        alertDialog.setType(1);
        alertDialog.setViewStyle(false, true, false);
        alertDialog.setOutOnclick(false, false, false);
        // Width is 320 converted by sp2pxs against the application instance; height wraps content
        // and the dialog is centered.
        alertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The title is empty, msg is the body, and the two button texts are cancel and continue.
        alertDialog.setViewContent("", msg, "取消", "继续");
        alertDialog.showDialog(baseActivity, baseActivity.getSupportFragmentManager());
    }


    /**
     * 请求弹框
     *
     * @param baseActivity
     */
    public void showPopNet(BaseActivity baseActivity, int order_id) {
        // The view model is scoped to the activity, and the observers follow its lifecycle. A call
        // replaces this activity's earlier pair of observers and drops the answer already shown, which
        // the view model keeps when the activity is recreated.
        WeakReference<BaseActivity> mWeakContext = new WeakReference<>(baseActivity);
        OrderDetail_of_ShoubaModel mViewModel = ViewModelProviders.of(mWeakContext.get()).get(OrderDetail_of_ShoubaModel.class);
        mViewModel.popTipsLiveData.getSuccessLiveData().removeObservers(mWeakContext.get());
        mViewModel.errorLiveData.getErrorLiveData().removeObservers(mWeakContext.get());
        // Resetting to null before observing means the newly registered observer receives null
        // first, which the check below ignores.
        mViewModel.popTipsLiveData.getSuccessLiveData().setValue(null);
        mViewModel.popTipsLiveData.getSuccessLiveData().observe(mWeakContext.get(),
                response -> {
                    // Nulls from the reset and responses without a body show no dialog.
                    if (response != null && response.getBody() != null) {
                        // get() can be used here without a null check because the observer is
                        // bound to the same activity's lifecycle and only runs while it is active.
                        showDialog(mWeakContext.get(), response.getBody());
                    }
                });
        // The error observer is empty, so a failed request shows nothing to the user.
        mViewModel.errorLiveData.getErrorLiveData().observe(mWeakContext.get(),
                error -> {

                });
        // Sends the view model's request for this order id once both observers are attached.
        mViewModel.showPop(order_id);
    }

    /**
     * 弹出提示
     *
     * @param activity
     * @param tips
     */
    private void showDialog(BaseActivity activity, OrderShoubaPopTips tips) {
        // The dialog appears only when is_show is true and msg is non-empty; msg is used as the
        // image address loaded below, not as text.
        if (tips.isIs_show() && !TextUtils.isEmpty(tips.getMsg())) {
            //兼职提示
            NiceDialog.init().setLayoutId(R.layout.dialog_shouba_jianzhi)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            //跳转按钮
                            TextView topBtn = holder.getView(R.id.dialog_topBtn);
                            // 忽略
                            TextView bottomBtn = holder.getView(R.id.dialog_bottomBtn);
                            ImageView imgKey = holder.getView(R.id.dialog_img);
                            //实现字体加下划线的效果
                            bottomBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                            bottomBtn.getPaint().setAntiAlias(true);//抗锯齿
                            ViewGroup.LayoutParams layoutParam = imgKey.getLayoutParams();
                            //左右间距各50dp，宽高比 275:485
                            int itemWidth = Util.getScreenWidth(activity) - Util.dip2px(activity, 100);
                            // Height follows the 275:485 ratio with integer math, multiplying
                            // before dividing to keep precision; for example, a 1080 px screen at
                            // density 3 loses 300 px, so width 780 gives height 780*485/275 =
                            // 1375.
                            int itemHeight = itemWidth * 485 / 275;
                            layoutParam.height = itemHeight;
                            layoutParam.width = itemWidth;
                            imgKey.setLayoutParams(layoutParam);
                            // Loads msg into the image view, with default_goods passed to
                            // BitmapUtil as the fallback drawable.
                            BitmapUtil.setGlideImage3(imgKey, tips.getMsg(), R.drawable.default_goods);
                            topBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the target app, or the updater when it is missing,
                                    // with the tip's jump URL, then closes the dialog.
                                    jumpShoubaApp(activity, tips.getJumpUrl());
                                    dialog.dismiss();
                                }
                            });
                            bottomBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The ignore button only closes the dialog, because outside
                                    // taps are disabled by setOutCancel(false).
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.7f)
                    .setMargin(50)
                    .setOutCancel(false)
                    .show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Holds the single shared instance, built when this class is first loaded.
     */
    private static class checkPackNameBagUtilInstance {
        private static final CheckPackNameBag INSTANCE = new CheckPackNameBag();
    }
}
