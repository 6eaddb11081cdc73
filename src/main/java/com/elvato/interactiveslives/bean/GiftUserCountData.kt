/*
 * Wraps a non-null, mutable list of per-user gift count entries.
 */
package com.elvato.interactiveslives.bean

data class GiftUserCountData(
    val list: MutableList<GiftUserCountX>
)
