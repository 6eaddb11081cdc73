/*
 * A Serializable pair that holds an integer status and a text message.
 */
package com.elvato.commercialcollege.bean

import java.io.Serializable

data class HistoryEndInfo(
    val status: Int,
    val msg: String
) : Serializable
