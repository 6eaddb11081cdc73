/*
 * Pairs a date string with the LiveBalanceFlowX entries listed under it.
 */
package com.elvato.interactiveslives.bean

data class LiveBalanceFlowData(
    val date: String,
    val list: List<LiveBalanceFlowX>
)
