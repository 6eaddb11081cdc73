/*
 * Carries one user's profile and study figures as a single value; every property is a read-only
 * val except is_top, which callers can reassign in place.
 */
package com.elvato.commercialcollege.bean

data class MineServiceProviderDataDataX(
    val headimg: String,
    val level_id: Int,
    val retail_level: Int,
    val name: String,
    val note_number: Int,
    val phone: String,
    val study_pm_num: Int,
    val study_time: String,
    val test_pm_num: Int,
    val type: String,
    val user_id: Int,
    val username: String,
    val accomplish_course_percentage: String,
    var is_top: Int,
    val is_show_remind: Int,
    val user_type: Int,
)
