/*
 * Holds two courseware integers; implementing Serializable lets instances pass through Java object
 * serialization.
 */
package com.elvato.commercialcollege.bean

import java.io.Serializable

data class CourseWareInfo(
    val courseware_download_num: Int,
    val coursewareNum: Int
) : Serializable
