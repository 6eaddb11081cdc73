/*
 * Serializable bundle of one gift's details, an integer quantity list and a Long money amount.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class GiftZipBean(
    var giftInfo: GiftListBean.DataBean,
    var giftNum: MutableList<Int>,
    var money: Long
) : Serializable
