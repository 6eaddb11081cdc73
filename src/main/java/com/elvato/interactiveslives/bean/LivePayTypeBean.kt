/*
 * Serializable response envelope with status, code and error fields, wrapping a LivePayTypeData
 * payload.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LivePayTypeBean(
    val code: Int,
    val `data`: LivePayTypeData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
):Serializable
