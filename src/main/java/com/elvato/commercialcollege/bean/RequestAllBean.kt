/*
 * Holds a response whose data is a boolean, plus integer codes, status and message fields.
 */
package com.elvato.commercialcollege.bean

data class RequestAllBean(
    val code: Int,
    val data: Boolean,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
