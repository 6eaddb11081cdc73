/*
 * Pairs a types string with an optional data payload.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class ChangeToMediaBean(
    val types: String,
    val data: DataBean?
) : Serializable {
    /**
     * Only liveStatus can change after construction, and resource may be null.
     */
    data class DataBean(
        val resource: String?,
        val end_time: Long,
        val medias_type: Int,
        var liveStatus:Int
    ) : Serializable
}
