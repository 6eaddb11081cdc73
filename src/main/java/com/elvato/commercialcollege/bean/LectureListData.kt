/*
 * Holds one lecture entry with counts, level, score and text fields; only teache_username and
 * teache_header can be reassigned after construction.
 */
package com.elvato.commercialcollege.bean

data class LectureListData(
    val course_num: Int,
    val desc: String,
    val header: String,
    val id: Int,
    val level: Int,
    val types: Int,
    val level_str: String,
    val score: String,
    val students_num: Int,
    val study_num: Int,
    val username: String,
    var teache_username: String,
    var teache_header: String
)
