/*
 * Wraps a list of LiveRecBannerData in the same code, status and message fields.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveRecBannerBean(
    val code: Int,
    val data: List<LiveRecBannerData>,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
) : Serializable
