/*
 * Extends PopupWindow so that, on API 24 and later, a drop-down popup with a fixed or MATCH_PARENT
 * height is shrunk to fit between its anchor and the bottom of the content area before it is
 * shown. Every constructor simply passes its arguments to PopupWindow. The overriding
 * showAsDropDown measures the room below the anchor and may call setHeight. It then hands off to
 * showCompatSuper, which chooses the framework overload by API level.
 */
package com.example.commonlib.popwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowCompat extends PopupWindow {
    /**
     * 默认的gravity
     */
    public static final int DEFAULT_ANCHORED_GRAVITY = Gravity.TOP | Gravity.START;

    public PopupWindowCompat() {
        super();
    }


    public PopupWindowCompat(Context context) {
        super(context);
    }

    public PopupWindowCompat(int width, int height) {
        super(width, height);
    }


    public PopupWindowCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public PopupWindowCompat(View contentView) {

        super(contentView);
    }


    public PopupWindowCompat(View contentView, int width, int height) {

        super(contentView, width, height);
    }


    public PopupWindowCompat(View contentView, int width, int height, boolean focusable) {

        super(contentView, width, height, focusable);
    }


    /**
     * Uses PopupWindow's gravity-taking showAsDropDown on API 19 and later (SDK above
     * JELLY_BEAN_MR2), where that overload exists; on older releases the gravity argument is
     * ignored.
     */
    private void showCompatSuper(View mAnchor, int mXOff, int mYOff, int gravity) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            super.showAsDropDown(mAnchor, mXOff, mYOff, gravity);
        } else {
            super.showAsDropDown(mAnchor, mXOff, mYOff);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // WRAP_CONTENT popups are left alone; only an explicit height or MATCH_PARENT, which
            // is negative and caught by height <= 0 below, is clamped.
            if (getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Without an Activity context the popup is shown without clamping.
                if (!(getContentView().getContext() instanceof Activity)) {
                    showCompatSuper(anchor, xOff, yOff, gravity);
                    return;
                }
                int displayHeight = OsUtils.getContentHeight((android.app.Activity) getContentView().getContext());
                //anchor的坐标
                int[] anchorLocation = new int[2];
                anchor.getLocationOnScreen(anchorLocation);
                //anchor距离显示屏底部的距离
                int anchorToBottom = displayHeight - anchorLocation[1] - anchor.getHeight() - yOff;
                int height = getHeight();
                //anchor距离显示屏底部的距离小于PopWindow的高度,将contentView的高度调整
                if (height <= 0 || height >= anchorToBottom) {
                    // With the numbers above, a MATCH_PARENT or 1800 height becomes 1600, while
                    // 1200 is kept. setHeight replaces the popup's stored height, so later shows
                    // start from the clamped value rather than the original one.
                    setHeight(anchorToBottom);
                }
            }
        }
        showCompatSuper(anchor, xOff, yOff, gravity);
    }
}
