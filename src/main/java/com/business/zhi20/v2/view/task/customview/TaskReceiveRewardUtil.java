/*
 * Drives the reward claim flow for welfare tasks and the medal popup shown afterward. taskCheck
 * asks the server whether a task may be claimed and, by the returned code, claims at once through
 * taskPutNet, opens the account screen, or shows an authorization prompt whose confirm opens the
 * authorization screen. taskPutNet sends the claim and posts a WelfareCenterEventBean on success,
 * while taskMissionMedalDialog separately fetches a newly earned badge and shows it. Each network
 * call is composed with RxUtil.rxSchedulerHelper and reports failures as a toast, except the medal
 * fetch, which ignores them.
 */
package com.business.zhi20.v2.view.task.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.task.WelfareMedalActivity;
import com.business.zhi20.v2.view.task.WelfareTaskAccreditShouBaActivity;
import com.business.zhi20.v2.view.task.WelfareTaskGetShouBaAccountActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.WelfareCenterEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskMedalBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务奖励工具类。
 */
public class TaskReceiveRewardUtil {

    /**
     * The shared instance is made once, when this first call loads the holder class.
     */
    public static TaskReceiveRewardUtil getInstance() {
        return TaskReceiveRewardUtil.TaskReceiveRewardUtilInstance.INSTANCE;
    }

    private static class TaskReceiveRewardUtilInstance {
        private static final TaskReceiveRewardUtil INSTANCE = new TaskReceiveRewardUtil();
    }

    /**
     * 勋章信息
     */
    private void showMedalHonorDialog(BaseActivity activity, WelfareTaskMedalBean badge) {
        // Shows the badge name and image over a pulsing background; a null badge leaves the
        // layout's defaults but still animates. Tapping outside does not dismiss it, so the button
        // is the only exit.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_medal_show_welfare)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder vh, BaseNiceDialog dialog) {
                        ImageView imgMedal = vh.getView(R.id.img_medal);
                        ImageView medalBg = vh.getView(R.id.medal_bg);
                        TextView tvMedalName = vh.getView(R.id.tv_medalName);
                        if (badge != null) {
                            tvMedalName.setText(badge.name);
                            BitmapUtil.setGlideImage(imgMedal, badge.img, R.color.transparent);
                        }
                        // Alpha goes 1 to 0.5 to 1 in each 1000 ms run, repeating without end and
                        // reversing each repeat; only the button click cancels it.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(medalBg, "alpha", 1f, 0.5f, 1f);
                        objectAnimator.setDuration(1000);
                        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        objectAnimator.start();
                        vh.setOnClickListener(R.id.btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the medal screen first, then stops the animation and
                                // closes the dialog.
                                WelfareMedalActivity.launch(activity);
                                objectAnimator.cancel();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.8f)
                .setOutCancel(false)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 任务提示弹窗
     */
    private void tipShow(BaseActivity activity, int type, String taskId, String title, String content, String negativeText, String successText) {
        // Only type 1 has a confirm action, which opens the authorization screen for this task;
        // cancel just closes.
        CommonNiceDialog.init().setViewContent(title, content, negativeText, successText).setBtnListener(new CommonBtnListener() {
            @Override
            public void agree(BaseNiceDialog dialog) {
                if (type == 1) {//获取授宝信息
                    WelfareTaskAccreditShouBaActivity.launch(activity, taskId);
                }
            }

            @Override
            public void cancel(BaseNiceDialog dialog) {

            }
        }).setDimAmount(0.6f).setOutCancel(false).show(activity.getSupportFragmentManager());
    }

    /**
     * 任务检测
     * 用以获取授宝ID或者弹窗提示
     */
    public void taskCheck(BaseActivity activity, String taskId) {
        WeakReference<BaseActivity> weakReference = new WeakReference<>(activity);
        // The loading indicator is hidden again in both the result and the error callback.
        weakReference.get().showLoading();
        RetrofitManager.build(MyApplication.isIntance).checkTaskAward(taskId).compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    weakReference.get().hideLoading();
                    // A false status or missing data falls to the error_msg toast; a code other
                    // than 0, 1 or 2 does nothing.
                    if (data.status && data.data != null) {
                        switch (data.data.code) {
                            case 0://放行
                                // An empty shouBaId makes taskPutNet leave out the shouba_id
                                // parameter.
                                taskPutNet(weakReference.get(), taskId, "");
                                break;
                            case 2://跳转
                                WelfareTaskGetShouBaAccountActivity.launch(weakReference.get(), taskId);
                                break;
                            case 1://授权 弹窗
                                // The response code, 1 here, is passed as the dialog type, which
                                // is what gives the confirm button its action.
                                tipShow(weakReference.get(), data.data.code, taskId, data.data.authorization.getTitle(), data.data.authorization.getContent(), "暂不授权", "立即授权");
                                break;
                        }
                    } else {
                        Util.showTextToast(MyApplication.isIntance, data.error_msg);
                    }
                    // Checks the original activity, so a check started from the authorization
                    // screen closes that screen whatever the outcome, on the error path below as
                    // well.
                    if (activity instanceof WelfareTaskAccreditShouBaActivity)
                        activity.finish();
                }, throwable -> {
                    weakReference.get().hideLoading();
                    Util.showTextToast(MyApplication.isIntance, LoadDataException.Companion.loadError(throwable).getMsg());
                    if (activity instanceof WelfareTaskAccreditShouBaActivity)
                        activity.finish();
                });
    }

    /**
     * 任务勋章信息
     */
    public void taskMissionMedalDialog(BaseActivity activity) {
        WeakReference<BaseActivity> weakReference = new WeakReference<BaseActivity>(activity);
        RetrofitManager.build(MyApplication.isIntance).getTaskMedal().compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    // If the activity is gone when the response arrives, no dialog is attempted.
                    BaseActivity current = weakReference.get();
                    if (current == null) {
                        return;
                    }
                    // The dialog appears only when the response reports a new badge.
                    if (data.status && data.data != null && data.data.new_badge != null) {
                        showMedalHonorDialog(current, data.data.new_badge);
                    }
                }, throwable -> {
                });
    }

    /**
     * 任务奖励领取
     */
    public void taskPutNet(BaseActivity activity, String taskId, String shouBaId) {
        WeakReference<BaseActivity> weakReference = new WeakReference<BaseActivity>(activity);
        // Request body holds task_id always and shouba_id only when non-empty, e.g. ("7", "")
        // sends only task_id=7.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("task_id", taskId);
        if (!TextUtils.isEmpty(shouBaId)) {
            hashMap.put("shouba_id", shouBaId);
        }
        RetrofitManager.build(MyApplication.isIntance).taskReceiveAward(hashMap).compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    if (data.status) {
                        // Posted on every successful claim, flagged true, before the toast is
                        // shown.
                        EventBus.getDefault().post(new WelfareCenterEventBean(true));
                        // Prefers the server's shoudian_msg and falls back to "领取成功" when it is
                        // absent or empty.
                        if (data.data != null && !TextUtils.isEmpty(data.data.shoudian_msg)) {
                            Util.showTextToast(MyApplication.isIntance, data.data.shoudian_msg);
                        } else {
                            Util.showTextToast(MyApplication.isIntance, "领取成功");
                        }
                    } else {

                        Util.showTextToast(MyApplication.isIntance, data.error_msg);
                    }

                }, throwable -> {
                    Util.showTextToast(MyApplication.isIntance, LoadDataException.Companion.loadError(throwable).getMsg());
                });
    }
}
