/*
 * SchedulerTransformer implements both the Flowable and the Observable transformer interfaces, so
 * the same object works with either type's compose call. rxSchedulerHelper and rxSchedulerHelper2
 * each return a new, identical instance.
 */
package com.example.commonlib.httplib.utils;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 统一线程处理：请求在 io 线程发出，结果回到主线程。
 * 返回的 transformer 既能用于 Flowable（Api）也能用于 Observable（CollegeApi、LiveApi）。
 * 服务端的 status / error_msg 由各调用方自己判断。
 */
public class RxUtil {

    /**
     * 统一线程处理（Api 的 Flowable 请求）
     */
    public static <T> SchedulerTransformer<T> rxSchedulerHelper() {
        // T is inferred at the compose call site, so one call works for any item type.
        return new SchedulerTransformer<>();
    }

    /**
     * 统一线程处理（商学院、直播的 Observable 请求）
     */
    public static <T> SchedulerTransformer<T> rxSchedulerHelper2() {
        return new SchedulerTransformer<>();
    }

    public static class SchedulerTransformer<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T> {

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            // subscribeOn moves the subscription, and with it the request, onto io wherever
            // compose sits in the chain; observeOn affects only operators after this point, so a
            // map or doOnNext added later still runs on the main thread.
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
