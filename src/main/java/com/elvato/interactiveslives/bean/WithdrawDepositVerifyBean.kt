/*
 * Response wrapper that pairs status codes and messages with a non-null WithdrawData payload.
 */
package com.elvato.interactiveslives.bean

data class WithdrawDepositVerifyBean(
    val code: Int,
    val data: WithdrawData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
