/*
 * Converts between time values and display strings and wraps Android logging. Most formatters
 * parse numeric text to a Long, read it as epoch milliseconds or seconds, and render it with a
 * private pattern through one shared SimpleDateFormat. Every path that uses that formatter calls
 * applyPattern right before parse or format, so an earlier call's pattern never carries over.
 * Empty or non-numeric text gives an empty string there, while parseTime and
 * formatSecondExpireTime let their exceptions propagate.
 */
package com.elvato.interactiveslives.script

import android.content.Context
import android.util.Log
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rounds by adding 0.5 before truncating: 10f at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
 */
fun Float.dip2px(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

fun Long.stringForTime(): String {
    // Rounds milliseconds to the nearest second before splitting: 3725600 ms becomes 3726 s,
    // printed as 01:02:06; hours are not wrapped at 24.
    val totalSeconds = (this / 1000.0 + 0.5).toInt()
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * 字符串转成毫秒时间戳
 */
fun String.parseTime(pattern: String): Long {
    // The shared formatter keeps the last pattern applied, so it is set here before parsing; text
    // that does not match throws ParseException rather than returning a fallback.
    mDateFormatType.applyPattern(pattern)
    val date = mDateFormatType.parse(this)
    return date.time
}

/**
 * 字符串转成date
 */
fun String?.toTime(pattern: String): Date? {
    this ?: return null
    mDateFormatType.applyPattern(pattern)
    return mDateFormatType.parse(this)
}

/**
 * 秒数格式化成 HH:mm:ss
 */
fun String.formatSecondExpireTime(): String {
    // toInt throws NumberFormatException on empty or non-integer text, so this formatter has no
    // empty-string fallback like the others.
    return xFormatExpireTime(this.toInt())
}

/**
 * 毫秒格式化日期
 */
fun String.formatMillisecondTime(pattern: String): String {
    // Delegates to xFormatMillisecondTime; the preset variants below pass fixed patterns, and the
    // Second variants further down expect seconds instead of milliseconds.
    return xFormatMillisecondTime(this, pattern)
}

/**
 *格式化成 yyyy-MM-dd HH:mm
 */
fun String.formatLineMillisecondTimeToMinute(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_MINUTE)
}

/**
 * 格式化成yyyy-MM-dd HH
 */
fun String.formatLineMillisecondTimeToHH(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_HH)
}

/**
 * 格式化成yyyy-MM-dd HH:mm:ss
 */
fun String.formatLineMillisecondTimeToSS(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_SS)
}

/**
 * 格式化成yyyy-MM-dd
 */
fun String.formatLineMillisecondTimeToDD(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_DD)
}

/**
 * 格式化成yyyy-MM
 */
fun String.formatLineMillisecondTimeToMM(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_MM)
}

/**
 * 格式化成yyyy
 */
fun String.formatLineMillisecondTimeToYY(): String {
    return xFormatMillisecondTime(this, PATTERN_LINE_YY)
}

/**
 * 格式化成 yyyy/MM/dd HH:mm
 */
fun String.formatSlopeMillisecondTimeToMinute(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_MINUTE)
}

/**
 * 格式化成yyyy/MM/dd HH
 */
fun String.formatSlopeMillisecondTimeToHH(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_HH)
}

/**
 * 格式化成yyyy/MM/dd HH:mm:ss
 */
fun String.formatSlopeMillisecondTimeToSS(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_SS)
}

/**
 * 格式化成yyyy/MM/dd
 */
fun String.formatSlopeMillisecondTimeToDD(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_DD)
}

/**
 * 格式化成yyyy/MM
 */
fun String.formatSlopeMillisecondTimeToMM(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_MM)
}

/**
 * 格式化成yyyy
 */
fun String.formatSlopeMillisecondTimeToYY(): String {
    return xFormatMillisecondTime(this, PATTERN_SLOPE_YY)
}

/**
 * 秒格式化日期
 */
fun String.formatSecondTime(pattern: String): String {
    return xFormatSecondTime(this, pattern)
}

/**
 *格式化成yyyy-MM-dd HH:mm
 */
fun String.formatLineSecondTimeToMinute(): String {
    return xFormatSecondTime(this, PATTERN_LINE_MINUTE)
}

/**
 *格式化成yyyy-MM-dd HH
 */
fun String.formatLineSecondTimeToHH(): String {
    return xFormatSecondTime(this, PATTERN_LINE_HH)
}

/**
 *格式化成yyyy-MM-dd HH:mm:ss
 */
fun String.formatLineSecondTimeToSS(): String {
    return xFormatSecondTime(this, PATTERN_LINE_SS)
}

/**
 *格式化成yyyy-MM-dd
 */
fun String.formatLineSecondTimeToDD(): String {
    return xFormatSecondTime(this, PATTERN_LINE_DD)
}

/**
 *格式化成yyyy-MM
 */
fun String.formatLineSecondTimeToMM(): String {
    return xFormatSecondTime(this, PATTERN_LINE_MM)
}

/**
 *格式化成yyyy
 */
fun String.formatLineSecondTimeToYY(): String {
    return xFormatSecondTime(this, PATTERN_LINE_YY)
}

/**
 *格式化成yyyy/MM/dd HH:mm
 */
fun String.formatSlopeSecondTimeToMinute(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_MINUTE)
}

/**
 *格式化成yyyy/MM/dd HH
 */
fun String.formatSlopeSecondTimeToHH(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_HH)
}

/**
 *格式化成yyyy/MM/dd HH:mm:ss
 */
fun String.formatSlopeSecondTimeToSS(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_SS)
}

/**
 * 格式化成HH:mm:ss
 */
fun String.formatSlopeSecondTimeToSFM(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_SFM)
}

/**
 *格式化成yyyy/MM/dd
 */
fun String.formatSlopeSecondTimeToDD(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_DD)
}

/**
 *格式化成yyyy/MM
 */
fun String.formatSlopeSecondTimeToMM(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_MM)
}

/**
 *格式化成yyyy
 */
fun String.formatSlopeSecondTimeToYY(): String {
    return xFormatSecondTime(this, PATTERN_SLOPE_YY)
}

/**
 * Writes at warning level under the given tag, which defaults to "asdf".
 */
fun String.log(tag:String = "asdf"){
    Log.w(tag, this)
}

/**
 * The fixed-tag variants below differ only in log level, all using the tag "string".
 */
fun String.logW(){
    Log.w("string", this)
}

fun String.logE(){
    Log.e("string", this)
}

fun String.logD(){
    Log.d("string", this)
}

fun String.logI(){
    Log.i("string", this)
}

//region private
private fun xFormatExpireTime(time: Int): String {
    // Builds HH:mm:ss from whole seconds, zero-padding each part below 10: 3725 gives 01 hours,
    // then 125 left gives 02 minutes, then 5 seconds, so "01:02:05"; hours above 99 print in full.
    var time = time
    var retStr = ""
    //时
    val hours = time / (60 * 60)
    if (hours > 0) {
        retStr += StringBuilder().append(if (hours > 9) "" else "0").append(hours).append(':')
        // Reducing only when hours exist is enough, since otherwise time is already under 3600.
        time %= 3600
    } else {
        retStr += "00:"
    }
    //分
    val minutes = time / 60
    if (minutes > 0) {
        retStr += StringBuilder().append(if (minutes > 9) "" else "0")
                .append(minutes).append(':')
        time %= 60

    } else {
        retStr += "00:"
    }
    //秒
    val seconds = time / 1
    if (seconds > 0) {
        retStr += StringBuilder().append(if (seconds > 9) "" else "0").append(seconds)
    } else {
        retStr += "00"

    }
    return retStr
}

private fun xFormatMillisecondTime(timeText: String, pattern: String): String {
    // Text is read as epoch milliseconds; empty or non-numeric input returns an empty string, the
    // latter after printing the stack trace.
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
    return mDateFormatType.format(Date(time)) ?: ""
}

private fun xFormatSecondTime(timeText: String, pattern: String): String {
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
    // Seconds are scaled to milliseconds before formatting, so "1" here and "1000" on the
    // millisecond path give the same instant.
    return mDateFormatType.format(Date(time * 1000)) ?: ""
}

/**
 * LINE patterns separate date parts with '-', SLOPE patterns with '/'; PATTERN_SLOPE_SFM keeps
 * only the time of day.
 */
private const val PATTERN_LINE_MINUTE = "yyyy-MM-dd HH:mm"//格式化成 yyyy-MM-dd HH:mm
private const val PATTERN_LINE_SS = "yyyy-MM-dd HH:mm:ss"//格式化成yyyy-MM-dd HH:mm:ss
private const val PATTERN_LINE_HH = "yyyy-MM-dd HH"//格式化成yyyy-MM-dd HH
private const val PATTERN_LINE_DD = "yyyy-MM-dd"//格式化成yyyy-MM-dd
private const val PATTERN_LINE_MM = "yyyy-MM"//格式化成yyyy-MM
private const val PATTERN_LINE_YY = "yyyy"//格式化成yyyy
private const val PATTERN_SLOPE_MINUTE = "yyyy/MM/dd HH:mm"//格式化成 yyyy/MM/dd HH:mm
private const val PATTERN_SLOPE_HH = "yyyy/MM/dd HH"//格式化成yyyy/MM/dd HH
private const val PATTERN_SLOPE_SS = "yyyy/MM/dd HH:mm:ss"//格式化成yyyy/MM/dd HH:mm:ss
private const val PATTERN_SLOPE_SFM = "HH:mm:ss"//格式化成 HH:mm:ss
private const val PATTERN_SLOPE_DD = "yyyy/MM/dd"//格式化成yyyy/MM/dd
private const val PATTERN_SLOPE_MM = "yyyy/MM"//格式化成yyyy/MM
private const val PATTERN_SLOPE_YY = "yyyy"//格式化成yyyy

/**
 * One lazily created formatter is reused by every parse and format call here; Locale.US fixes its
 * symbols, and its initial pattern is always replaced by applyPattern before use.
 */
private val mDateFormatType by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US) }
//endregion

/**
 * The same helpers in the call form `log(text)` that callers use; each hands over to its extension above.
 */
@JvmName("logText") fun log(text: String, tag: String = "asdf") = text.log(tag)
/**
 * The JvmName gives this wrapper a JVM method name distinct from the Long.stringForTime extension,
 * whose compiled static signature would otherwise be identical.
 */
@JvmName("stringForTimeOf") fun stringForTime(time: Long) = time.stringForTime()
