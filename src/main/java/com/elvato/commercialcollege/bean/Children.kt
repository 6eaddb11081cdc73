/*
 * Selectable option pairing display text with a value.
 */
package com.elvato.commercialcollege.bean

/**
 * The mutable isSelect and parentData take part in equals/hashCode, so changing them alters
 * hash-based lookups.
 */
data class Children(val text: String, val value: String, var parentData: ClassSortData?,var isSelect:Boolean=false)
