/*
 * Shows a centred login prompt dialog with a cancel and a log-in button, and opens the SMS
 * verification-code login screen when the log-in button is chosen.
 */
package com.business.zhi20.v2.Util;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.business.zhi20.v2.login.activity.newVersion.SMSVerificationCodeLoginActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;

import java.lang.ref.WeakReference;

/**
 * 描述： 未登录 弹框
 */
public class NoLoginDialogUtil {

    public static NoLoginDialogUtil getInstance() {
        return NoLoginDialogUtilInstance.INSTANCE;
    }

    private static class NoLoginDialogUtilInstance {
        private final static NoLoginDialogUtil INSTANCE=new NoLoginDialogUtil();
    }

    public void showDialog(FragmentActivity temActivity) {
        WeakReference<FragmentActivity> activityWeakReference=new WeakReference<>(temActivity);
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        // Only which == 1, the log-in choice, has an action here; any other value only lets the
        // dialog close.
        commonAlertDialog.setCommonAlertCallBack(which -> {
            switch (which) {
                case 1://登录
                    SMSVerificationCodeLoginActivity.openActivity(activityWeakReference.get());
                    break;
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);

        // Touching outside does not dismiss it, so the user must pick a button.
        commonAlertDialog.setOutOnclick(false);
        // Width comes from sp2pxs of 320 and height is -2, Android's WRAP_CONTENT value.
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
        commonAlertDialog.setViewContent("", "登录后即可查看详情", "取消", "马上登录");
        commonAlertDialog.showDialog(activityWeakReference.get(), activityWeakReference.get().getSupportFragmentManager());
    }


}
