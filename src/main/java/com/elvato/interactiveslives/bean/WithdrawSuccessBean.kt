/*
 * Response that carries only status, codes and messages, with no data payload.
 */
package com.elvato.interactiveslives.bean

data class WithdrawSuccessBean(
    val code: Int,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
