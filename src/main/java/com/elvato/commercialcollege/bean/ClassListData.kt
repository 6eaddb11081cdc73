/*
 * Immutable holder for one class listing, with value equality and copy().
 */
package com.elvato.commercialcollege.bean

data class ClassListData(
    val course_num: Int,
    val course_num_plan: Int,
    val id: Int,
    val level_id: Int,
    val level_str: String,
    val sale_price: String,
    val shop_price: String,
    val students_num: Int,
    val teache_header: String,
    val teache_username: String,
    val thumb: String,
    val images: String,
    val title: String,
    val user_learn_status: Int,
    val read_num: Int
)
