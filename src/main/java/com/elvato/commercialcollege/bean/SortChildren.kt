/*
 * Holds one entry of a sort tree, with a mutable level, parent link, and selection flag defaulting
 * to false.
 */
package com.elvato.commercialcollege.bean

data class SortChildren(
    var level: Int,
    var upper_level_value: String,
    val text: String,
    val value: String,
    var key: String,
    var parentData: HomeSort?,
    var isSelect: Boolean = false,
    val auth: String,
    val msg: String
)
