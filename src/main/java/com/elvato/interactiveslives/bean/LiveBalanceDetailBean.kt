/*
 * Balance detail response with Int codes, wrapping a non-null LiveBalanceDetailData payload.
 */
package com.elvato.interactiveslives.bean

data class LiveBalanceDetailBean(
    val code: Int,
    val `data`: LiveBalanceDetailData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
