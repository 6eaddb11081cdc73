/*
 * Search results: nullable course and teacher lists, each with a separate count.
 */
package com.elvato.commercialcollege.bean

data class HomeSearchDataBean(
    val course_list: List<ClassListData>?,
    val teacher_list: List<LectureListData>?,
    val course_list_count: Int,
    val teacher_list_count: Int
)
