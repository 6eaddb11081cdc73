/*
 * Carries a lottery-start message; Serializable, so it can travel through Java serialization.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LotteryStartMsgBean(
    val type: String,
    val text: String,
    val id: Int,
    val timerDate: Long
) : Serializable
