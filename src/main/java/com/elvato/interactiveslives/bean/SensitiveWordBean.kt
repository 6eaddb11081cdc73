/*
 * Declares its own status fields, plus an optional message holding a time value and filter
 * entries.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class SensitiveWordBean(
        val msg: MsgBean?,
        val code:Int,
        val error_msg:String,
        val status:Boolean

): Serializable {
    data class MsgBean(
            val finally_time:Long?,
            val list: List<FilterBean>?): Serializable

    /**
     * Each entry field is nullable.
     */
    data class FilterBean(
            val id:Int?,
            val keys:String?,
            val types:Int?
    ):Serializable
}
