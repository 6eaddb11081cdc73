/*
 * Bundles a course's style list with its share info into one serializable value.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists

import java.io.Serializable

data class ShareLiveZipBean(
        val styles: List<CourseStyleLists.DataBean>, //style
        val courseInfo: LiveShareBean.Data//info
):Serializable
