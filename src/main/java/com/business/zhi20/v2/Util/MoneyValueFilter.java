/*
 * Filters keyboard input for an amount field. The parent DigitsKeyListener, built without a sign
 * and with a decimal point allowed, first strips disallowed characters. This filter then limits
 * decimal places to digits (2 unless setDigits changes it), turns a leading '.' into '0.', and
 * blocks anything but '.' after a lone '0'.
 */
package com.business.zhi20.v2.Util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";
    private int digits = 2;

    public MoneyValueFilter() {
        super(false,true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //限制小数位数
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        if (len == 0) {
            return source;
        }
        if (source.toString().equals(".") && dstart == 0) {
            // Example: with dest "12" and '.' typed at the start, two characters would follow the
            // point, which is within 2, so "0." is inserted to give "0.12".
            return dest.length() - dend > digits ? "" : "0.";
        }
        //输入之前验证
        if (source.toString().equals(".")) {
        } else if (dest.toString().equals("0")) {
            return "";
        }
        int dlen = dest.length();
        //光标前已有小数点
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                //验证小数位精度
                return dlen - (dend - dstart) - (i + 1) + len <= digits ? new SpannableStringBuilder(source, start, end) : "";
            }
        }
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                //验证插入的位置
                if (dlen - dend + (end - (i + 1)) > digits) return "";
                break;
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }

    public MoneyValueFilter setDigits(int digits){
        this.digits = digits;
        return this;
    }

}
