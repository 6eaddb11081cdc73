/*
 * One selectable option: a text paired with an Int value.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveUserBalanceSelect(
    val text: String,
    val value: Int
):Serializable
