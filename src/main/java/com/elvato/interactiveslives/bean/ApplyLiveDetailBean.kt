/*
 * Serializable response envelope; its ApplyLiveDetailsData payload is Serializable too, as Java
 * serialization requires.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class ApplyLiveDetailBean(
    val code: Int,
    val data: ApplyLiveDetailsData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
) : Serializable
