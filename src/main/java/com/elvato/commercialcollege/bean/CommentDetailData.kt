/*
 * Groups course, teacher and title fields with a mutable ArrayList of CommentSuggesTag entries, so
 * tags can be changed in place.
 */
package com.elvato.commercialcollege.bean

data class CommentDetailData(
    val course_num: Int,
    val level_id: Int,
    val sugges_tag: ArrayList<CommentSuggesTag>,
    val teache_header: String,
    val teache_id: Int,
    val teache_username: String,
    val thumb: String,
    val title: String
)
