/*
 * Serializable value record for one live room; the room number and start time stay strings.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveListData(
    val id: Int,//房间id
    val purview: Int,
    val is_auth: Int,
    val home_num: String, //房间号
    val start_time: String, //开始时间
    val title: String,
    val username: String
) : Serializable
