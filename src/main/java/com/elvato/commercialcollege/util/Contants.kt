/*
 * Keeps shared values in a singleton: a fixed uid, two nullable color lists that any caller can
 * reassign, and a compact formatter for popularity counts.
 */
package com.elvato.commercialcollege.util

import com.example.commonlib.httplib.bean.beanresponse.CourseLevelColorBean
import com.example.commonlib.httplib.bean.beanresponse.TeacherTypesColorBean
import java.text.DecimalFormat

object Contants {

    val uid = 1

    var courseColorList: ArrayList<CourseLevelColorBean.CourseLevelColorLevel>? = ArrayList()

    var teacherColorList: ArrayList<TeacherTypesColorBean.TeacherTypesColorLevel>? = ArrayList()

    fun getPopularityFormat(readNum: Int): String {
        // Counts of 10000 or more are divided by 10000 and shown with one decimal, so 12345
        // becomes 1.2万, while 9999 stays 9999.
        return if (readNum >= 10000) {
            "${DecimalFormat("#.0").format(readNum / 10000.0f)}万"
        }else readNum.toString()
    }
}
