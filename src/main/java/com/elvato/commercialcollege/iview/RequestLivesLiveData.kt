/*
 * Bundles four lazily created LiveData channels so a request's success payload, error, completion
 * flag and other messages reach observers separately. The error, completion and other senders
 * assign the value directly, so they must run on the main thread. The success sender posts
 * instead, so it may be called from any thread.
 */
package com.elvato.commercialcollege.iview

import android.arch.lifecycle.MutableLiveData
import com.elvato.commercialcollege.exception.LivesLoadDataException
import java.io.Serializable

class RequestLivesLiveData<Body> {
    public val successLiveData by lazy { MutableLiveData<RequestLivesLiveData.RequestBody<Body>>() }
    public val errorLiveData by lazy { MutableLiveData<LivesLoadDataException>() }//所有情况的错误信息
    public val completeLiveData by lazy { MutableLiveData<Boolean>() }
    public val otherLiveData by lazy { MutableLiveData<Any>() }

    fun sendCompeleteMsg(isSuccess: Boolean = true) {
        completeLiveData.value = isSuccess
    }

    fun sendErrorMsg(error: LivesLoadDataException) {
        errorLiveData.value = error
    }

    fun sendOtherMsg(msg: Any) {
        otherLiveData.value = msg
    }

    fun sendSuccessMsg(body: Body, tag: Any? = null) {
        // postValue hands the value to the main thread later, so several posts made before it runs
        // deliver only the last one.
        successLiveData.postValue(RequestBody<Body>(body, tag))
    }

    /**
     * Pairs the payload with an optional tag so observers can tell calls apart.
     */
    data class RequestBody<T>(var body: T, var tag: Any? = null) : Serializable
}
