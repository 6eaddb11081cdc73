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
                            val cmt_content: String)
