/*
 * Holds one selectable option, linked back to its parent group; isSelect starts false.
 */
package com.elvato.commercialcollege.bean

data class LectureChildren(
    val text: String,
    val value: String,
    var parentData: LectureSortData,
    var isSelect:Boolean = false
)
