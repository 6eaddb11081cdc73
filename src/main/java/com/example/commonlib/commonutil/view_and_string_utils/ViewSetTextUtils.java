/*
 * Binds text and visibility together: null or empty text hides the view with GONE, so it takes no
 * layout space. Other text shows the view. A hidden view keeps its previous text, and a null view
 * is ignored.
 */
package com.example.commonlib.commonutil.view_and_string_utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * 设置文字：为空时隐藏控件，否则显示
 */
public class ViewSetTextUtils {

    public static void setTextViewText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
