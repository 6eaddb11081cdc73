/*
 * Per-user gift entry; every field is a string, num and created_at included.
 */
package com.elvato.interactiveslives.bean

data class GiftUserCountX(
    val created_at: String,
    val headimg: String,
    val num: String,
    val title: String,
    val username: String
)
