/*
 * Has the same text and value pair shape as FromDevice, but is a separate type.
 */
package com.elvato.interactiveslives.bean

data class GiftInfo(
    val text: String,
    val value: String
)
