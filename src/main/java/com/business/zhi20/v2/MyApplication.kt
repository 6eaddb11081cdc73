package com.business.zhi20.v2

import com.elvato.commercialcollege.App

/**
 * 应用入口 (清单里的 application)。
 * 链路: MyApplication -> App(商学院) -> LiveApp(直播) -> NimApplication -> BaseApplication。
 * 第三方 SDK 在闪屏页同意隐私政策后才初始化 (SplashScreenActivity.initThirdPartyTools)。
 */
class MyApplication : App() {

    companion object {
        /**
         * 全局的 Application, onCreate 里赋值; 在 Java 里是静态字段 MyApplication.isIntance, 也可用 MyApplication.Companion.getIsIntance()。
         */
        @get:JvmName("getIsIntance")
        lateinit var isIntance: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication {
            return isIntance
        }
    }

    override fun onCreate() {
        // 先赋值, 父类 onCreate 里初始化的东西就能拿到它
        isIntance = this
        super.onCreate()
    }
}
