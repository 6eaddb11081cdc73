/*
 * Holds one course row in a lecturer's detail list, plus read-only aliases that map other field
 * names onto the stored values.
 */
package com.elvato.commercialcollege.bean

data class LecturerDetailData(
    val course_num: Int,
    val id: Int,
    val images: String,
    val level_id: Int,
    val level_str: String,
    val sale_price: String,
    val score: String,
    val shop_price: String,
    val students_num: Int,
    val study_num: Int,
    val read_num: Int,
    val thumb: String,
    val title: String,
    val user_learn_status: Int,
    val auth: String,
    val msg: String
) {
    // 讲师详情课程列表里用的名称
    val pic_url: String get() = thumb
    /**
     * Each alias is a body property, so equals, hashCode, copy and toString ignore it, and every
     * read forwards to a constructor value.
     */
    val status: Int get() = user_learn_status
    val original_price: String get() = shop_price
    val price: String get() = sale_price
    /**
     * video_time returns course_num, so a row with course_num 3 reports video_time 3.
     */
    val video_time: Int get() = course_num
    val tips: String get() = level_str
    val color_key: Int get() = level_id
    val rating: String get() = score
}
