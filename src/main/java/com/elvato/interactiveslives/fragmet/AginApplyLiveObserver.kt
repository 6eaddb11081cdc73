/*
 * Reacts to a reapply-live response by toasting the server message, then posting
 * ApplyLiveCommitEvent(true) on the default EventBus so its subscribers learn the submission
 * finished. As an object, one instance serves every registration.
 */
package com.elvato.interactiveslives.fragmet

import android.arch.lifecycle.Observer

import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.example.commonlib.eventbus.ApplyLiveCommitEvent
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.bean.AginApplyLiveBean

import org.greenrobot.eventbus.EventBus

internal object AginApplyLiveObserver : Observer<RequestLivesLiveData.RequestBody<AginApplyLiveBean>> {
    override fun onChanged(body: RequestLivesLiveData.RequestBody<AginApplyLiveBean>?) {
        // body!! throws if the LiveData emits null; the toast uses App.INSTANCE, not a view
        // context.
        Util.showTextBToast(App.INSTANCE, body!!.body.msg, true)
        EventBus.getDefault().post(ApplyLiveCommitEvent(true))
    }
}
