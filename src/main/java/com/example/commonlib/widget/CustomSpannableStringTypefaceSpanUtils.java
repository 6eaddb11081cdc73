/*
 * Builds SpannableStringBuilder text in which numeric runs found by a regular expression get an
 * absolute size, a colour or a font loaded from the app's assets. A lazily created singleton
 * exposes four getMatcherSpStr overloads. The last two share one regex-driven loop, with the third
 * supplying the percentage pattern. Each overload returns null for empty input and otherwise
 * returns a builder holding the whole original string.
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.example.commonlib.commonutil.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomSpannableStringTypefaceSpanUtils {
    public static CustomSpannableStringTypefaceSpanUtils getInstance() {
        return CustomSpannableStringTypefaceSpanUtilsInstance.INSTANCE;
    }

    /**
     * INSTANCE is created the first time getInstance touches this holder, and class loading
     * guarantees there is only one.
     */
    private static class CustomSpannableStringTypefaceSpanUtilsInstance {
        private static final CustomSpannableStringTypefaceSpanUtils INSTANCE = new CustomSpannableStringTypefaceSpanUtils();
    }

    /**
     * Any fontType other than TYPE_TV_PINGFANG, TYPE_TV_AKROBAT included, selects the akrobat-bold
     * asset.
     */
    public static final int TYPE_TV_PINGFANG = 121;
    public static final int TYPE_TV_AKROBAT = 122;

    /**
     * The overloads are told apart only by parameter types: (int, int) picks a font, (int, String)
     * a colour, and (String, int) the percentage pattern. Swapping arguments therefore selects a
     * different overload. The typeface is loaded from assets on every call.
     */
    public SpannableStringBuilder getMatcherSpStr(Context mContext, String str, int fontSize, int fontType) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Typeface otherFace = null;
        if (fontType == TYPE_TV_PINGFANG) {
            otherFace = Typeface.createFromAsset(mContext.getAssets(), "pingfang-sc-medium.TTF");
        } else {
            otherFace = Typeface.createFromAsset(mContext.getAssets(), "akrobat-bold.TTF");
        }
        //设置需要的正则表达式
        String numtag = "(\\d+(\\.\\d+)?)";
        // Matches integers or decimals. For "Price 12.5 and 3" the loop sizes and sets the font on
        // [6,10) and [15,16), and the rest of the text is left unstyled.
        Pattern pNum = Pattern.compile(numtag);
        Matcher mNum = pNum.matcher(str);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        while (mNum.find()) {
            int start = mNum.start();
            int end = mNum.end();
            builder.setSpan(new AbsoluteSizeSpan(Util.sp2pxs(mContext, fontSize)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置绝对字体大小
            builder.setSpan(new CustomTypefaceSpan("", otherFace), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * Sizes every number but colours only the first, and only when colorString is non-empty and
     * str contains '/'. For "3/10 pcs", 3 and 10 are sized and 3 is coloured; position ends at 4,
     * so the PingFang font covers " pcs". With no number at all, position stays 0 and the font
     * covers the whole text.
     */
    public SpannableStringBuilder getMatcherSpStr(Context mContext, String str, int fontSize, String colorString) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        boolean colorFirstNumber = false;
        if (!TextUtils.isEmpty(colorString)
                && !TextUtils.isEmpty(str)
                && str.contains("/")) {
            colorFirstNumber = true;
        }
        //设置需要的正则表达式
        String numtag = "(\\d+(\\.\\d+)?)";
        Pattern pNum = Pattern.compile(numtag);
        Matcher mNum = pNum.matcher(str);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        int position = 0;
        while (mNum.find()) {
            int start = mNum.start();
            int end = mNum.end();
            builder.setSpan(new AbsoluteSizeSpan(Util.sp2pxs(mContext, fontSize)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置绝对字体大小
            if (colorFirstNumber) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so colorString must be a valid colour.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(colorString)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                colorFirstNumber = false;
            }
            position = end;
        }
        Typeface otherFace = Typeface.createFromAsset(mContext.getAssets(), "pingfang-sc-medium.TTF");
        builder.setSpan(new CustomTypefaceSpan("", otherFace), position, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Matches percentages only. In "Up 12.5%" the match is [3,8), percent sign included.
     */
    public static final String numTag = "(\\d+(\\.\\d+)?%)";

    /**
     * @param content  msg
     * @param foregroundColor   前景颜色
     * @param fontSize 字体大小
     */
    public SpannableStringBuilder getMatcherSpStr(Context mContext, String content, String foregroundColor, int fontSize) {
        return getMatcherSpStr(mContext, numTag, content, foregroundColor, fontSize);
    }

    /**
     * @param regexExpress 正则表达式
     * @param content      msg
     * @param foregroundColor       前景颜色
     * @param fontSize     字体大小
     */
    public SpannableStringBuilder getMatcherSpStr(Context mContext, String regexExpress, String content, String foregroundColor, int fontSize) {
        // regexExpress is compiled on every call and must be a valid pattern, otherwise
        // PatternSyntaxException is thrown. Spans always cover the whole match, not a group.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        //设置需要的正则表达式
        Pattern pNum = Pattern.compile(regexExpress);
        Matcher mNum = pNum.matcher(content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        while (mNum.find()) {
            int start = mNum.start();
            int end = mNum.end();
            // If fontSize is not positive, the size span is skipped, and an empty foregroundColor skips the
            // colour span, so either can be turned off separately.
            if (fontSize > 0) {
                builder.setSpan(new AbsoluteSizeSpan(Util.sp2pxs(mContext, fontSize)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置绝对字体大小
            }
            if (!TextUtils.isEmpty(foregroundColor)) {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(foregroundColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }


}
