/*
 * Holds one course's detail data as a set of read-only properties, combining price, teacher,
 * progress and courseware fields with nested catalog, history and courseware objects; implementing
 * Serializable lets a whole instance be written out as one object graph.
 */
package com.elvato.commercialcollege.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use every constructor property; catalog_info is a
 * mutable ArrayList, so changing its contents changes equality, and Java serialization only
 * succeeds if every nested type is serializable too.
 */
data class VideoInfoData(
    val big_type_title: String,
    /*
     * 目录信息
     * */
    val catalog_info: ArrayList<VideoCatalogInfo> ,
    /*
     * 内容
     * */
    val content: String,
    val history_plan: HistoryPlan,
    val hour_end_info: HistoryEndInfo,
    /*
     * 课程
     * */
    val course_num: Int,
    /*
     * 课程评分
     * */
    val course_score:String,
    /*
    *课程id
    * */
    val id: Int,
    /*
     * 封面
     * */
    val images: String,
    /*
     * 是否收藏了
     * */
    val is_collect: Int,
    /*
     * 是否评论了
     * */
    val is_evaluate: Int,
    /*
     * 学习课程
     * */
    val learn_class_num: Int,
    /*
     * 学习的次数
     * */
    val learn_num: Int,
    /*
     * 等级ID
     * */
    val level_id: Int,
    val medias: Any,
    /*
     * paperid
     * */
    val paper_id: Int,
    val paper_name: String,
    val sale_price: String,
    val shop_price: String,
    val teache_desc: String,
    val teache_id: Int,
    val teache_username: String,
    /*
     * 老师的头像
     * */
    val teache_header: String,
    /*
     * 缩略图
     * */
    val thumb: String,
    val title: String,
    val course_num_plan: String,
    val read_num: Int,
    val evaluate_num_str: String,
    val ucm_id: Int,
    /*
     * 是否意见反馈了
     * */
    val is_feedback: Int,
    val user_course_learn_status: Int,
    val coursewareinfo: CourseWareInfo,
    val is_courseware_show: Int,
    val is_courseware_download: Int,
) : Serializable {

}
