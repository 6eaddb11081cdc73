/*
 * Wraps one lottery-win response: status, error and message fields around a single DataBean.
 */
package com.elvato.interactiveslives.bean

data class LotteryWinBean(
    val status: Boolean,
    val error_msg: String,
    val error_code: Int,
    val code: Int,
    val msg: String,
    val data: DataBean
)
