/*
 * Keeps the signed-in user's info as a process-wide singleton, held in an observable LiveData and
 * mirrored in a local cache under one key. Creation through init or the first getInstance loads
 * the cache. refreshInfo fetches and saves fresh data, refreshCache rewrites the current value,
 * and logout deletes the cache and swaps in an empty LiveData.
 */
package com.example.commonlib.sso;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Looper;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

/**
 * 当前登录用户的信息。
 *
 * 用户信息放在一个 LiveData 里，页面可以观察它；saveCache 同时写入本地缓存，
 * 所以下次启动（init 或第一次 getInstance）时先读缓存，refreshInfo 再从服务器取最新的。
 */
public class Zhi20SSO {

    private static final String TAG = "Zhi20SSO";
    private static final String CACHE_KEY = "sso_user_info";

    /**
     * volatile so that the double-checked lock in getInstance can't hand out a partly built
     * instance.
     */
    private static volatile Zhi20SSO instance;

    private Context context;
    private UserInfoLiveData userInfo = new UserInfoLiveData();

    private Zhi20SSO(Context context) {
        this.context = context;
        loadCache();
    }

    /**
     * 用 Application 初始化（重新读取本地缓存的用户信息）
     */
    public static void init(Context context) {
        // Uses the application context when available, so the singleton doesn't hold an Activity.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (Zhi20SSO.class) {
            if (instance == null) {
                instance = new Zhi20SSO(appContext);
            } else {
                // A second init keeps the instance; it swaps the context and reloads the cache
                // into the existing LiveData.
                instance.context = appContext;
                instance.loadCache();
            }
        }
    }

    public static Zhi20SSO getInstance() {
        if (instance == null) {
            synchronized (Zhi20SSO.class) {
                if (instance == null) {
                    // Without init, App.INSTANCE supplies the context.
                    instance = new Zhi20SSO(App.INSTANCE);
                }
            }
        }
        return instance;
    }

    private void loadCache() {
        Object cache = SpUtils.getObject(context, CACHE_KEY);
        // A missing entry, or one of another type, is ignored and leaves the current value as it
        // is.
        if (cache instanceof MyInfos.DataBean) {
            userInfo.setOrPost((MyInfos.DataBean) cache);
        }
    }

    /**
     * 当前用户信息，未登录或尚未取到时为 null
     */
    public MyInfos.DataBean getAbsUserInfo() {
        return userInfo.getValue();
    }

    /**
     * 可观察的用户信息
     */
    public UserInfoLiveData getUserInfo() {
        return userInfo;
    }

    /**
     * 从服务器重新取用户信息，成功后写缓存并通知观察者
     */
    @SuppressLint("CheckResult")
    public LiveData<MyInfos.DataBean> refreshInfo() {
        // Captured so that the returned LiveData is the same one the response updates.
        final UserInfoLiveData target = userInfo;
        RetrofitManager.build(context)
                .getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos myInfos) throws Exception {
                        // Only a successful response with data is saved. Failures are just logged
                        // and leave the value unchanged.
                        if (myInfos.isStatus() && myInfos.getData() != null) {
                            target.saveCache(myInfos.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.e(TAG, "refreshInfo: " + throwable);
                    }
                });
        return target;
    }

    /**
     * 把当前（已在内存里改过的）用户信息重新写入缓存并通知观察者
     */
    public void refreshCache() {
        MyInfos.DataBean bean = getAbsUserInfo();
        if (bean != null) {
            userInfo.saveCache(bean);
        }
    }

    /**
     * 退出登录：清除缓存的用户信息，之后 getAbsUserInfo 返回 null
     */
    public void logout() {
        SpUtils.delete(context, CACHE_KEY);
        // The new LiveData starts empty, so getAbsUserInfo returns null until info is saved again.
        userInfo = new UserInfoLiveData();
    }

    /**
     * 用户信息 LiveData，saveCache 写本地缓存并更新值
     */
    public class UserInfoLiveData extends MutableLiveData<MyInfos.DataBean> {

        public void saveCache(MyInfos.DataBean bean) {
            SpUtils.putObject(context, CACHE_KEY, bean);
            setOrPost(bean);
        }

        void setOrPost(MyInfos.DataBean bean) {
            // setValue is allowed only on the main thread. postValue from other threads applies
            // later, so getValue may briefly return the old info.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(bean);
            } else {
                postValue(bean);
            }
        }
    }
}
