/*
 * Response wrapper that pairs a list of sort groups with status and error fields.
 */
package com.elvato.commercialcollege.bean

data class LectureSortBean(
    val data: List<LectureSortData>,
    val error_code: String,
    val error_msg: String,
    val status: Boolean
)
