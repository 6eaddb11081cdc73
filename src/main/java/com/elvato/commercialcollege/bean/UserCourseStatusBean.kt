/*
 * Response wrapper holding codes, messages and a status flag around a UserCourseStatusData
 * payload.
 */
package com.elvato.commercialcollege.bean

data class UserCourseStatusBean(
    val code: Int,
    val data: UserCourseStatusData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
