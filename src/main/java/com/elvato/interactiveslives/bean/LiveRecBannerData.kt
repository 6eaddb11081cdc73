/*
 * Describes one banner entry: title, image, link fields, timing and a nested LivePara.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

/**
 * zhibo_status is the only var, so it alone can change after construction.
 */
data class LiveRecBannerData(
    var zhibo_status: Int,
    val author: String,
    val id: Int,
    val images: String,
    val jump_type: Int,
    val link: String,
    val link_type: Int,
    val links: String,
    val other_argument: String,
    val para: LivePara,
    val purview: Int,
    val is_auth: Int,
    val start_time: String,
    val title: String,
    val home_num: String
) : Serializable
