/*
 * Holds one entry of a dated list; here created_at is an Int, not a String.
 */
package com.elvato.interactiveslives.bean

data class LiveBalanceFlowX(
    val created_at: Int,
    val id: Int,
    val ordersn: String,
    val pay_money: Long,
    val pay_time: String,
    val time: String,
    val title: String,
    val type: Int,
    val types: Int
)
