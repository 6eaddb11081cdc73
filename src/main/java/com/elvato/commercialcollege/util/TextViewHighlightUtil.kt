package com.elvato.commercialcollege.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import java.util.Locale
import java.util.regex.Pattern

object TextViewHighlightUtil {

    /**
     * 该方法为 highlight(TextView tv, String text, String[] key, boolean isCase,int color,boolean isAll,int highlightSize)
     * 之内部方法！！！
     * 返回一个多关键字高亮过的 Spannable(SpannableStringBuilder)
     *
     * @param text          所要高亮的源字符串
     * @param keys          关键字数组（若有多个）
     * @param isCase        是否区分大小写 ture区分 false不区分
     * @param color         关键字高亮颜色 例: 0xff de 38 46
     * @param isAll         是否一个关键字出现处都要高亮
     * @param highlightSize 高亮字符大小，若为-1则大小不变
     * @return 带有高亮的 SpannableString
     */
    @SuppressLint("DefaultLocale")
    fun getMultipleHighlight(
        text: String?,
        keys: Array<String>?,
        isCase: Boolean, color: Int,
        isAll: Boolean,
        highlightSize: Int = -1
    ): SpannableStringBuilder {
        try {
            // A null or empty text returns an empty builder.
            if (TextUtils.isEmpty(text)) return SpannableStringBuilder("")
            // With no keys, the text is returned without styling.
            if (keys == null || keys.isEmpty()) {
                return SpannableStringBuilder(text)
            }

            // Matching runs on this lowercased copy, but the span offsets are applied to ssb,
            // which holds the original text. Offsets line up only while lowercasing keeps every
            // character's position.
            val s = if (isCase) text else text!!.lowercase(Locale.getDefault())
            val ssb = SpannableStringBuilder(text)

            // Keys are handled one after another over the whole text, so ranges matched by several
            // keys receive several spans.
            for (key in keys) {
                var tmp = key
                if (!isCase) {
                    tmp = tmp.lowercase(Locale.getDefault())
                }
                // Each key is quoted before compiling, so characters such as "." or "("
                // are matched literally.
                val pc = Pattern.compile(Pattern.quote(tmp))
                val matcher = pc.matcher(s ?: "")
                while (matcher.find()) {
                    val indexStart = matcher.start()
                    val indexEnd = matcher.end()
                    val s1: Spannable = ssb
                    s1.setSpan(
                        ForegroundColorSpan(color), indexStart, indexEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The value -1 skips the size span. Any other value is passed to
                    // AbsoluteSizeSpan, which takes pixels.
                    if (highlightSize != -1) {
                        s1.setSpan(
                            AbsoluteSizeSpan(highlightSize), indexStart, indexEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // When isAll is false, only the first match of each key is styled.
                    if (!isAll) {
                        break
                    }
                }
            }
            return ssb
        } catch (e: Exception) {
            e.printStackTrace()
            return SpannableStringBuilder(if (text == null) "" else text)
        }

    }

    /**
     * 对TextView进行关键字高亮(单关键字)
     *
     * @param tv            对该控件所要显示的文字进行高亮
     * @param text          所要高亮的源字符串
     * @param key           关键字
     * @param isCase        是否区分大小写 ture区分 false不区分
     * @param color         关键字高亮颜色 例: 0xFFde3846
     * @param isAll         是否一个关键字出现处都要高亮
     * @param highlightSize 高亮字符大小，若为-1则大小不变
     */
    @JvmOverloads
    fun highlight(
        tv: TextView, text: String?,
        key: String, isCase: Boolean = false,
        color: Int = Color.RED, isAll: Boolean = true,
        highlightSize: Int = -1
    ) {
        // A single key is wrapped in a one-element array, so both overloads share
        // getMultipleHighlight.
        val temps = arrayOfNulls<String>(1)
        temps[0] = key
        @Suppress("UNCHECKED_CAST")
        tv.text =
            getMultipleHighlight(text, temps as Array<String>, isCase, color, isAll, highlightSize)
    }

    /**
     * 对TextView进行关键字高亮（多关键字）
     *
     * @param tv            对该控件所要显示的文字进行高亮
     * @param text          所要高亮的源字符串
     * @param key           关键字数组（若有多个）
     * @param isCase        是否区分大小写 ture区分 false不区分
     * @param color         关键字高亮颜色 例: 0xFFde3846
     * @param isAll         是否一个关键字出现处都要高亮
     * @param highlightSize 高亮字符大小，若为-1则大小不变
     */
    @JvmOverloads
    fun highlight(
        tv: TextView, text: String?,
        key: Array<String>?, isCase: Boolean = false,
        color: Int = Color.RED, isAll: Boolean = true,
        highlightSize: Int = -1
    ) {
        tv.text = getMultipleHighlight(text, key, isCase, color, isAll, highlightSize)
    }
}
