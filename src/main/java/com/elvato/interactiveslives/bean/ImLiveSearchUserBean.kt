/*
 * Search response: status, code and error fields plus a non-null user list.
 */
package com.elvato.interactiveslives.bean

data class ImLiveSearchUserBean(
    val code: Int,
    val data: MutableList<ImLiveSearchUserDataBean>,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
