/*
 * Response envelope whose data payload is one boolean, next to code, status and messages.
 */
package com.elvato.interactiveslives.bean

data class ResponseDataBoolBean(
    val code: Int,
    val data: Boolean,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
