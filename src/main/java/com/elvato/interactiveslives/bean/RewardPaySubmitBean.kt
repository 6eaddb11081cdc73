/*
 * Response envelope whose non-null data is a RewardPaySubmitData that holds ordersn.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class RewardPaySubmitBean(
    val code: Int,
    val data: RewardPaySubmitData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
) : Serializable
