/*
 * Immutable element of MineAttentionBean's list; sale_price is held as Long, while percent is kept
 * as a string.
 */
package com.elvato.commercialcollege.bean

data class MineAttentionDataBean(
    val course_num: Int,
    val course_num_plan: Int,
    val header: String,
    val id: Int,
    val images: String,
    val is_buy: Int,
    val percent: String,
    val sale_price: Long,
    val title: String,
    val username: String
)
