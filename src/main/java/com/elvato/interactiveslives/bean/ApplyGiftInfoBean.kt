package com.elvato.interactiveslives.bean

/**
 * @description 礼物列表
 */

data class ApplyGiftInfoBean(val code: Int, val data: GiftInfoData,
                             val error_code: Int, val error_msg: String, val msg: String, val status: Boolean)
