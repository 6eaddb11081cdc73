/*
 * Function0 that returns a new ApplyLiveTypeAdapter on each call.
 */
package com.elvato.interactiveslives.fragmet

import com.elvato.interactiveslives.adapter.ApplyLiveTypeAdapter

internal object ApplyLiveTypeAdapterProvider : Function0<ApplyLiveTypeAdapter> {
    override fun invoke(): ApplyLiveTypeAdapter {
        return ApplyLiveTypeAdapter()
    }
}
