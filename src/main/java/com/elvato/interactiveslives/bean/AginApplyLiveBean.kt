/*
 * Response whose data field carries a boolean result alongside its status and error fields.
 */
package com.elvato.interactiveslives.bean

data class AginApplyLiveBean(val status: Boolean, val error_msg: String, val error_code: Int, val code: Int, val msg: String, val data: Boolean)
