package com.elvato.commercialcollege.base;

import android.content.Context;

import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 商学院 presenter 基类: 持有上下文和页面的 http 状态回调, 收集请求的 Disposable
 */
public class BasePresenter implements BaseView {

    /**
     * 一次拿回多个接口数据时 success / failure 的请求类型
     */
    public final String ALL_DATA = "getAllData";

    protected Context context;
    protected IViewHttpState httpState;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(Context context, IViewHttpState httpState) {
        this.context = context;
        this.httpState = httpState;
    }

    public Context getContext() {
        return context;
    }

    public IViewHttpState getHttpState() {
        return httpState;
    }

    public CompositeDisposable compositeDisposable() {
        return compositeDisposable;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * 取消所有未完成的请求, 页面销毁时调用
     */
    public void disposableClear() {
        compositeDisposable.clear();
    }

    @Override
    public void showError(String message) {
        if (null != message && message.length() < 300) {
            Util.showTextBToast(context, message, false);
        } else {
            Util.showTextBToast(context, "请求失败或网络错误,请重新尝试", false);
        }
        MLog.e("retrofit-error:->", message);
    }

    @Override
    public void showSuccess(String message) {
        MLog.e("retrofit-data:->", message);
    }

    @Override
    public void tokenFailed() {

    }
}
