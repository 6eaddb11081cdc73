/*
 * A Serializable record that holds a cmd_id and a read_time_length, both as integers.
 */
package com.elvato.commercialcollege.bean

import java.io.Serializable

data class HistoryPlan(
    val cmd_id: Int,
    val read_time_length: Int
) : Serializable
