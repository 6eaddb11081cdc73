/*
 * Wraps a list of ClassSortData with a status flag and error code and message.
 */
package com.elvato.commercialcollege.bean

data class ClassSortBean(
    val data: List<ClassSortData>,
    val error_code: String,
    val error_msg: String,
    val status: Boolean
)
