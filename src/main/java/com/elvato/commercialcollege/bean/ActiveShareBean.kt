/*
 * Wraps an ActiveShareData payload with a status flag, codes and messages.
 */
package com.elvato.commercialcollege.bean

data class ActiveShareBean(
    val code: Int,
    val `data`: ActiveShareData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
