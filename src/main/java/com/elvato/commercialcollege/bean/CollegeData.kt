/*
 * Groups the six lists of home content carried inside CollegeIndexAllBean.
 */
package com.elvato.commercialcollege.bean

data class CollegeData(
    val banner: List<Banner>,
    val icon: List<Icon>,
    val kaike: List<ComingSoonData>,
    val news: List<New>,
    val recommend: List<HomeRecommendData>,
    val teacher: List<TeacherData>
)
