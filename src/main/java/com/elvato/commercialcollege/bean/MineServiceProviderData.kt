/*
 * Nested payload pairing a list of MineServiceProviderDataDataX items with a separate integer
 * total.
 */
package com.elvato.commercialcollege.bean

data class MineServiceProviderData(
    val `data`: List<MineServiceProviderDataDataX>,
    val total: Int
)
