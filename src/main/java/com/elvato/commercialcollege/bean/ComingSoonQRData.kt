/*
 * Carries the integer cm_id and status nested inside ComingSoonQRBean.
 */
package com.elvato.commercialcollege.bean

data class ComingSoonQRData(
    val cm_id: Int,
    val status: Int
)
