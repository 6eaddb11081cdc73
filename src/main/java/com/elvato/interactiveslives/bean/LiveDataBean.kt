/*
 * Carries only an integer id, compared by value as a data class.
 */
package com.elvato.interactiveslives.bean

data class LiveDataBean(
    val id: Int
)
