/*
 * String helpers that treat null, "" and the literal text "null" alike as empty through the
 * private empty check. They build display values from that: a visibility constant, a fallback
 * value, a decimal without trailing zeros, a CharSequence with one colored span, and HTML font
 * snippets meant for Html.fromHtml.
 */
package com.example.commonlib.commonutil;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * 字符串处理：空值兜底、去掉小数末尾的 0、部分文字着色
 */
public class StringManagerUtil {

    private static boolean empty(String str) {
        // The text "null" counts as empty too, so values produced from null references display as
        // blank.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    /**
     * 控件可见性：为空（含 "null"）时 View.GONE，否则 View.VISIBLE
     */
    public static int isEmpty(String str) {
        return empty(str) ? View.GONE : View.VISIBLE;
    }

    private static String nonNull(String str) {
        return empty(str) ? "" : str;
    }

    /**
     * 为空（含 "null"）时返回 defValue
     */
    public static String isEmpty(String str, String defValue) {
        return empty(str) ? defValue : str;
    }

    /**
     * 去掉小数末尾多余的 0，如 "2.50" → "2.5"，"3.00" → "3"
     */
    public static String removeZero(String number) {
        // Strings without a dot come back unchanged, so "100" keeps its zeros.
        if (empty(number) || number.indexOf('.') < 0) {
            return nonNull(number);
        }
        // Trailing zeros go first and a bare dot second: "2.50" gives "2.5", and "3.00" gives "3."
        // and then "3".
        String result = number.replaceAll("0+$", "");
        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * 把 text 中的 colorText 设为 color；text 中没有 colorText 时把它着色后接在 text 后面
     */
    public static CharSequence setTextViewColor(String text, String colorText, String color) {
        text = nonNull(text);
        colorText = nonNull(colorText);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // An empty colorText gives -1, so nothing is appended or colored; only the first
        // occurrence is found.
        int start = colorText.length() == 0 ? -1 : text.indexOf(colorText);
        // When the text lacks it, e.g. "Price " with "9.9", the result is "Price 9.9" with 9.9
        // colored.
        if (start < 0 && colorText.length() > 0) {
            start = builder.length();
            builder.append(colorText);
        }
        if (start >= 0) {
            // Color.parseColor throws for a malformed color string.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, start + colorText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 整段文字着色的 html（配合 Html.fromHtml）
     */
    public static String setTextViewColor2(String text, String color) {
        // Empty input yields "" rather than an empty font tag.
        return empty(text) ? "" : "<font color='" + color + "'>" + text + "</font>";
    }

    /**
     * 文字中的数字着色的 html（配合 Html.fromHtml），如 "剩余库存: 5" 中的 5
     */
    public static String getCoursePlaces(String text, String color) {
        // Every integer or decimal is wrapped, e.g. "12.5 of 20" becomes two font tags around 12.5
        // and 20.
        return nonNull(text).replaceAll("(\\d+(\\.\\d+)?)", "<font color='" + color + "'>$1</font>");
    }
}
