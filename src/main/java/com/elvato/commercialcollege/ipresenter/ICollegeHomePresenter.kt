package com.elvato.commercialcollege.ipresenter

/**
 * 商学院首页
 */
interface ICollegeHomePresenter {
    fun getAllData()

    //首页全部数据
    fun collegeIndexAll()

    //确认弹窗
    fun affirmPopout(aid: Int)

    //首页弹窗
    fun indexPopout()

    //推荐课程
    fun getRecommendCourse()

    //讲师等级颜色
    fun getTeacherLevelColor()

    //课程等级颜色
    fun getCourseLevelColor()
}
