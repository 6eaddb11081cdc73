/*
 * Groups a total price, kept as a String, with lists of FromDevice and GiftInfo entries.
 */
package com.elvato.interactiveslives.bean

data class GiftInfoData(
    val total_price: String,
    val from_device: List<FromDevice>,
    val gift_list: List<GiftInfo>
)
