/*
 * Holds an Int end time, two strings and an Int media type.
 */
package com.elvato.commercialcollege.bean

data class VideoPlayData(
    val end_time: Int,
    val resource: String,
    val medias: String,
    val medias_type: Int
)
