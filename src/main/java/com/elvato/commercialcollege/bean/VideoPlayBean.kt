/*
 * Holds a reply with numeric and boolean status, error code, messages and a VideoPlayData payload.
 */
package com.elvato.commercialcollege.bean

data class VideoPlayBean(
    val code: Int,
    val data: VideoPlayData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
