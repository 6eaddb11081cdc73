/*
 * Serializable response envelope with status, code and error fields, wrapping a
 * LiveOderPaySucceedData payload that holds type.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveOderPaySucceedBean(
    val code: Int,
    val `data`: LiveOderPaySucceedData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
):Serializable
