/*
 * Formats Int, Long or numeric String amounts through PriceSubstringUtil.centToYuanGrouped,
 * returning "0.00" when the input is empty or the helper yields null.
 */
package com.elvato.interactiveslives.script

import android.text.TextUtils
import com.example.commonlib.httplib.utils.PriceSubstringUtil

fun Int.formatMoney():String{
    return PriceSubstringUtil.centToYuanGrouped(this) ?: "0.00"
}

fun Long.formatMoney():String{
    return PriceSubstringUtil.centToYuanGrouped(this) ?: "0.00"
}

fun String.formatMoney():String{
    if (TextUtils.isEmpty(this)) return "0.00"
    var wage = 0.0f
    try {
        wage = this.toFloat()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Unparsable text leaves wage at 0, and toLong truncates fractions, so "12.7" is passed on as
    // 12.
    return PriceSubstringUtil.centToYuanGrouped(wage.toLong()) ?: "0.00"
}
