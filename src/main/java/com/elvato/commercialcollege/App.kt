/*
 * Sets up the application on top of LiveApp, storing itself as a global instance and configuring
 * the college Retrofit client once at startup.
 */
package com.elvato.commercialcollege

import com.example.commonlib.constants.Constants
import com.elvato.commercialcollege.util.RetrofitManagerCollege
import com.elvato.interactiveslives.LiveApp
import io.reactivex.plugins.RxJavaPlugins

open class App : LiveApp() {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    /**
     * 初始化 retrofit
     */
    private fun retrofitManager() {
        RetrofitManagerCollege.getInstance(this).init().initOkHttp()
            .initRetrofit(Constants.ZHI20_COLLEGE_URL)
        // RxJava routes errors that cannot be delivered to a subscriber here, so they are printed
        // instead of reaching the default crash handling.
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            e.printStackTrace()
        }//异常处理
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        retrofitManager()
    }
}
