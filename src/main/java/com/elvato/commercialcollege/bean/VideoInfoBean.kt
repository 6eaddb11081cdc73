/*
 * Pairs a VideoInfoData payload with an error code, message and status flag.
 */
package com.elvato.commercialcollege.bean

data class VideoInfoBean(
    val data: VideoInfoData,
    val error_code: String,
    val error_msg: String,
    val status: Boolean
)
