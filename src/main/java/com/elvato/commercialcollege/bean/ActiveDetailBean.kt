/*
 * Wraps an activeDetailData payload with a status flag, codes and messages.
 */
package com.elvato.commercialcollege.bean

data class ActiveDetailBean(
    val code: Int,
    val `data`: activeDetailData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
