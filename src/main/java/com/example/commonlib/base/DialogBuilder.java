/*
 * Builds a plain Dialog from a theme and an already inflated layout. Chainable setters store the
 * options, and build applies them to the window. Calling build more than once detaches the layout
 * from the previous dialog, because a view can have only one parent.
 */
package com.example.commonlib.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 用给定主题和布局构建 Dialog：动画、是否全屏、点外部/返回键是否关闭、宽度可链式设置，build 得到 Dialog。
 */
public class DialogBuilder {

    private final Context context;
    private final int themeResId;
    private final View layout;

    @StyleRes
    private int animationsId;
    private boolean fullScreen;
    private boolean touchOutside = true;
    private boolean cancelable = true;
    /**
     * Used only when fullScreen is false. Height is then always WRAP_CONTENT.
     */
    private int dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT;

    public DialogBuilder(Context context, int themeResId, View layout) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    /**
     * 窗口进出动画
     */
    public DialogBuilder setAnimationsId(@StyleRes int animationsId) {
        this.animationsId = animationsId;
        return this;
    }

    /**
     * 是否铺满屏幕（宽高都为 MATCH_PARENT）
     */
    public DialogBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /**
     * 点击外部是否关闭
     */
    public DialogBuilder setTouchOutside(boolean touchOutside) {
        this.touchOutside = touchOutside;
        return this;
    }

    /**
     * 返回键是否关闭
     */
    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 宽度（px）
     */
    public DialogBuilder setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public Dialog build() {
        Dialog dialog = new Dialog(context, themeResId);
        // Removes the layout from any earlier parent, because setContentView throws
        // IllegalStateException for a view that already has a parent.
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(touchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window's current attributes are changed and written back, so fields set by the
            // theme that are not touched here stay the same.
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen overrides setDialogWidth. For example, setDialogWidth(600) with
            // setFullScreen(true) still gives MATCH_PARENT by MATCH_PARENT.
            if (fullScreen) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = dialogWidth;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(lp);
            // 0 means no style was set, and the theme's own window animation stays.
            if (animationsId != 0) {
                window.setWindowAnimations(animationsId);
            }
        }
        return dialog;
    }
}
