/*
 * Pairs a list of comments with a count held in foldNum.
 */
package com.elvato.commercialcollege.bean

data class VideoCommentContent(
        val list: List<VideoCommentData>,
        val foldNum: Int
)
