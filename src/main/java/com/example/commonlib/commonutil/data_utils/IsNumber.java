/*
 * Lenient parsing: surrounding whitespace is trimmed, and null or unparsable input returns 0, so
 * callers cannot tell 0 from bad input.
 */
package com.example.commonlib.commonutil.data_utils;

/**
 * 字符串转数字，不是数字时为 0
 */
public class IsNumber {

    public static int StringToNumber(String str) {
        if (str == null) {
            return 0;
        }
        try {
            // Decimals such as "1.5" and values outside int range also throw, so they give 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double StringToDouble(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
