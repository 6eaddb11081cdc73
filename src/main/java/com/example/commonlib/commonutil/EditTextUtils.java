/*
 * Static helpers for EditText input. They cover a filter capping decimals, cursor placement, a
 * password key listener restricted to characters from a string resource, and a watcher that
 * enforces a maximum length and reports "count/limit" to a callback. The callback and the
 * length-limit bookkeeping are static, so they are shared by every EditText these helpers touch,
 * and the most recent registration wins.
 */
package com.example.commonlib.commonutil;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.example.commonlib.R;

public class EditTextUtils {
    public static EditTextCallBack editTextCallBack;

    /*
     * 限制小数点后可输入的位数
     * */
    public static InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            // Rebuilds the text as it would look after the edit, so the check sees the full result
            // rather than only the inserted piece.
            String dValue = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            String[] splitArray = dValue.split("\\.");
            // Text with no dot, or ending in a dot such as "3.", yields one piece and passes. With
            // several dots only the second piece is checked.
            if (splitArray.length > 1) {

                String dotValue = splitArray[1];
                // This caps the decimal part of the edited text at two digits. For example, "3.1"
                // still accepts a digit, while a third decimal after "3.12" is cut.
                int diff = dotValue.length() - 2;
                if (diff > 0) {
                    // Only the inserted text is trimmed, by diff characters from its end, and
                    // Math.max keeps the range from going negative. Typing "5" after "3.12" gives
                    // diff 1 and returns an empty string, which rejects the key.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };

    public static String getStringData(int key) {
        // Reads through the global App.INSTANCE, so it works only after that instance is set.
        return App.INSTANCE.getResources().getString(key);
    }

    /**
     * 设置光标始终出现在尾部
     */
    public static void setEditEditable(EditText view) {
        Editable etext = view.getText();
        Selection.setSelection(etext, etext.length());
    }

    /**
     * 设置 password 输入方式
     *
     * @param view
     */
    public static void setEditInputType(EditText view) {
        //设置密码输入方式
        view.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                // Only characters in the login_only_can_input string resource are accepted, and
                // that resource is read on each call.
                return getStringData(R.string.login_only_can_input).toCharArray();
            }

            @Override
            public int getInputType() {
                // The input type reports a text password, so the keyboard treats the field as a
                // password.
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });


    }

    /**
     * 限制EditText输入个数
     */
    public static int limit;
    public static int before_length;
    public static int cursor;

    /**
     * before_length and cursor are updated by each watcher event and read in afterTextChanged of
     * the same change. Attaching this to two fields that are edited at once would mix their
     * values.
     */
    public static void setEditLimiteNumberWords(EditText editText, int limitNumberWords) {
        limit = limitNumberWords;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before_length = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cursor = start;
                if (editTextCallBack != null) {
                    // The counter is pushed on every change, including the one just before an
                    // overflow is trimmed, so "13/10" can appear briefly before "10/10".
                    editTextCallBack.setLimitWords(s.length() + "/" + limitNumberWords);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (length > limitNumberWords) {
                    // start is the end of the just-inserted text, and the excess is removed from
                    // the tail of that insertion. With a limit of 10, 8 chars and a 5-char paste
                    // at cursor 3, the length is 13 and start is 8, so [5, 8) is deleted and the
                    // cursor goes to 5.
                    int start = cursor + (length - before_length);
                    int moreSize = length - limitNumberWords;
                    s.delete(start - moreSize, start);
                    // setText fires the watcher again, but the length is now within the limit, so
                    // no further deletion happens.
                    editText.setText(s.toString());
                    editText.setSelection(start - moreSize);
                }
            }
        });
    }

    /**
     * 回调接口
     */
    public interface EditTextCallBack {
        void setLimitWords(String count);
    }

    public static void setEditTextCallBack(EditTextCallBack callBack) {
        editTextCallBack = callBack;
    }


}
