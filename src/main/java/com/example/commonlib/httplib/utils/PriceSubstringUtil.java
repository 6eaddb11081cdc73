/*
 * toYuan divides by 100 with BigDecimal, so the amount is exact before DecimalFormat rounds it to
 * two places. Grouping and decimal signs follow the default locale's DecimalFormat symbols.
 */
package com.example.commonlib.httplib.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额显示：服务端金额单位为分，这里转成元
 */
public class PriceSubstringUtil {

    private static BigDecimal toYuan(long cent) {
        // Dividing by 100 always terminates, so divide without a scale never throws here; -5 gives
        // -0.05.
        return new BigDecimal(cent).divide(new BigDecimal(100));
    }

    /**
     * 分转元，两位小数，不带千分位（用于输入框，如 1050 -> 10.50）
     */
    public static String centToYuan(long cent) {
        return new DecimalFormat("0.00").format(toYuan(cent));
    }

    /**
     * 分转元，两位小数，带千分位（如 123456 -> 1,234.56）
     */
    public static String centToYuanGrouped(long cent) {
        return new DecimalFormat("#,##0.00").format(toYuan(cent));
    }

    public static String centToYuanGrouped(int cent) {
        return centToYuanGrouped((long) cent);
    }

    /**
     * 钱包金额：分转元，两位小数，带千分位
     */
    public static String walletCentToYuan(long cent) {
        // Uses the same pattern as centToYuanGrouped, so 123456 also gives 1,234.56.
        return new DecimalFormat("#,##0.00").format(toYuan(cent));
    }

    /**
     * 整数加千分位（如 12345 -> 12,345）
     */
    public static String getNumberFormat(long number) {
        return new DecimalFormat("#,##0").format(number);
    }
}
