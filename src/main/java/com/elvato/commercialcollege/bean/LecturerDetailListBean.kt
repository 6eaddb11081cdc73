/*
 * Wraps LecturerDetailData rows with an error code, a message and a Boolean status.
 */
package com.elvato.commercialcollege.bean

data class LecturerDetailListBean(
    val data: List<LecturerDetailData>,
    val error_code: String,
    val error_msg: String,
    val status: Boolean
)
