package com.example.commonlib.commonutil

import android.app.Application
import com.example.commonlib.widget.BaseApplication

/**
 * 全局 Context。
 *
 * Java 里写 App.INSTANCE，Kotlin 里写 App 或 App.INSTANCE，拿到的都是同一个 Application 包装，
 * 它包着进程里的 Application（BaseApplication.isIntance）。第一次用到 App 时才包上，
 * 所以只能在 BaseApplication.onCreate 之后使用。
 */
class App private constructor() {

    companion object : Application() {

        @JvmField
        val INSTANCE: Application = this

        init {
            attachBaseContext(BaseApplication.isIntance)
        }
    }
}
