/*
 * Holds a list of HomeRecommendData items along with a code, an error code, messages and a status
 * flag.
 */
package com.elvato.commercialcollege.bean

data class HomeRecommendClassBean(
    val code: Int,
    val data: List<HomeRecommendData>,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
