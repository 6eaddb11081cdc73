package com.elvato.commercialcollege.ipresenter

/**
 * 首页课程分类
 */
interface HomeSortData {
    //课程分类数据
    fun getHomeSortData()
}
