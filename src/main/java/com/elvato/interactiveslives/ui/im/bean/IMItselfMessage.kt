/*
 * Immutable IM message holding a type code, text and optional extra payload.
 */
package com.elvato.interactiveslives.ui.im.bean

data class IMItselfMessage(val type: Int,
                           val message: String,    // 消息的具体内容
                           val tag: Any? = null)    // 存放额外的参数
