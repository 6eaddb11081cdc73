/*
 * Handles an apply-live response by toasting its message, then posting an ApplyLiveCommitEvent
 * that carries the new application's id to EventBus subscribers.
 */
package com.elvato.interactiveslives.fragmet

import android.arch.lifecycle.Observer

import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.example.commonlib.eventbus.ApplyLiveCommitEvent
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.bean.ApplyLiveBean

import org.greenrobot.eventbus.EventBus

internal object ApplyLiveObserver : Observer<RequestLivesLiveData.RequestBody<ApplyLiveBean>>{
    override fun onChanged(body: RequestLivesLiveData.RequestBody<ApplyLiveBean>?) {
        Util.showTextBToast(App.INSTANCE, body!!.body.msg, true)
        // After body!! above, body is smart-cast to non-null, so no second assertion is needed
        // here.
        EventBus.getDefault().post(ApplyLiveCommitEvent(body.body.data.id ,true))
    }
}
