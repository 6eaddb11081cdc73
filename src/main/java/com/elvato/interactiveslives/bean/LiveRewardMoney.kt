/*
 * Pairs a Long money amount with a text value, Java-serializable.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveRewardMoney(
    val money: Long,
    val text: String
) : Serializable
