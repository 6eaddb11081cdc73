/*
 * Pairs a count with a list of class entries; the count is stored apart from the list's size.
 */
package com.elvato.commercialcollege.bean

data class SortClassData(
    val count: Int,
    val lists: List<ClassListData>
)
