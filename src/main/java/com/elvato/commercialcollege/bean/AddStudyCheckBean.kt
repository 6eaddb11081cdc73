/*
 * Carries a status flag, codes and messages, with a payload typed only as Any.
 */
package com.elvato.commercialcollege.bean

data class AddStudyCheckBean(
    val code: Int,
    val `data`: Any,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
