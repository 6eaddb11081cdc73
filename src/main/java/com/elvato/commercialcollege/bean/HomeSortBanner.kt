/*
 * A category banner with image, title, jump type, link, extra argument and level id.
 */
package com.elvato.commercialcollege.bean

data class HomeSortBanner(
    val id: Int,
    val images: String,
    val jump_type: Int,
    val level_id: Int,
    val link: String,
    val other_argument: String,
    val title: String
)
