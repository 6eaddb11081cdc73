/*
 * Immutable holder for one catalog entry, with value equality and copy().
 */
package com.elvato.commercialcollege.bean

data class Catalog(
    val id: Int,
    val medias: String,
    val medias_type: Int,
    val pid: Int,
    val size: Double,
    val title: String
)
