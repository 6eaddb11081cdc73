package com.elvato.commercialcollege.script

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 按 pattern 将时间戳（秒）转换成字符串
 *
 * @return String
 */
fun String.formatSecondTime(pattern: String): String {
    return xFormatSecondTime(this, pattern)
}

/**
 * 按 pattern 将时间戳（毫秒）转换成字符串
 *
 * @return String
 */
fun String.formatMillisecondTime(pattern: String): String {
    return xFormatMillisecondTime(this, pattern)
}

/**
 * 将不同格式的时间转换成时间戳（毫秒）
 *
 * @param pattern String
 * @return Long
 */
fun String.parseTime(pattern: String): Long {
    // Unlike the format helpers, a string that does not match throws ParseException instead of
    // returning an empty string.
    mDateFormatType.applyPattern(pattern)
    val date = mDateFormatType.parse(this)
    return date.time
}

/**
 * 将秒数转成剩余时间：[HH:]mm:ss
 *
 * @return String
 */
fun String.formatSecondExpireTime(): String {
    // A non-numeric string throws NumberFormatException here rather than returning an empty
    // string.
    return xFormatExpireTime(this.toInt())
}

/**
 * 按 pattern 将日期字符串转成 date
 *
 * @return Date
 */
fun String?.toTime(pattern: String): Date? {
    if (this != null) {
        mDateFormatType.applyPattern(pattern)
        return mDateFormatType.parse(this)
    }
    return null
}

/**
 * 将 long 转成：2017/08/13
 *
 * @return String
 */
fun String.formatSlopeSecondTimeToDD(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_DD)
}

/**
 * 将 long 转成：2017/08/19
 *
 * @return String
 */
fun String.formatSlopeMillisecondTimeToDD(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_DD)
}

/**
 * 将 long 转成：17:02:06
 *
 * @return String
 */
fun String.formatSlopeSecondTimeToSFM(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_SFM)
}

/**
 * 将 long 转成：2017/08/19 17:10
 *
 * @return String
 */
fun String.formatSlopeSecondTimeToMinute(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_MINUTE)
}

/**
 * 将 long 转成：2017/08/19 17:10
 *
 * @return String
 */
fun String.formatSlopeMillisecondTimeToMinute(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_MINUTE)
}

/**
 * 将 long 转成：2017/08/19 17
 *
 * @return String
 */
fun String.formatSlopeSecondTimeToHH(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_HH)
}

/**
 * 将 long 转成：2017/08
 *
 * @return String
 */
fun String.formatSlopeSecondTimeToMM(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_MM)
}

/**
 * 将 long 转成：2017/08/19 17
 *
 * @return String
 */
fun String.formatSlopeMillisecondTimeToHH(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_HH)
}

/**
 * 将 long 转成：2017/08/19 17:18:24
 *
 * @return String
 */
fun String.formatSlopeSecondTimeToSS(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_SS)
}

/**
 * 将 long 转成：2017/08
 *
 * @return String
 */
fun String.formatSlopeMillisecondTimeToMM(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_MM)
}

/**
 * 将 long 转成：2017/08/19 17:18:24
 *
 * @return String
 */
fun String.formatSlopeMillisecondTimeToSS(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_SS)
}

/**
 * 将 long 转成：2017
 *
 * @return String
 */
fun String.formatSlopeSecondTimeToYY(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_YY)
}

/**
 * 将 long 转成：2017
 *
 * @return String
 */
fun String.formatSlopeMillisecondTimeToYY(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_YY)
}

/**
 * 将 long 转成：2017-08-13
 *
 * @return String
 */
fun String.formatLineSecondTimeToDD(): String {
    return xFormatSecondTime(this, PATTERN_LINE_DD)
}

/**
 * 将 long 转成：2017-08-13
 *
 * @return String
 */
fun String.formatLineMillisecondTimeToDD(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_DD)
}

/**
 * 将 long 转成：2017-08-19 17:10
 *
 * @return String
 */
fun String.formatLineSecondTimeToMinute(): String {
    return xFormatSecondTime(this, PATTERN_LINE_MINUTE)
}

/**
 * 将 long 转成：2017-08-19 17:10
 *
 * @return String
 */
fun String.formatLineMillisecondTimeToMinute(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_MINUTE)
}

/**
 * 将 long 转成：2017-08-19 17
 *
 * @return String
 */
fun String.formatLineSecondTimeToHH(): String {
    return xFormatSecondTime(this, PATTERN_LINE_HH)
}

/**
 * 将 long 转成：2017-08-19 17
 *
 * @return String
 */
fun String.formatLineMillisecondTimeToHH(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_HH)
}

/**
 * 将 long 转成：2017-08
 *
 * @return String
 */
fun String.formatLineSecondTimeToMM(): String {
    return xFormatSecondTime(this, PATTERN_LINE_MM)
}

/**
 * 将 long 转成：2017-08
 *
 * @return String
 */
fun String.formatLineMillisecondTimeToMM(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_MM)
}

/**
 * 将 long 转成：2017-08-19 17:18:24
 *
 * @return String
 */
fun String.formatLineSecondTimeToSS(): String {
    return xFormatSecondTime(this, PATTERN_LINE_SS)
}

/**
 * 将 long 转成：2017-08-19 17:18:24
 *
 * @return String
 */
fun String.formatLineMillisecondTimeToSS(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_SS)
}

/**
 * 将 long 转成：2017
 *
 * @return String
 */
fun String.formatLineSecondTimeToYY(): String {
    return xFormatSecondTime(this, PATTERN_LINE_YY)
}

/**
 * 将 long 转成：2017
 *
 * @return String
 */
fun String.formatLineMillisecondTimeToYY(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_YY)
}

fun String.logI() {
    Log.i("string", this)
}

fun String.logD() {
    Log.d("string", this)
}

fun String.logW() {
    Log.w("string", this)
}

fun String.logE() {
    Log.e("string", this)
}

/**
 * This logs at warn level, not debug, under the tag given.
 */
fun String.log(tag: String = "asdf"){
    Log.w(tag, this)
}

/**
 * 将毫秒数转成：HH:mm:ss
 */
fun Long.stringForTime(): String {
    // Rounds to the nearest second: 1500 ms gives 1.5 + 0.5 = 2.0, so 2 seconds, "00:00:02".
    val totalSeconds = (this / 1000.0 + 0.5).toInt()
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    // Hours are not wrapped at 24, so 90000000 ms gives "25:00:00".
    val hours = totalSeconds / 3600
    // A fixed locale keeps the output the same whatever the device default locale is.
    return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 *  dp转化为px
 */
fun Float.dip2px(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive results to the nearest pixel, so 10.3 px
    // becomes 10 and 10.6 px becomes 11.
    return (this * scale + 0.5f).toInt()
}

private fun xFormatSecondTime(timeText: String, pattern: String): String {
    // Empty input and non-numeric input both give "", so callers cannot tell them apart.
    if (TextUtils.isEmpty(timeText)) {
        return ""
    }
    mDateFormatType.applyPattern(pattern)
    val time = try {
        timeText.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
    // Seconds are scaled to milliseconds, so "1500000000" becomes Date(1500000000000).
    val date = Date(time * 1000)
    return mDateFormatType.format(date) ?: ""
}

private fun xFormatMillisecondTime(timeText: String, pattern: String): String {
    if (TextUtils.isEmpty(timeText)) {
        return ""
    }
    mDateFormatType.applyPattern(pattern)
    val time = try {
        timeText.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
    val date = Date(time)
    return mDateFormatType.format(date) ?: ""
}

/**
 * Hours appear only when non-zero. For example, 3725 gives "01:02:05", 65 gives "01:05", and 0 or
 * any negative value gives "00:00".
 */
private fun xFormatExpireTime(time: Int): String {
    var seconds = time
    val formatted = StringBuilder()
    if (seconds / 3600 > 0) {
        // Values of 10 or more get no padding, so 100 hours prints as "100:".
        if (seconds / 3600 <= 9) formatted.append('0')
        formatted.append(seconds / 3600).append(':')
        seconds %= 3600
    }
    if (seconds / 60 > 0) {
        if (seconds / 60 <= 9) formatted.append('0')
        formatted.append(seconds / 60).append(':')
        seconds %= 60
    } else {
        formatted.append("00:")
    }
    if (seconds > 0) {
        if (seconds <= 9) formatted.append('0')
        formatted.append(seconds)
    } else {
        formatted.append("00")
    }
    return formatted.toString()
}

/**
 * 日期格式字符串 *
 */
private const val PATTERN_SLOPE_YY = "yyyy"
private const val PATTERN_SLOPE_MM = "yyyy/MM"
private const val PATTERN_SLOPE_DD = "yyyy/MM/dd"
private const val PATTERN_SLOPE_SFM = "HH:mm:ss"
private const val PATTERN_SLOPE_HH = "yyyy/MM/dd HH"
private const val PATTERN_SLOPE_MINUTE = "yyyy/MM/dd HH:mm"
private const val PATTERN_SLOPE_SS = "yyyy/MM/dd HH:mm:ss"

private const val PATTERN_LINE_YY = "yyyy"
private const val PATTERN_LINE_MM = "yyyy-MM"
private const val PATTERN_LINE_DD = "yyyy-MM-dd"
private const val PATTERN_LINE_HH = "yyyy-MM-dd HH"
private const val PATTERN_LINE_MINUTE = "yyyy-MM-dd HH:mm"
private const val PATTERN_LINE_SS = "yyyy-MM-dd HH:mm:ss"

/**
 * 格式化日期类型
 */
@delegate:SuppressLint("SimpleDateFormat")
private val mDateFormatType by lazy {
    // Every formatter and parser here shares this one instance and calls applyPattern first,
    // because the pattern left on it is whatever the last call set. Locale.US and the device time
    // zone apply to all results.
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
}

/**
 * The same helpers in the call form `log(text)` that callers use; each hands over to its extension above.
 */
@JvmName("logText") fun log(text: String, tag: String = "asdf") = text.log(tag)
@JvmName("logEText") fun logE(text: String) = text.logE()
@JvmName("stringForTimeOf") fun stringForTime(time: Long) = time.stringForTime()
@JvmName("dip2pxOf") fun dip2px(value: Float, context: Context) = value.dip2px(context)
@JvmName("parseTimeOf") fun parseTime(text: String, pattern: String) = text.parseTime(pattern)
@JvmName("toTimeOf") fun toTime(text: String?, pattern: String) = text.toTime(pattern)
@JvmName("formatSecondTimeOf") fun formatSecondTime(text: String, pattern: String) = text.formatSecondTime(pattern)
@JvmName("formatMillisecondTimeOf") fun formatMillisecondTime(text: String, pattern: String) = text.formatMillisecondTime(pattern)
@JvmName("formatSecondExpireTimeOf") fun formatSecondExpireTime(text: String) = text.formatSecondExpireTime()
@JvmName("formatLineSecondTimeToYYOf") fun formatLineSecondTimeToYY(text: String) = text.formatLineSecondTimeToYY()
@JvmName("formatLineMillisecondTimeToMMOf") fun formatLineMillisecondTimeToMM(text: String) = text.formatLineMillisecondTimeToMM()
