package com.elvato.interactiveslives.bean

/**
 * @description 选中礼物使用的数量
 */

data class ApplyGiftUserCountBean(val code: Int, val data: GiftUserCountData,
                                  val error_code: Int, val error_msg: String, val msg: String,
                                  val status: Boolean)
