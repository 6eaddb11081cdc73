package com.elvato.commercialcollege.bean

/**
 * Both counts are independent Ints; equals compares both of them.
 */
data class CourseWareInfo(
    val courseware_download_num: Int,
    val coursewareNum: Int
)
