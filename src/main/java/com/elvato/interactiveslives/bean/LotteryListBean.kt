/*
 * Holds one user in a lottery result list; only id can be reassigned.
 */
package com.elvato.interactiveslives.bean

data class LotteryListBean(
    val oid: Int,
    var id: String?,
    val headimg: String?,
    val username: String?
)
