/*
 * Payload of JoinLiveVerifyBean, holding only the is_first integer.
 */
package com.elvato.interactiveslives.bean

data class JoinLiveVerifyData(
    val is_first: Int
)
