/*
 * Serializable pair of two strings, aa and id; data class equality compares both.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LivePara(
    val aa: String,
    val id: String
):Serializable
