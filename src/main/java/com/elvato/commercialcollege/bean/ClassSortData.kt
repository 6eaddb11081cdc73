/*
 * Holds one sorting entry with its children, level and pid; isSelect is the only mutable field.
 */
package com.elvato.commercialcollege.bean

/**
 * Since isSelect is a constructor property, toggling it changes equals and hashCode results.
 */
data class ClassSortData(
    val children: ArrayList<Children>,
    val key: String,
    val level: Int,
    val pid: String,
    val select_type: String,
    val title: String,
    var isSelect:Boolean=false
)
