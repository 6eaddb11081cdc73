/*
 * Wraps one LecturerInfoData record with the same error and status fields.
 */
package com.elvato.commercialcollege.bean

data class LecturerInfoBean(
    val data: LecturerInfoData,
    val error_code: String,
    val error_msg: String,
    val status: Boolean
)
