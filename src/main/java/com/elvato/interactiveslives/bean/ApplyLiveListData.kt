/*
 * One list entry with id, title, username, start_time, purview and apply_status.
 */
package com.elvato.interactiveslives.bean

data class ApplyLiveListData(
    val id: Int,
    val title: String,
    val username: String,
    val start_time: String,
    val purview: Int,
    val apply_status: Int
)
