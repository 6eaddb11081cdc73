/*
 * Pairs a VideoCommentContent payload with an error code, message and status flag.
 */
package com.elvato.commercialcollege.bean

data class VideoCommentNewBean(
    val data: VideoCommentContent,
    val error_code: String,
    val error_msg: String,
    val status: Boolean
)
