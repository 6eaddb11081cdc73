package com.elvato.commercialcollege.ipresenter

/**
 * 讲师详情
 */
interface ILectureDetailsCoursePresenter {
    //讲师的课程列表
    fun getLectureCourseList(page: Int, limit: Int, map: HashMap<String, Any>)

    //讲师信息
    fun getLectureInfo(id: Int)
}
