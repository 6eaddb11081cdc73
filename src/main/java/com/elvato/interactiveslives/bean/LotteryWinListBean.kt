/*
 * Same envelope fields as LotteryWinBean, but data is a list of LotteryWinDataBean entries.
 */
package com.elvato.interactiveslives.bean

data class LotteryWinListBean(
    val status: Boolean,
    val error_msg: String,
    val error_code: Int,
    val code: Int,
    val msg: String,
    val data: List<LotteryWinDataBean>
)
