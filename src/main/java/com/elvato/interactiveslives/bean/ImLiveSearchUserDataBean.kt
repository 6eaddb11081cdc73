/*
 * One searched user; only accid and isMuted are var, so only they can be reassigned.
 */
package com.elvato.interactiveslives.bean

data class ImLiveSearchUserDataBean(
    var accid: String,
    val name: String,
    val icon: String,
    val token: String,
    var isMuted: Boolean

)
