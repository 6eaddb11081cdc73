package com.elvato.commercialcollege.bean

//评论信息和标签信息Bean
data class CommentAndLabelBean(
    val videoCommentNewBean : VideoCommentNewBean,
    val videoCommentLabelBean: VideoCommentLabelBean
)
