/*
 * Holds one banner's id, title, image, link, jump_type and other_argument.
 */
package com.elvato.commercialcollege.bean

data class Banner(
    val id: Int,
    val images: String,
    val jump_type: Int,
    val link: String,
    val other_argument: String,
    val title: String
)
