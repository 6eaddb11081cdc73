/*
 * Holds a live-start response as a type string plus an optional nested DataBean carrying the
 * stream pull URLs and live status. Both classes implement Serializable.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class ZhiBoStartBean(val type: String, val data: DataBean?) : Serializable {
    /**
     * The data field prints through DataBean.toString, or as null when absent.
     */
    override fun toString(): String {
        return "ZhiBoStartBean(type=$type, data=$data)"
    }

    /**
     * Reuses ChangeToMediaBean.DataBean for its inner data and adds three pull URLs, a text status
     * type and a numeric status.
     */
    data class DataBean(val data: ChangeToMediaBean.DataBean,
                        val liveStatusType: String,
                        val hlsPullUrl: String,
                        val httpPullUrl: String,
                        val rtmpPullUrl: String,
                        val liveStatus: Int) : Serializable {
        override fun toString(): String {
            return "DataBean(" +
                    "data=" + data +
                    ", liveStatusType=" + liveStatusType +
                    ", hlsPullUrl=" + hlsPullUrl +
                    ", httpPullUrl=" + httpPullUrl +
                    ", rtmpPullUrl=" + rtmpPullUrl +
                    ", liveStatus=" + liveStatus +
                    ")"
        }
    }
}
