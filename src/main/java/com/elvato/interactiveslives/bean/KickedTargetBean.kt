/*
 * Kick event: who kicked, plus a nullable list of those kicked.
 */
package com.elvato.interactiveslives.bean

data class KickedTargetBean(
    //操作人
    var operator: String,
    //被t人
    var list: List<String>?
)
