/*
 * Holds titled detail text with string start and end times, untyped images, and Int sign-up and
 * report fields.
 */
package com.elvato.commercialcollege.bean

data class activeDetailData(
    val content: String,
    val desc: String,
    val end_time: String,
    val images: Any,
    val is_sign_up: Int,
    val report_num: Int,
    val start_time: String,
    val title: String
)
