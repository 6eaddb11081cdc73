package com.elvato.interactiveslives.bean

import java.io.Serializable

/**
 * 直播赚钱实体类
 */
data class LiveFindMoneyBean(
    val code: Int,
    val `data`: Data,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
):Serializable
