/*
 * Immutable value pairing one HomeSortData payload with numeric codes, message strings and a
 * status flag.
 */
package com.elvato.commercialcollege.bean

data class HomeSortBean(
    val code: Int,
    val data: HomeSortData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
