/*
 * Response envelope holding codes, messages, a status flag and entry list.
 */
package com.elvato.interactiveslives.bean

class ApplyLiveListBean(
    val code: Int,
    val data: List<ApplyLiveListData>,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
