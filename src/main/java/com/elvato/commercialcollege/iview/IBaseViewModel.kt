/*
 * Collects the Rx subscriptions a ViewModel starts and disposes of them together when the
 * ViewModel is cleared.
 */
package com.elvato.commercialcollege.iview

import android.arch.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * ViewModel 基类: 收集请求的 Disposable, ViewModel 销毁时一起取消
 */
open class IBaseViewModel : ViewModel() {

    private val compositeDisposable by lazy { CompositeDisposable() }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes of every added subscription but keeps the container open for later
        // adds.
        compositeDisposable.clear()
    }
}
