package com.elvato.commercialcollege.bean

data class HistoryPlan(
    val cmd_id: Int,
    val read_time_length: Int
)
