/*
 * Describes one listed item; start_time and end_time stay as strings, and is_join is an Int.
 */
package com.elvato.commercialcollege.bean

data class ComingSoonData(
    val end_time: String,
    val id: Int,
    val images: String,
    val is_join: Int,
    val report_num: Int,
    val start_time: String,
    val title: String
)
