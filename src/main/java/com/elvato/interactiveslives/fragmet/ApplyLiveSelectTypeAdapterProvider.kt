/*
 * Factory object whose every invoke builds a fresh ApplyLiveSelectTypeAdapter, so callers never
 * share one.
 */
package com.elvato.interactiveslives.fragmet

import com.elvato.interactiveslives.adapter.ApplyLiveSelectTypeAdapter

internal object ApplyLiveSelectTypeAdapterProvider : ()-> ApplyLiveSelectTypeAdapter{
    override fun invoke(): ApplyLiveSelectTypeAdapter {
        return   ApplyLiveSelectTypeAdapter()
    }

}
