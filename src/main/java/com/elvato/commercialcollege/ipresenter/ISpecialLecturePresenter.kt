package com.elvato.commercialcollege.ipresenter

/**
 * 专家讲师
 */
interface ISpecialLecturePresenter {
    //讲师列表
    fun getLectureList(page: Int, limit: Int, map: HashMap<String, Any>)

    //讲师分类
    fun getLectureSort()
}
