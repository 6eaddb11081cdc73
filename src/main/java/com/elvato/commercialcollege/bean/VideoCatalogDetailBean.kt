/*
 * Response wrapper holding codes, messages and a status flag around a VideoCatalogData payload.
 */
package com.elvato.commercialcollege.bean

data class VideoCatalogDetailBean(
    val code: Int,
    val `data`: VideoCatalogData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
