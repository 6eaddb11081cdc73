/*
 * Immutable, serializable record that pairs one Boolean data value with a code, an error code, two
 * message strings and a status flag.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveRoomInPasswordBean(val code:Int,
                                  val data: Boolean,
                                  val error_code:Int,
                                  val error_msg:String,
                                  val msg:String,
                                  val status:Boolean):Serializable
