/*
 * One element of LiveSearchBean's data list, held as an immutable, serializable record.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

/**
 * start_time and home_num stay Strings, so nothing here parses or validates them.
 */
data class LiveSearchData(val id:Int,
                          val purview:Int,
                          val is_auth:Int,
                          val start_time:String,
                          val home_num:String,
                          val title:String,
                          val username:String,
                          val zhibo_status:Int):Serializable
