/*
 * Immutable response wrapper pairing code, error, message and status fields with a SortClassData
 * payload.
 */
package com.elvato.commercialcollege.bean

data class SortClassListBean(
    val code: Int,
    val `data`: SortClassData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
