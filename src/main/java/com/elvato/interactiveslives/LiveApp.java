/*
 * Application of the live module: it publishes itself as a static instance and sets up the live
 * Retrofit client at startup.
 */
package com.elvato.interactiveslives;

import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive;
import com.example.commonlib.constants.Constants;

/**
 * 直播模块的 Application: 保存全局实例(ARouter 初始化、直播接口都用它), 初始化直播的 retrofit。
 */
public class LiveApp extends NimApplication {

    public static LiveApp instance;

    public static LiveApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // instance is set before super.onCreate, so code run during the parent's startup can
        // already reach getInstance.
        instance = this;
        super.onCreate();
        // 直播接口和商学院接口同在 /schoolapi 下
        RetrofitManagerLive.getInstance(this)
                .init()
                .initOkHttp()
                .initRetrofit(Constants.ZHI20_COLLEGE_URL);
    }
}
