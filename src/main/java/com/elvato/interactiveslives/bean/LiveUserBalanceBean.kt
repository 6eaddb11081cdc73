/*
 * Wraps a balance response: code, status and error fields around one Serializable
 * LiveUserBalanceData payload.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveUserBalanceBean(
    val code: Int,
    val data: LiveUserBalanceData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
):Serializable
