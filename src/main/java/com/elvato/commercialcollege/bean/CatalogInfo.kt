/*
 * Read-only holder for one catalog item's details.
 */
package com.elvato.commercialcollege.bean

data class CatalogInfo(
    val content: String,
    val content_status: Int,
    val purview: Int,
    val size: Double,
    val thumb: Any,
    val time_length: Int,
    val title: String,
    val try_time_length: Int
)
