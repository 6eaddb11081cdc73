/*
 * Income payment response: numeric codes, messages, a status flag and an untyped data list.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class IncomePaymentBean(
    val code: Int,
    val `data`: List<Any>,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
) : Serializable
