/*
 * Bundles a list of style entries with one course-info entry into a single Serializable value, so
 * both can be passed around together.
 */
package com.elvato.commercialcollege.bean

import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.example.commonlib.httplib.bean.beanresponse.ShareCourseMainBean

import java.io.Serializable

data class ShareCourseZipBean(
    val styles: List<CourseStyleLists.DataBean>,
    val courseInfo: ShareCourseMainBean.DataBean
) : Serializable
