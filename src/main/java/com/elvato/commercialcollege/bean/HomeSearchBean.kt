/*
 * Search response envelope with error fields, a success flag and nullable result data.
 */
package com.elvato.commercialcollege.bean

data class HomeSearchBean(
    val error_code: String,
    val error_msg: String,
    val status: Boolean,
    val data: HomeSearchDataBean?
)
