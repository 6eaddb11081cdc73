/*
 * Wraps a CommentDetailData payload together with an error code, an error message and a status
 * flag.
 */
package com.elvato.commercialcollege.bean

data class EditCommentDetailBean(
    val data: CommentDetailData,
    val error_code: String,
    val error_msg: String,
    val status: Boolean
)
