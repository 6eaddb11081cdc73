/*
 * Shared click listener that, for any view, posts ApplyLiveInfoEvent(2) to the default EventBus.
 */
package com.elvato.interactiveslives.fragmet

import android.view.View

import com.example.commonlib.eventbus.ApplyLiveInfoEvent

import org.greenrobot.eventbus.EventBus

internal object ApplyLiveInfoClickListener : View.OnClickListener{
    override fun onClick(v: View?) {
        EventBus.getDefault().post(ApplyLiveInfoEvent(2))
    }

}
