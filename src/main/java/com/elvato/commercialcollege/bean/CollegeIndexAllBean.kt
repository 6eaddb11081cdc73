/*
 * Wraps CollegeData with a status flag and both code/msg and error_code/error_msg pairs.
 */
package com.elvato.commercialcollege.bean

data class CollegeIndexAllBean(
    val code: Int,
    val data: CollegeData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
