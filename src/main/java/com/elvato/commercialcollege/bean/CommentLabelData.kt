/*
 * Holds one label's text together with two integers, num and value.
 */
package com.elvato.commercialcollege.bean

data class CommentLabelData(
    val num: Int,
    val text: String,
    val value: Int
)
