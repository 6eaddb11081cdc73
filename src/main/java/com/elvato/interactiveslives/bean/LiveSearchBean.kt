/*
 * Same field layout as LiveRoomInPasswordBean, except that data holds a read-only List of
 * LiveSearchData records instead of a Boolean.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveSearchBean(val code:Int,
                          val data:List<LiveSearchData>,
                          val error_code:Int,
                          val error_msg:String,
                          val msg:String,
                          val status:Boolean):Serializable
