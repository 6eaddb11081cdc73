/*
 * Immutable Serializable detail record; statuses stay raw Ints and start_time a String, so no
 * parsing or validation happens here.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class PasswordDetailData(
    val ali_medias: String,
    val id: Int,
    val images: String,
    val luzhi_status: Int,
    val purview: Int,
    val start_time: String,
    val title: String,
    val username: String,
    val home_num: String,
    val zhibo_status: Int,
    val content: String
) : Serializable
