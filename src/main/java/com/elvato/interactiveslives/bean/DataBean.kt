/*
 * Groups integer codes, text fields, an optional one_money amount and an AddressBean; title and
 * images are the only reassignable properties.
 */
package com.elvato.interactiveslives.bean

data class DataBean(
    val is_prize: Int,
    val utypes: Int,

    var title: String?,
    var images: String?,

    val ptypes: Int,
    val one_money: Long?,
    val is_address: Int,
    val unit: String,
    val message: String,
    val prize_msg: String,

    val address: AddressBean
)
