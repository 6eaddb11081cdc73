/*
 * Response envelope wrapping RaffleRecordsData; unlike the other beans here, it is not
 * Serializable.
 */
package com.elvato.interactiveslives.bean

data class RaffleRecordsBean(
    val code: Int,
    val data: RaffleRecordsData,
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val status: Boolean
)
