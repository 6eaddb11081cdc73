/*
 * Immutable value holding one entry's numeric id together with its title and content strings.
 */
package com.elvato.commercialcollege.bean

data class IndexPopoutData(
    val content: String,
    val id: Int,
    val title: String
)
