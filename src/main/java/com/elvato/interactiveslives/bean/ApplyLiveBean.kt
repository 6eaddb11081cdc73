/*
 * Response envelope pairing status and error fields with one LiveDataBean payload.
 */
package com.elvato.interactiveslives.bean

data class ApplyLiveBean(
    val status: Boolean,
    val error_msg: String,
    val error_code: Int,
    val code: Int,
    val msg: String,
    val data: LiveDataBean
)
