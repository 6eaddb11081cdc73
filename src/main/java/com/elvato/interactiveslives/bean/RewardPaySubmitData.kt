/*
 * Holds only the non-null ordersn string and is Serializable, so it can nest inside
 * RewardPaySubmitBean.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class RewardPaySubmitData(
    val ordersn: String
):Serializable
