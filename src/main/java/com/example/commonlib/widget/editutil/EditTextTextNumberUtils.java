/*
 * Limits the text an EditText accepts and shows how many characters are left in a TextView. The
 * constructor stores the limit and both views. It attaches a TextWatcher that rewrites the counter
 * from max minus the current length on each change, and it installs an InputFilter.LengthFilter of
 * max characters. chineseFilter builds a separate filter that counts each ideograph as two
 * characters against a fixed total of 10.
 */
package com.example.commonlib.widget.editutil;

import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.StringManagerUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText限制最大字数
 * 并且回显 剩余字数
 */

public class EditTextTextNumberUtils
{

    //记录最大字数设置
    private int max = 300;
    //需要监听的EditText对象
    private EditText communityPublishContent;
    //回显 EditText对象
    private TextView communityPublishNum;

    /**
     * 获取需要监听的内容
     * @param max  最大字数限制
     * @param communityPublishContent 需要监听的内容对象
     * @param communityPublishNum  回显最大字数对象
     */
    public EditTextTextNumberUtils(int max, EditText communityPublishContent, TextView communityPublishNum)
    {
        this.max = max;
        this.communityPublishNum = communityPublishNum;
        this.communityPublishContent = communityPublishContent;
        InputFilter[] filters = {chineseFilter()};

        // The watcher fires on every change to the field, including text set from code, so the
        // counter follows any edit.
        communityPublishContent.addTextChangedListener(passwordListener());
        communityPublishContent.setFilters(filters);
        // LengthFilter(max) rejects input past max characters, so for filtered input the count
        // shown by the watcher stays at zero or more.
        communityPublishContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    /**
     * 文字长度监听
     */
    private TextWatcher passwordListener()
    {
        // The watcher reads max and communityPublishNum from this instance each time it runs. For
        // example, max 300 and 12 characters give a count of 288. It uses plain s.length(), so
        // every char counts once here.
        return new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                int length = s.length();
                // The message and a colour string are passed to StringManagerUtil.getCoursePlaces,
                // and the result is parsed as HTML before it is shown.
                communityPublishNum.setText(Html.fromHtml(
                        StringManagerUtil.getCoursePlaces("您还可以输入" + (max - length) + "个字",
                                "#4567EB")));
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        };
    }

    //设置最多输入的字符数10个（中文按两个字符计算）
    private InputFilter chineseFilter() {

        // Weights each character that matches chinesePattern as two, and accepts new text only
        // while the weighted total of the existing and incoming text is at most 10.
        return new InputFilter() {
            // Matches one character in the range U+4E00 to U+9FA5, the main CJK Unified Ideographs
            // block.
            String chinesePattern = "[\\u4e00-\\u9fa5]";

            private float getChineseCount(String str) {

                float count = 0;


                Pattern p = Pattern.compile(chinesePattern);


                Matcher m = p.matcher(str);

                while (m.find()) {

                    // The pattern has no capture groups, so groupCount() is 0 and this loop adds
                    // exactly one per match.
                    for (int i = 0; i <= m.groupCount(); i++) {

                        count = count + 1;

                    }

                }


                return count;

            }

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1,

                                       Spanned spanned, int i2, int i3) {

                // Plain length plus one extra per ideograph, so "ab中" weighs 3 + 1 = 4.
                float destCount = spanned.toString().length() + getChineseCount(spanned.toString());

                float sourceCount = charSequence.toString().length() + getChineseCount(charSequence.toString());

                // Example: existing "你好abc" weighs 7 and incoming "中文" weighs 4. That makes 11,
                // which is over 10, so the insertion is refused.
                if (destCount + sourceCount > 10) {

                    MLog.e("log", "已经达到字数限制范围");

                    // An empty result drops the whole insertion rather than trimming it to fit.
                    return "";

                } else {

                    // Returning the source unchanged accepts the input as typed.
                    return charSequence;

                }

            }
        };
    }
}
