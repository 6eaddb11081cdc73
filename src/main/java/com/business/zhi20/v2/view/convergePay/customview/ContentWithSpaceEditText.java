/*
 * Edit text that regroups its content into blocks of four characters with a single space between
 * them after every change. A text watcher strips the spaces, rebuilds the grouped string with
 * format, and writes it back only when it differs. A flag makes the watcher ignore the change
 * caused by its own rewrite.
 */
package com.business.zhi20.v2.view.convergePay.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 银行卡号输入框: 每 4 位数字之间自动加一个空格显示, 如 6222 0202 0000 1234
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    private static final int GROUP = 4;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        // Passes the AppCompat edit-text style attribute, so a view inflated from XML gets the
        // normal edit-text look.
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace below triggers this callback again; the flag makes that nested call
                // return at once instead of looping.
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /**
     * All spaces are removed and one is inserted before every fourth character, e.g. "62220 20"
     * becomes "6222020" and then "6222 020".
     */
    private static String format(String text) {
        String digits = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % GROUP == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
