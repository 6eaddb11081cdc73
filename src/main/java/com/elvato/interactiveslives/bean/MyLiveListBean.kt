/*
 * Response envelope pairing code, error and status fields with a MyLiveData payload; Serializable.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class MyLiveListBean(
    val code: Int,
    val `data`: MyLiveData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
) : Serializable
