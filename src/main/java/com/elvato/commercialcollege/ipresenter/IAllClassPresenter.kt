package com.elvato.commercialcollege.ipresenter

/**
 * 全部课程
 */
interface IAllClassPresenter {
    fun getAllData()

    //课程列表
    fun getClassList(page: Int, limit: Int, map: HashMap<String, Any>)

    //课程分类
    fun getClassTabSort()

    //按分类筛选的课程列表
    fun getSortClassList(page: Int, limit: Int, map: HashMap<String, Any>)
}
