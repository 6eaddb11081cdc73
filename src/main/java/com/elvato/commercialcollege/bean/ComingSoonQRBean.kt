/*
 * Models a server reply: status flags, codes, messages and a ComingSoonQRData payload.
 */
package com.elvato.commercialcollege.bean

data class ComingSoonQRBean(
    val code: Int,
    val data: ComingSoonQRData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
