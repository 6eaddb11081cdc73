/*
 * Immutable record of one profile's fields; counts are held as Int, while score and level_str are
 * kept as strings.
 */
package com.elvato.commercialcollege.bean

data class LecturerInfoData(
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
    val username: String
)
