/*
 * Static helpers that show, hide or toggle the soft keyboard through the InputMethodManager of a
 * view's context. Hiding and showing also change the view's focusability. A view hidden here
 * cannot take focus again until showKeyboard makes it focusable.
 */
package com.business.zhi20.v2.login.activity.newVersion.customView;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 隐藏软键盘
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focusability is dropped before the hide call, so a later tap on the view cannot reopen
        // the keyboard by itself.
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘
     *
     * @param view
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focusability has to be restored first, because requestFocus does nothing on a
        // non-focusable view, and showSoftInput acts on the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 弹出或关闭键盘
     *
     * @param view
     */
    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flips the keyboard state whatever view has focus; the view only supplies the context
            // used to reach the service.
            imm.toggleSoftInput(0, 0);
        }
    }
}
