/*
 * Join-live verification response; code and error_code are Strings here, and data is non-null.
 */
package com.elvato.interactiveslives.bean

data class JoinLiveVerifyBean(
    val code: String,
    val `data`: JoinLiveVerifyData,
    val error_code: String,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
