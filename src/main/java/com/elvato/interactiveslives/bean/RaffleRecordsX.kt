/*
 * Holds one raffle record and exposes its raw fields again through read-only alias getters.
 */
package com.elvato.interactiveslives.bean

data class RaffleRecordsX(
    val one_money: Int,
    val p_images: String,
    val p_title: String,
    val ptypes: Int,
    val sstatus: Int,
    val title: String,
    val created_at: String,
) {
    // 抽奖记录列表里用的名称
    val raffle_name: String get() = title
    /**
     * The aliases are body properties, so equals, hashCode and copy ignore them.
     */
    val exchange_status: Int get() = sstatus
    val prize_name: String get() = p_title
    val prize_image: String get() = p_images
}
