/*
 * Serializable holder for two strings, medias and resource.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class AuthData(
    val medias: String,
    val resource: String
) : Serializable
