/*
 * A home category with child entries, parent id, level and selection type.
 */
package com.elvato.commercialcollege.bean

data class HomeSort(
    val children: ArrayList<SortChildren>,
    val key: String,
    val level: Int,
    val pid: Int,
    val select_type: Int,
    val title: String
)
