/*
 * Response wrapper that pairs a list of lecture entries with status and error fields.
 */
package com.elvato.commercialcollege.bean

data class LectureListBean(
    val data: List<LectureListData>,
    val error_code: String,
    val error_msg: String,
    val status: Boolean
)
