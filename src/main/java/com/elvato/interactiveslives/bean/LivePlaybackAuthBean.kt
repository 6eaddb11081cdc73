/*
 * Holds a status, codes and messages around one AuthData payload, all Java-serializable.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LivePlaybackAuthBean(
    val code: Int,
    val data: AuthData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
) : Serializable
