/*
 * Builder-style wrapper that collects popup settings, builds one popup window from them on create,
 * then shows or dismisses it. The builder writes straight into a private CustomPopWindow. Showing
 * or dismissing before create does nothing, because the window is still null. Settings changed on
 * the builder after create don't reach a window already built.
 */
package com.example.commonlib.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow 的链式封装：
 * new CustomPopWindow.PopupWindowBuilder(context).setView(view).size(w, h).setFocusable(true)
 * .setOutsideTouchable(true).create().showAsDropDown(anchor)
 */
public class CustomPopWindow {

    private View contentView;
    /**
     * Defaults when the builder doesn't set them: both dimensions wrap content, and the popup is
     * focusable and outside touchable.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private PopupWindowCompat popupWindow;

    private CustomPopWindow() {
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            // Drops the popup below the anchor with zero offsets, aligned to the anchor's start
            // edge.
            popupWindow.showAsDropDown(anchor, 0, 0, Gravity.TOP | Gravity.START);
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public void dissmiss() {
        // Does nothing when the popup was never created or isn't showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private CustomPopWindow build() {
        // Each create builds a fresh window from the current settings, replacing any earlier one.
        popupWindow = new PopupWindowCompat(contentView, width, height, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        // 点外部关闭需要背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow customPopWindow;

        public PopupWindowBuilder(Context context) {
            // All setters write into this one instance, which create then builds and returns.
            customPopWindow = new CustomPopWindow();
        }

        public PopupWindowBuilder setView(View view) {
            customPopWindow.contentView = view;
            return this;
        }

        /**
         * 宽高（px 或 MATCH_PARENT / WRAP_CONTENT）
         */
        public PopupWindowBuilder size(int width, int height) {
            customPopWindow.width = width;
            customPopWindow.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            customPopWindow.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            customPopWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopWindow create() {
            return customPopWindow.build();
        }
    }
}
