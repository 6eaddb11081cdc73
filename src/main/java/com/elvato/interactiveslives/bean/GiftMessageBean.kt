/*
 * Serializable record of one gift message where only showTime is a var that can be reassigned.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class GiftMessageBean(
    val types: String, val msg: String, val gid: Int,
    val giftImg: String, val uid: Int, val isFlower: Int,
    val giftGif: String, val giftNum: Int, val giftPrice: Long,
    val name: String, val giftTips: String,
    var showTime: Long,
) : Serializable
