/*
 * Immutable value pairing a list of IndexPopoutData entries with numeric codes, messages and
 * status.
 */
package com.elvato.commercialcollege.bean

data class IndexPopoutBean(
    val code: Int,
    val `data`: List<IndexPopoutData>,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
