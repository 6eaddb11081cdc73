/*
 * Top-level and extension helpers format Int, Long or String amounts through
 * PriceSubstringUtil.centToYuanGrouped. They return "0.00" whenever that call yields null.
 */
package com.elvato.commercialcollege.script

import android.text.TextUtils
import com.example.commonlib.httplib.utils.PriceSubstringUtil

fun Int.formatMoney(): String {
    return PriceSubstringUtil.centToYuanGrouped(this) ?: "0.00"
}

fun Long.formatMoney(): String {
    return PriceSubstringUtil.centToYuanGrouped(this) ?: "0.00"
}

fun String.formatMoney(): String {
    if (TextUtils.isEmpty(this)) {
        return "0.00"
    }
    // Text that cannot be parsed becomes 0. Fractions are dropped by toLong, so "12.9" is sent as
    // 12.
    val money = try {
        this.toFloat()
    } catch (e: Exception) {
        e.printStackTrace()
        0f
    }
    return PriceSubstringUtil.centToYuanGrouped(money.toLong()) ?:"0.00"
}

/**
 * The JvmName annotations keep the three overloads distinct for Java callers.
 */
@JvmName("formatMoneyOfInt") fun formatMoney(money: Int): String = money.formatMoney()

@JvmName("formatMoneyOfLong") fun formatMoney(money: Long): String = money.formatMoney()

@JvmName("formatMoneyOfString") fun formatMoney(money: String): String = money.formatMoney()
