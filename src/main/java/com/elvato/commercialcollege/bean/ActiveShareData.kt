/*
 * Holds seven string fields for sharing, including the title, share URL and QR code.
 */
package com.elvato.commercialcollege.bean

data class ActiveShareData(
    val active_share: String,
    val headimg: String,
    val images: String,
    val share_url: String,
    val title: String,
    val username: String,
    val share_qrcode: String
)
