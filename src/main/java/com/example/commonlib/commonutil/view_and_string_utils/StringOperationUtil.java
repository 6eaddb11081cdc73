/*
 * Builds one styled string by appending the second text to the first and colouring only the
 * appended range.
 */
package com.example.commonlib.commonutil.view_and_string_utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接字符串并给后一段着色
 */
public class StringOperationUtil {

    /**
     * first + second，second 用 color 显示
     */
    public static SpannableStringBuilder getDifferentColorComposeString(String first, String second, int color) {
        String f = first == null ? "" : first;
        String s = second == null ? "" : second;
        SpannableStringBuilder spannable = new SpannableStringBuilder(f + s);
        // The span covers [f.length(), f.length()+s.length()); for example, "Price: " plus "9.9"
        // colours indices 7 to 10. EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end
        // uncoloured.
        spannable.setSpan(new ForegroundColorSpan(color), f.length(), f.length() + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
