/*
 * Holds three integer values; the generated equals, hashCode and copy cover all three.
 */
package com.elvato.commercialcollege.bean

data class UserCourseStatusData(
    val `is_paper`: Int,
    val paper_hint: Int,
    val courseware_dialog:Int
)
