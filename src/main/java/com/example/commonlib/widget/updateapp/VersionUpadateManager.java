/*
 * Checks a server for a newer app version and, when one exists, sends the user to an app store
 * page. getUpdateVersion wraps a network request in loading callbacks on the optional TipsVersion
 * listener. It compares the returned version with the caller's versionName, then either shows an
 * update dialog or reports that the app is current. The dialog's update action calls
 * intit_getClick, which opens a store package's detail page if that store is installed and
 * otherwise a web page. The listener field is read when the request starts and again in each
 * handler, so a listener set later misses showVLoading but still gets the result calls.
 */
package com.example.commonlib.widget.updateapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CheckVersionDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CheckVersionUpdateBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新类
 */
public class VersionUpadateManager {

    //首页检查
    public static final int HOME=1;
    //设置中检查
    public static final int SETTING=2;

    /**
     * Compares dotted versions part by part as numbers; missing parts count as 0.
     * @return negative, zero or positive as a is lower, equal or higher than b
     */
    int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Example: "1.10" against "1.9" gives 1, since 10 > 9 numerically. "2.0" against "2" gives
        // 0, because the missing part reads as 0. A part that is not a plain integer, as in
        // "1.0-beta", makes parseInt throw NumberFormatException.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * 更新版本
     * @param context 上下文
     */
    final void intit_getClick(Context context) {
        // The route depends only on whether the store package is installed. Without it, the web
        // fallback below opens the same app page in whatever handles http URIs.
        if (isAvailable(context, "com.tencent.android.qqdownloader")) {
            launchAppDetail(context,"com.example.app","com.tencent.android.qqdownloader");
        }else {
            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.app");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The new-task flag lets the start succeed even when the context used is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.INSTANCE.startActivity(intent);
        }
    }

    //通过包名判断是否存在指定包
    private boolean isAvailable(Context context,String packageName){
        //获取包管理
        final PackageManager packageManager=context.getPackageManager();
        // Flag 0 asks for no extra package details. Only the names are collected, and the lookup
        // is a linear contains over them.
        List<PackageInfo> packageInfos=packageManager.getInstalledPackages(0);
        List<String> packageNames=new ArrayList<>();
        if (packageInfos!=null){
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    /**
     * 启动到应用商店app详情界面
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面
     */
    private void launchAppDetail(Context context,String appPkg, String marketPkg) {
        try {
            // An empty target package returns silently. Any exception from the start, such as no
            // app handling the market: scheme, is caught and printed, so the caller sees no error.
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With a store package set, only that store may handle the intent. An empty one leaves
            // the choice of store to the system.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查版本更新
     */
    @SuppressLint("CheckResult")
    public void getUpdateVersion(final Context context, final String versionName, final int type, final FragmentManager manager) {
        if (tipsVersion!=null){
            tipsVersion.showVLoading();
        }
        RetrofitManager
                .build(context)
                .getUpdateVersion()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<CheckVersionUpdateBean>() {
                    @Override
                    public void accept(CheckVersionUpdateBean beanResponse) throws Exception {
                        if (tipsVersion!=null){
                            tipsVersion.hideVLoading();
                        }
                        if (beanResponse.isStatus()) {
                            // Only a strictly higher server version shows the dialog. An equal or
                            // lower one reports nowNewVersion. The dialog receives the caller's
                            // type (HOME or SETTING) and the server's is_update value.
                            CheckVersionUpdateBean.DataBean data = beanResponse.getData();
                            //判断版本号是否更新
                            if (compareVersion(data.getVersion(), versionName) > 0) {
                                //弹出dialog
                                CheckVersionDialog checkVersionDialog = CheckVersionDialog.getInstance(manager, type,data.getIs_update(),data.getVersion(),data.getContent());
                                // The update button reuses the captured context, so it sends the
                                // user to the same store route as intit_getClick.
                                checkVersionDialog.setOnNowUpdateVersion(new CheckVersionDialog.onNowUpdateVersion() {
                                    @Override
                                    public void updateVersion() {
                                        intit_getClick(context);
                                    }
                                });
                            } else {
                                if (tipsVersion!=null){
                                    tipsVersion.nowNewVersion();
                                }
                            }
                        } else {
                            // A response whose status is false shows the server's error message as
                            // a toast, and no TipsVersion result callback runs.
                            Util.showTextBToast(context,beanResponse.getError_msg(),false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a request failure the listener gets hideVLoading and then errorTips.
                        // No toast is shown.
                        if (tipsVersion!=null){
                            tipsVersion.hideVLoading();
                        }
                        if (tipsVersion!=null){
                            tipsVersion.errorTips();
                        }
                    }
                });
    }


    /**
     * pkgPath serves both as the store detail id and as the pkgname query of the web fallback.
     */
    public void intit_getClick2(Context context, String pkgPath) {
        if (isAvailable(context, "com.tencent.android.qqdownloader")) {
            launchAppDetail(context,pkgPath,"com.tencent.android.qqdownloader");
        }else {
            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + pkgPath);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.INSTANCE.startActivity(intent);
        }
    }


    /**
     * Call order per request: showVLoading, then hideVLoading on every outcome. After that comes
     * nowNewVersion or errorTips, or neither when the server status is false or a dialog is shown.
     */
    public interface TipsVersion{
        void nowNewVersion();
        void errorTips();
        void hideVLoading();
        void showVLoading();
    }

    /**
     * Null until setTipsVersion is called. Every use is null-checked, so update checks run without
     * a listener.
     */
    TipsVersion  tipsVersion;

    public void setTipsVersion(TipsVersion tipsVersion){
        this.tipsVersion=tipsVersion;
    }

}
