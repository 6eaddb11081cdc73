/*
 * Holds the balance payload: two Long amounts, an explain text, an Int named show and selectable
 * options.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveUserBalanceData(
    val explain: String,
    val money: Long,
    val money_reward: Long,
    val select: List<LiveUserBalanceSelect>,
    val show: Int
):Serializable
