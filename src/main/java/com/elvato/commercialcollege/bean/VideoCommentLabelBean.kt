package com.elvato.commercialcollege.bean

/**
 * 课程评论标签
 */
data class VideoCommentLabelBean(val `data`: List<CommentLabelData>,
                                 val error_code: String,
                                 val error_msg: String,
                                 val status: Boolean)
