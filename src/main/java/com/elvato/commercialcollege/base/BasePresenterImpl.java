/*
 * Runs RxJava requests for presenters whose view reports HTTP state: unifiedGetDataRequest
 * subscribes the observable on the io scheduler, runs a subscribe hook, maps each item, then
 * delivers results and errors on the Android main thread. When no mapper, subscribe hook or error
 * consumer is passed, the field defaults fill in. Those defaults pass items through unchanged,
 * hand the Disposable to the inherited addDisposable, and turn a throwable into a message via
 * ExceptionHelper for view.failure.
 */
package com.elvato.commercialcollege.base;

import android.content.Context;
import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 提供基础的http加载数据状态设置
 */
public class BasePresenterImpl<V extends IViewHttpState> extends BasePresenter {

    /**
     * Default mapper when none is passed; its bridge method casts each item to String, so this
     * default only fits observables that emit Strings.
     */
    protected Function identityMapper = new Function<String, String>() {
        @Override
        public String apply(@NonNull String s) throws Exception {
            return s;
        }
    };

    protected Consumer disposableAdder = new Consumer<Disposable>() {
        @Override
        public void accept(@NonNull Disposable disposable) throws Exception {
            addDisposable(disposable);
        }
    };

    /**
     * The null check keeps an error from reaching a view that has been cleared; the message is
     * still computed first.
     */
    protected Consumer errorHandler = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            String error = ExceptionHelper.handleException(throwable);
            if (isViewAttached()) {
                view.failure(error, throwable);
            }
        }
    };

    protected V view;

    public BasePresenterImpl(Context context, V view) {
        super(context, view);
        this.view = view;
    }

    public boolean isViewAttached() {
        return view != null;
    }


    public void unifiedGetDataRequest(Observable observable, Consumer consumer) {
        unifiedGetDataRequest(observable, null, consumer);
    }

    public void unifiedGetDataRequest(Observable observable, Function mapper, Consumer consumer) {
        unifiedGetDataRequest(observable, mapper, null, consumer, null);
    }

    public void unifiedGetDataRequest(Observable observable, Function mapper, Consumer doOnSubscribe, Consumer consumer, Consumer errorConsumer) {
        Function netFunction = mapper == null ? identityMapper : mapper;
        // The local shadows the field, so this.errorHandler is required to reach the default.
        Consumer errorHandler = errorConsumer == null ? this.errorHandler : errorConsumer;
        Consumer doOnSubscribeHandler = doOnSubscribe == null ? disposableAdder : doOnSubscribe;


        // map sits before observeOn, so the mapper runs on the upstream thread (io unless the
        // source switches) while consumer and error handler run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(doOnSubscribeHandler)
                .map(netFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorHandler);

    }


}
