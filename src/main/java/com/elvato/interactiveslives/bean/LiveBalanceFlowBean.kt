/*
 * Wraps a list of LiveBalanceFlowData with status code, error fields and messages.
 */
package com.elvato.interactiveslives.bean

data class LiveBalanceFlowBean(
    val code: Int,
    val `data`: List<LiveBalanceFlowData>,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
