/*
 * Static helpers for SpannableString styling over a character range, a list check that accepts
 * null, subtraction done through BigDecimal, and an MD5 call handed on to Md5Utils.
 */
package com.example.commonlib.httplib.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 字符串工具：富文本、金额计算、MD5
 */
public class StringUtils {

    /**
     * 给 [start, end) 区间的文字设置颜色
     */
    public static SpannableString setFontColorString(String str, int start, int end, int color) {
        SpannableString spannableString = new SpannableString(str);
        // start and end index into str and must lie within its length, or setSpan throws
        // IndexOutOfBoundsException; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // unstyled.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 拼接两段文字，其中一段设置颜色和字号
     *
     * @param isFirst   true 给第一段设置样式，false 给第二段
     * @param first     第一段
     * @param second    第二段
     * @param color     颜色，如 #F44646
     * @param size      字号（dp）
     * @param isBold    是否加粗
     * @param underline 是否加下划线
     */
    public static SpannableString setStringToBgSize(boolean isFirst, String first, String second, String color,
                                                    int size, boolean isBold, boolean underline) {
        SpannableString spannableString = new SpannableString(first + second);
        // With first "Total " and second "99" and isFirst false, the span covers indexes 6 to 8,
        // the "99".
        int start = isFirst ? 0 : first.length();
        int end = isFirst ? first.length() : first.length() + second.length();
        // Color.parseColor throws IllegalArgumentException for text it cannot read as a color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes size a dp value, scaled by screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (underline) {
            spannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 列表为 null 或没有元素
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 精确减法 v1 - v2
     */
    public static double subtract(double v1, double v2) {
        // Going through Double.toString uses the short decimal form, so 0.3 - 0.1 gives 0.2
        // instead of the plain double result 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 精确减法 v1 - v2，保留两位小数
     */
    public static String subtract2(double v1, double v2) {
        // The result is rounded to two places by DecimalFormat, so 10.5 - 0.25 gives 10.25.
        return new DecimalFormat("0.00").format(subtract(v1, v2));
    }

    /**
     * MD5，32 位小写
     */
    public static String md5(String string) {
        return Md5Utils.md5(string);
    }
}
