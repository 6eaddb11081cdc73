/*
 * Holds one money amount as a Long, and the whole object is Serializable.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class Data(
    val money: Long): Serializable
