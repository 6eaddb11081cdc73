/*
 * Pairs tag text and value with isSelectLabel, the only var, so selection can change after
 * construction.
 */
package com.elvato.commercialcollege.bean

data class CommentSuggesTag(
    val text: String,
    val value: Int,
    var isSelectLabel: Boolean
)
