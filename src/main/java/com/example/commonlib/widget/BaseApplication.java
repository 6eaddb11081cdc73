/*
 * Prepares process-wide services when the app starts. The static initializer installs default
 * pull-to-refresh header and footer factories, and attachBaseContext installs MultiDex. onCreate
 * then sets up logging, publishes the instance, configures six Retrofit managers with an RxJava
 * error handler and builds a Room database. Other code reaches the application and the database
 * through the static isIntance and mAppDatabase fields, which are set only once onCreate has run.
 */
package com.example.commonlib.widget;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.db.CollegeDatabase;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.RetrofitManagerHeTong;
import com.example.commonlib.httplib.RetrofitManagerPay;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.RetrofitManagerTicketHx;
import com.example.commonlib.httplib.RetrofitManagerUploadImg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class BaseApplication extends Application {

    public static BaseApplication isIntance;
    public static CollegeDatabase mAppDatabase;
    private boolean debug = false;
    public static boolean isKFSDK;

    private void initQbsdk() {
    }

    //初始化网络
    private void retrofitManager() {
        // Each manager is chained init, initOkHttp, initRetrofit with a base URL. Five use
        // Constants.HOST; only the upload manager uses Constants.IMG_UPLOAD_HOST.
        RetrofitManager.getInstance(this)
                .init()
                .initOkHttp()
                .initRetrofit(Constants.HOST);

        RetrofitManagerUploadImg.getInstance(this)
                .init()
                .initOkHttp()
                .initRetrofit(Constants.IMG_UPLOAD_HOST);

        RetrofitManagerHeTong.getInstance(this)
                .init()
                .initOkHttp()
                .initRetrofit(Constants.HOST);
        RetrofitManagerPay.getInstance(this)
                .init()
                .initOkHttp()
                .initRetrofit(Constants.HOST);
        RetrofitManagerTicket.getInstance(this)
                .init()
                .initOkHttp()
                .initRetrofit(Constants.HOST);
        RetrofitManagerTicketHx.getInstance(this)
                .init()
                .initOkHttp()
                .initRetrofit(Constants.HOST);
        // RxJava 2 sends errors that cannot be delivered to a subscriber to this handler. Without
        // a handler they are rethrown and can crash the process; here they are only printed.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

    }


    static {
        //设置默认的刷新头部创建者
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // This runs each time a SmartRefreshLayout needs a header, not when the class loads,
            // so App.INSTANCE is read only then. Every header gets the transparent and
            // text_color_2 primary colours and sizes from Util.dip2px with 4.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, R.color.text_color_2);//全局设置主题颜色
                return new ClassicsHeader(context).setDrawableSize(Util.dip2px(App.INSTANCE, 4)).setTextSizeTitle(Util.dip2px(App.INSTANCE, 4)).setTextSizeTime(Util.dip2px(App.INSTANCE, 4));
            }
        });
        //设置默认的刷新底部创建者
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Load-more stays enabled even when the content does not fill the layout. Each
                // footer creation also overwrites the library's global all-loaded text with a
                // string resource.
                layout.setEnableLoadMoreWhenContentNotFull(true);
                layout.setFooterHeight(Util.dip2px(App.INSTANCE, 30));
                ClassicsFooter.REFRESH_FOOTER_ALLLOADED = App.INSTANCE.getString(R.string.zhi20_v2_name_620);
                return new ClassicsFooter(context).setDrawableSize(Util.dip2px(App.INSTANCE, 4)).setTextSizeTitle(Util.dip2px(App.INSTANCE, 4));
            }
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, so classes in secondary
        // dex files can load before anything else runs.
        MultiDex.install(this);
    }

    public boolean isDebug() {
        return debug;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Logging is initialised first, and isIntance is published before the network managers are
        // configured with this context.
        MLog.init(false, null);
        isIntance = this;
        retrofitManager();
        // allowMainThreadQueries lets callers query mAppDatabase on the UI thread, where Room
        // would otherwise throw. The file name is fixed, so data persists across launches.
        mAppDatabase = Room.databaseBuilder(this.getApplicationContext(),
                CollegeDatabase.class, "zhi20_college_data.db")
                .allowMainThreadQueries()
                .build();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy(); // 当应用程序终止时，调用方法 destroy() 进行回收。
    }

}
