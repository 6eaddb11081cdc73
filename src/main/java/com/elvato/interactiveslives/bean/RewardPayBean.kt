/*
 * Response envelope whose data holds a RewardData; both classes implement Serializable, so the
 * whole object can be Java-serialized.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class RewardPayBean(  val code: Int,
                               val data: RewardData,
                               val error_code: Int,
                               val error_msg: String,
                               val msg: String,
                               val status: Boolean):Serializable
