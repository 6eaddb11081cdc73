/*
 * Holds the RaffleRecordsX entries as a read-only List, kept in their given order.
 */
package com.elvato.interactiveslives.bean

data class RaffleRecordsData(
    val list: List<RaffleRecordsX>
)
