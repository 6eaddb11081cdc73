/*
 * Null-tolerant TextView extensions that forward the text, one or more keys, a case flag, a color,
 * an all-matches flag and a size to TextViewHighlightUtil. The setTextHighlight pair passes the
 * view itself to highlight and does nothing when the view is null. The getHighlight pair uses the
 * view only for a null check and calls getMultipleHighlight.
 */
package com.elvato.commercialcollege.script

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.elvato.commercialcollege.util.TextViewHighlightUtil

/**
 * The defaults (false, red, true, -1) are passed on unchanged.
 */
fun TextView?.setTextHighlight(
    text: String,
    key: String,
    isCase: Boolean = false,
    color: Int = Color.RED,
    isAll: Boolean = true,
    highlightSize: Int = -1
) {
    this?.let {
        TextViewHighlightUtil.highlight(it, text, key, isCase, color, isAll, highlightSize)
    }
}

fun TextView?.setTextHighlight(
    text: String,
    keys: Array<String>,
    isCase: Boolean = false,
    color: Int = Color.RED,
    isAll: Boolean = true,
    highlightSize: Int = -1
) {
    this?.let {
        TextViewHighlightUtil.highlight(it, text, keys, isCase, color, isAll, highlightSize)
    }
}

fun TextView?.getHighlight(
    text: String,
    key: String,
    isCase: Boolean = false,
    color: Int = Color.RED,
    isAll: Boolean = true,
    highlightSize: Int = -1
): SpannableStringBuilder {
    this?.let {
        // A single key is wrapped in a one-element array so it takes the same path as the
        // multi-key form.
        return TextViewHighlightUtil.getMultipleHighlight(text, arrayOf(key), isCase, color, isAll, highlightSize)
    }
    // A null view still returns a non-null result: the plain, unstyled text.
    return SpannableStringBuilder(text)
}

fun TextView?.getHighlight(
    text: String,
    keys: Array<String>,
    isCase: Boolean = false,
    color: Int = Color.RED,
    isAll: Boolean = true,
    highlightSize: Int = -1
): SpannableStringBuilder {
    this?.let {
        return TextViewHighlightUtil.getMultipleHighlight(text, keys, isCase, color, isAll, highlightSize)
    }
    return SpannableStringBuilder(text)
}
