/*
 * Holds one course item and re-exposes its raw fields under the names the home course card uses;
 * each alias is a getter that reads its field on every access.
 */
package com.elvato.commercialcollege.bean

data class New(
    val header: String,
    val id: Int,
    val images: String,
    val sale_price: String,
    val shop_price: String,
    val time_length: Int,
    val title: String,
    val username: String,
    val thumb: String,
    val course_num: Int,
    val course_num_plan: Int,
    val user_learn_status: Int,
    val read_num: Int
) {
    // 首页课程卡片里用的名称
    val teacher_avatar: String get() = header
    val teacher_name: String get() = username
    /**
     * Backed by course_num; no alias reads time_length.
     */
    val total_time: Int get() = course_num
    val popularity: Int get() = read_num
    val status: Int get() = user_learn_status
    val original_price: String get() = shop_price
    val price: String get() = sale_price
}
