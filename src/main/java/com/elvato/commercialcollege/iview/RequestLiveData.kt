/*
 * Carries one request's outcome to the screen: a ViewModel posts either a body with an optional
 * tag or a LoadDataException, and the screen observes the matching LiveData.
 */
package com.elvato.commercialcollege.iview

import android.arch.lifecycle.MutableLiveData
import com.elvato.commercialcollege.exception.LoadDataException
import java.io.Serializable

/**
 * 一次请求的结果: ViewModel 往里发成功的数据或错误, 页面 observe 对应的 LiveData
 */
class RequestLiveData<Body> {
    val successLiveData by lazy { MutableLiveData<RequestLiveData.RequestBody<Body>>() }
    val errorLiveData by lazy { MutableLiveData<LoadDataException>() }//所有情况的错误信息

    /**
     * 可以在任意线程调用
     */
    fun sendErrorMsg(error: LoadDataException) {
        errorLiveData.postValue(error)
    }

    /**
     * 可以在任意线程调用, tag 原样带回给页面(页码、请求参数等)
     */
    @JvmOverloads
    fun sendSuccessMsg(body: Body, tag: Any? = null) {
        // postValue delivers on the main thread; if several posts land before it runs, only the
        // last is delivered.
        successLiveData.postValue(RequestBody<Body>(body, tag))
    }

    data class RequestBody<T>(var body: T, var tag: Any? = null) : Serializable
}
