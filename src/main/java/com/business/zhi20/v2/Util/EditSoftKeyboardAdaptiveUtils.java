/*
 * Keeps an activity's content above the soft keyboard by padding its bottom.
 * addOnGlobalLayoutListener puts a listener on the decor view. On every layout pass it sets the
 * content view's bottom padding to the gap between the screen height and the bottom of the visible
 * frame, or to zero when the gap closes. The olddiff field carries an earlier negative gap into
 * later passes, so each activity needs its own instance, which getInstance always creates anew.
 */
package com.business.zhi20.v2.Util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class EditSoftKeyboardAdaptiveUtils {
    /**
     * Last negative gap seen; 0 until one occurs.
     */
    private int olddiff = 0;

    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View root, final View scrollToView) {
        return () -> {
            Rect r = new Rect();
            //获取当前界面可视部分
            root.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = root.getContext().getResources().getDisplayMetrics().heightPixels;
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            int heightDifference = screenHeight - r.bottom;
            //键盘收起
            if (heightDifference == 0) {
                if (scrollToView.getPaddingBottom() != 0) {
                    scrollToView.setPadding(0, 0, 0, 0);
                }
            } else {
                //键盘弹出
                if (scrollToView.getPaddingBottom() != heightDifference) {
                    //解决显示虚拟按键时的偏差问题  两次差值
                    if (heightDifference < 0) {
                        // A negative gap, where the visible frame ends below heightPixels, is
                        // remembered and the padding stays zero; later positive gaps add it back,
                        // so -48 followed by 600 gives padding 648.
                        olddiff = Math.abs(heightDifference);
                        heightDifference = 0;
                    } else {
                        if (olddiff > 0) {
                            heightDifference += olddiff;
                        }
                    }
                    scrollToView.setPadding(0, 0, 0, heightDifference);
                }
            }
        };
    }

    public static EditSoftKeyboardAdaptiveUtils getInstance() {
        return new EditSoftKeyboardAdaptiveUtils();
    }


    public void addOnGlobalLayoutListener(Activity activity) {
        final View root = activity.getWindow().getDecorView();
        final View scrollToView = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(root, scrollToView));
    }
}
