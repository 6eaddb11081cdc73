package com.elvato.commercialcollege.bean

/**
 * Prices are strings, so compare or add them only after parsing to numbers.
 */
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
)
