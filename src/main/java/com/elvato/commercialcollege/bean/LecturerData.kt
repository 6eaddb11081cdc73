/*
 * Holds one lecturer's summary as immutable values under snake_case property names.
 */
package com.elvato.commercialcollege.bean

/**
 * score is kept as a String, while the counts are Ints.
 */
data class LecturerData(
    val course_num: Int,
    val desc: String,
    val header: String,
    val id: Int,
    val level: Int,
    val level_str: String,
    val score: String,
    val students_num: Int,
    val study_num: Int,
    val types: Int,
    val username: String
)
