/*
 * Pairs a text label with an integer value, as the element of MineLevelDataBean's list.
 */
package com.elvato.commercialcollege.bean

data class MineLevelData(
    val text: String,
    val value: Int
)
