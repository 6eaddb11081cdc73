/*
 * Sets up app-wide services and the NIM instant-messaging SDK through a single lazily created
 * instance. config hands NIMClient the options built by options(), including a storage root under
 * getAppCacheDir. init then runs, in order, image detector setup, crash handler registration, the
 * StrictMode VM policy, ARouter route registration and init, and NIMClient.initSDK, and finally
 * turns SDK notifications off. Callers reach both methods through getInstance.
 */
package com.elvato.interactiveslives;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.commonutil.CrashHandler;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.StorageUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.IOException;
import java.lang.reflect.Method;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * Description: 初始化网宜
 * <p>
 */
public class WYNIMClient {

    /**
     * The holder class is initialized on the first call, and the JVM's class-initialization rules
     * make that happen once, even across threads.
     */
    public static WYNIMClient getInstance() {
        return WYNIMClientInstance.INSTANCE;
    }

    public void config(Context context) {
        NIMClient.config(context, loginInfo(), options(context));
    }

    public void init(Context context) {
        //初始化SmartCropper图像检测
        SmartCropper.buildImageDetector(context);
        //初始化错误记录
        setErrorLog(context);
        //设置StrictMode
        setStrictMode();
        // ARouter 初始化
        initARouter();
        // 在使用 SDK 各组件之前初始化 SDK
        NIMClient.initSDK();
        // 关闭通知栏消息提醒
        NIMClient.toggleNotification(false);


    }


    private void setStrictMode() {
        // The VM policy is set only on Android N (API 24) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    private void setErrorLog(Context context) {
        // 初始化错误记录
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(context);
    }

    private void initARouter() {
        // 路由表直接交给 ARouter（同 arouter-register 插件的做法），不靠扫描 dex
        for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app",
                "Root$$commercialcollege", "Providers$$commercialcollege", "Root$$interactiveslives", "Providers$$interactiveslives"}) {
            try {
                // register is reached through reflection with setAccessible and invoked with a
                // null receiver, as a static method.
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            } catch (Exception e) {
                MLog.e("ARouter 路由表注册失败 " + table + " " + e);
            }
        }
        // ARouter is initialized with LiveApp.instance, not with the context passed to init.
        ARouter.init(LiveApp.instance);
    }

    private LoginInfo loginInfo() {
        // 这里返回null
        return null;
    }


    private SDKOptions options(Context context) {
        SDKOptions options = new SDKOptions();
        MLog.e("getAppCacheDiroptions");
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // The notification LED blinks green, staying on for 1000 ms and off for 1500 ms.
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        options.statusBarNotificationConfig = config;

        // 配置 APP 保存图片/语音/文件/log等数据的目录
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";

        options.preloadAttach = true;
        // Thumbnails are half the screen width using integer division; for example, widths of 1080
        // and 1081 both give 540.
        options.thumbnailSize = Util.getScreenWidth(context) / 2;
        MLog.e("getAppCacheDirgetScreenWidth");

        // 通知栏用户信息提供者
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String s, String s1, SessionTypeEnum sessionTypeEnum) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionTypeEnum, String s) {
                return null;
            }

            @Override
            public String getDisplayTitleForMessageNotifier(IMMessage imMessage) {
                return null;
            }
        };

        return options;

    }

    /**
     * Prefers the canonical path of the external cache dir. If that dir is null, getCanonicalPath
     * throws, or the path is empty, it falls back to StorageUtils.getFileDir. The IOException is
     * logged and not rethrown.
     */
    static String getAppCacheDir(Context context) {

        String storageRootPath = null;

        try {

            // 应用扩展缓存区

            if (context.getExternalCacheDir() != null) {

                storageRootPath = context.getExternalCacheDir().getCanonicalPath();

            }

            MLog.e("getAppCacheDir" + "SD卡应用扩展存储区");

        } catch (IOException e) {

            e.printStackTrace();

            MLog.e("getAppCacheDir" + e.getMessage());

        }

        // SD卡未装入或不可用时使用应用文件目录
        return TextUtils.isEmpty(storageRootPath) ? StorageUtils.getFileDir(context).getPath() : storageRootPath;

    }

    private static class WYNIMClientInstance {
        private static final WYNIMClient INSTANCE = new WYNIMClient();
    }
}
