/*
 * Holds one recommended course for the home page as parsed, plus getter aliases that rename raw
 * fields for the course card.
 */
package com.elvato.commercialcollege.bean

data class HomeRecommendData(
    val course_num: Int,
    val course_num_plan: Int,
    val header: String,
    val id: Int,
    val images: String,
    val read_num: Int,
    val sale_price: Long,
    val shop_price: Long,
    val thumb: String,
    val time_length: Int,
    val title: String,
    val user_learn_status: Int,
    val username: String

) {
    // 首页课程卡片里用的名称
    val teacher_avatar: String get() = header
    /**
     * These aliases are body getters outside the constructor, so the data class's equals,
     * hashCode, copy and toString ignore them.
     */
    val teacher_name: String get() = username
    val total_time: Int get() = course_num
    val popularity: Int get() = read_num
    val status: Int get() = user_learn_status
    val original_price: Long get() = shop_price
    val price: Long get() = sale_price
}
