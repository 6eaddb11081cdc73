/*
 * Bundles a list of style entries with one study entry into a single Serializable value carrying
 * both together.
 */
package com.elvato.commercialcollege.bean

import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.example.commonlib.httplib.bean.beanresponse.ShareStudyBean

import java.io.Serializable

data class ShareStudyZipBean(
    val styles: List<CourseStyleLists.DataBean>,
    val study: ShareStudyBean.DataBean
) : Serializable
