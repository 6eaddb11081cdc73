package com.elvato.interactiveslives.bean

import java.io.Serializable

/**
 * 直播列表请求实体类
 */
data class LiveListBean(
    val code: Int,
    val `data`: ArrayList<LiveListData>,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
):Serializable
