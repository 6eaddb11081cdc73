/*
 * Immutable withdrawal settings: the bank may be null, while the limits, fee and tips are strings
 * and the reward is a Long.
 */
package com.elvato.interactiveslives.bean

data class WithdrawData(
    val bank: WithdrawBank?,
    val is_bank: Int,
    val money_reward: Long,
    val tip_max_withdraw: String,
    val tip_min_withdraw: String,
    val zhibo_withdraw_fee: String,
    val zhibo_withdraw_max: String,
    val zhibo_withdraw_min: String
)
