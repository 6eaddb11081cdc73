/*
 * Serializable set of five boolean flags, one for each payment method named by a field.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LivePayTypeData(
    val paypal: Boolean,
    val alipay: Boolean,
    val yeepay: Boolean,
    val reward_pay: Boolean,
    val wechatpay: Boolean
):Serializable
