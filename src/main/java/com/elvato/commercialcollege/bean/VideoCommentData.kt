/*
 * A course comment record whose read-only getters give the comment list other names for the raw
 * fields, each returning the backing value unchanged.
 */
package com.elvato.commercialcollege.bean

/**
 * 课程评论
 */
data class VideoCommentData(val content: String,
                            val created_at: String,
                            val headimg: String,
                            val id: Int,
                            val is_anonym: Int,
                            val score: String,
                            val username: String,
                            val cmt_content: String) {
    // 评论列表里用的名称
    val avatar: String get() = headimg
    val anonymous: Int get() = is_anonym
    /**
     * Declared nullable even though username itself is non-null.
     */
    val originalName: String? get() = username
    val time: String get() = created_at
    val rating: String get() = score
    val reply: String get() = cmt_content
}
