/*
 * Pairs a text string with a value string; neither may be null.
 */
package com.elvato.interactiveslives.bean

data class FromDevice(
    val text: String,
    val value: String
)
