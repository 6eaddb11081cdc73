/*
 * Holds one sort group with key, pid, level and title, keeping its options in a mutable ArrayList.
 */
package com.elvato.commercialcollege.bean

data class LectureSortData(
    val children: ArrayList<LectureChildren>,
    val key: String,
    val level: Int,
    val pid: String,
    val select_type: String,
    val title: String
)
