/*
 * Serializable response envelope with status, code and error fields, wrapping a PasswordDetailData
 * payload.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LivePasswordDetailBean(
    val code: Int,
    val `data`: PasswordDetailData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
):Serializable
