/*
 * Immutable record of one entry's fields; Serializable, and data-class equality compares every
 * listed property.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class MyLiveX(
    val apply_status: Int,
    val id: Int,
    val images: String,
    val purview: Int,
    val start_time: String,
    val title: String,
    val username: String,
    val zhibo_status: Int
) : Serializable
