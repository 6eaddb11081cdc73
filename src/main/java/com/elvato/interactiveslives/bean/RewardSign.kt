/*
 * Serializable holder for a signed prepay request's seven string fields.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class RewardSign(
        val appid: String,
        val noncestr: String,
        val `package`: String,
        val partnerid: String,
        val prepayid: String,
        val sign: String,
        val timestamp: String
):Serializable
