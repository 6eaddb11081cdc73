package com.elvato.interactiveslives.bean

/**
 * Unlike the reward beans below, this class does not implement Serializable.
 */
data class RaffleRecordsX(
    val one_money: Int,
    val p_images: String,
    val p_title: String,
    val ptypes: Int,
    val sstatus: Int,
    val title: String,
    val created_at: String,
)
