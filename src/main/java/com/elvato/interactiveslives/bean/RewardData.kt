/*
 * Wraps a single sign string as a Serializable value, used as RewardPayBean's data.
 */
package com.elvato.interactiveslives.bean

data class RewardData(val sign: String):java.io.Serializable
