/*
 * Serializable payload carrying one integer type inside a LiveOderPaySucceedBean response.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveOderPaySucceedData(
    val type: Int
):Serializable
