/*
 * Immutable value holding one icon's id, images, jump type, link, title and text fields.
 */
package com.elvato.commercialcollege.bean

data class Icon(
    val id: Int,
    val images: String,
    val jump_type: Int,
    val link : String,
    val other_argument: String,
    val title: String,
    val auth: String,
    val msg: String
)
