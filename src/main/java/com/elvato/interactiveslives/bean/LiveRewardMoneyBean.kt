/*
 * Wraps one LiveRewardMoneyData in the shared code, status and message fields.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveRewardMoneyBean(
    val code: Int,
    val data: LiveRewardMoneyData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
) : Serializable
