/*
 * Holds a boolean result and status; unlike RequestAllBean, error_code here is a String.
 */
package com.elvato.commercialcollege.bean

data class ResultBean(
    val data: Boolean,
    val error_code: String,
    val error_msg: String,
    val status: Boolean
)
