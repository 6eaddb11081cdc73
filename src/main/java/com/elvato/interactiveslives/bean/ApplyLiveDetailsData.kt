/*
 * Serializable record of the detail fields carried as ApplyLiveDetailBean's data, every field
 * non-null except the two level lists.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class ApplyLiveDetailsData(
    val id: Int,
    val mobile: String,
    val title: String,
    val username: String,
    val home_num: String,
    val student_num: Int,
    val start_time: String,
    val acture_end_time: String,
    val zhibo_gift_status: String,
    val purview: Int,
    val header: String,
    val images: String,
    val from_types: Int,
    val student_level: List<String>? = null,
    val student_level_info: List<String>? = null,
    val apply_status: Int,
    val user_count: Int,
    val live_length: Int,
    val huifang_status: Int,
    val link: String,
    val ali_medias: String,
    val password: String,
    val ka_username: String
) : Serializable
