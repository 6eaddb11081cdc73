/*
 * Groups a list of LecturerData entries under one name string.
 */
package com.elvato.commercialcollege.bean

data class TeacherData(
    val list: List<LecturerData>,
    val name: String
)
