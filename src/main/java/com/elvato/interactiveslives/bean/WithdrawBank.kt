/*
 * Immutable value holding a bank name, an account name and number, and an id.
 */
package com.elvato.interactiveslives.bean

data class WithdrawBank(
    val account_name: String,
    val bank_account: String,
    val bank_name: String,
    val id: Int
)
