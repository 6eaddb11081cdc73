/*
 * Holds one balance record's fields as immutable values, with data-class equality and copy.
 */
package com.elvato.interactiveslives.bean

data class LiveBalanceDetailData(
    val created_at: String,
    val id: Int,
    val msg: String,
    val name: String,
    val ordersn: String,
    val pay_money: Long,
    val pay_time: String,
    val pay_type: String,
    val title: String,
    val type: Int,
    val types: Int,
    val uid: Int
)
