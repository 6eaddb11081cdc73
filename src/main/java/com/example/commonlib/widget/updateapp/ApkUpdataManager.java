/*
 * Checks for a newer app version and offers an update. checkApkUpdateVersion either uses the
 * version data it is given or fetches it through RetrofitManager, and both paths meet in compare.
 * compare reads the installed versionName, then either shows CheckVersionDialog or reports the app
 * as current. The static tipsVersion is shared across calls and hears about loading start, loading
 * end and the up-to-date case.
 */
package com.example.commonlib.widget.updateapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentManager;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CheckVersionDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CheckVersionUpdateBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

/**
 * 检查 App 新版本：服务器版本号大于当前版本时弹出 CheckVersionDialog（“立即更新”打开应用商店），
 * 否则回调 tipsVersion.nowNewVersion()。版本信息为 null 时先向服务器查询。
 */
public class ApkUpdataManager {

    /**
     * 查询过程和结果的回调（可为 null）
     */
    public static TipsVersion tipsVersion;

    /**
     * Because tipsVersion is static, whichever implementation was set last receives the callbacks
     * of every check.
     */
    public interface TipsVersion {
        void showVLoading();

        void hideVLoading();

        void nowNewVersion();
    }

    /**
     * @param versionData 首页接口带回的版本信息；null 时向服务器查询（设置页“检查更新”）
     */
    @SuppressLint("CheckResult")
    public static void checkApkUpdateVersion(final Context context, final FragmentManager fragmentManager,
                                             CheckVersionUpdateBean.DataBean versionData) {
        if (versionData != null) {
            // Given data skips the request and the loading callbacks, and the dialog is tagged
            // HOME.
            compare(context, fragmentManager, versionData, VersionUpadateManager.HOME);
            return;
        }
        if (tipsVersion != null) {
            tipsVersion.showVLoading();
        }
        // showVLoading runs before the request, and both the success and the error consumer call
        // hideVLoading, so each loading shown is hidden on either outcome.
        RetrofitManager.build(context)
                .getUpdateVersion()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<CheckVersionUpdateBean>() {
                    @Override
                    public void accept(CheckVersionUpdateBean bean) throws Exception {
                        if (tipsVersion != null) {
                            tipsVersion.hideVLoading();
                        }
                        // A response counts only when status is true and data is present;
                        // otherwise the server's error_msg is shown as a toast.
                        if (bean.isStatus() && bean.getData() != null) {
                            compare(context, fragmentManager, bean.getData(), VersionUpadateManager.SETTING);
                        } else {
                            Util.showTextBToast(context, bean.getError_msg(), false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (tipsVersion != null) {
                            tipsVersion.hideVLoading();
                        }
                        MLog.e("ApkUpdataManager", "check version: " + throwable);
                        // A failure is logged, and the user sees a fixed retry message instead of
                        // the exception.
                        Util.showTextBToast(context, "检查更新失败，请稍后重试", false);
                    }
                });
    }

    private static void compare(final Context context, FragmentManager fragmentManager,
                                CheckVersionUpdateBean.DataBean data, int checkType) {
        // A single manager instance is captured, so the dialog's update click uses the same object
        // that did the comparison.
        final VersionUpadateManager manager = new VersionUpadateManager();
        String current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unreadable package version falls back to "0" so the comparison still runs.
            current = "0";
        }
        // A positive result shows the dialog; zero or a negative result takes the up-to-date
        // branch.
        if (manager.compareVersion(data.getVersion(), current) > 0) {
            CheckVersionDialog dialog = CheckVersionDialog.getInstance(fragmentManager, checkType,
                    data.getIs_update(), data.getVersion(), data.getContent());
            dialog.setOnNowUpdateVersion(new CheckVersionDialog.onNowUpdateVersion() {
                @Override
                public void updateVersion() {
                    // The dialog's update action hands off to intit_getClick with the captured
                    // context.
                    manager.intit_getClick(context);
                }
            });
        } else if (tipsVersion != null) {
            // With no tipsVersion set, an up-to-date check shows nothing at all.
            tipsVersion.nowNewVersion();
        }
    }
}
