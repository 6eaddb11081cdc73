package com.elvato.commercialcollege.bean

data class HistoryEndInfo(
    val status: Int,
    val msg: String
)
