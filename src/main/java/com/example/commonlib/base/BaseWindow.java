package com.example.commonlib.base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

/**
 * 用 WindowManager 直接添加的悬浮窗基类。
 * 构造时调用 initView 建好根布局；showWindow 按 getLayoutParams 把 getRootLayout 加到 getWindowManager，
 * dismissWindow 移除。
 */
public abstract class BaseWindow {

    protected Context context;
    private boolean isShowing;

    public BaseWindow(Context context) {
        this.context = context;
        initView();
    }

    protected abstract View getRootLayout();

    protected abstract WindowManager getWindowManager();

    protected abstract WindowManager.LayoutParams getLayoutParams();

    protected abstract void initView();

    /**
     * @param type      窗口类型
     * @param width     宽（px 或 WRAP_CONTENT/MATCH_PARENT）
     * @param height    高
     * @param gravity   位置
     * @param x         x 偏移
     * @param y         y 偏移
     * @param focusable 是否获取焦点（否则不拦截按键和外部触摸）
     * @param dimBehind 是否让窗口后面变暗
     * @param animStyle 进出动画
     */
    protected WindowManager.LayoutParams createLayoutParams(int type, int width, int height, int gravity,
                                                            int x, int y, boolean focusable,
                                                            boolean dimBehind, int animStyle) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = type;
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = focusable ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if (dimBehind) {
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
        }
        params.windowAnimations = animStyle;
        return params;
    }

    public void showWindow() {
        if (isShowing) {
            return;
        }
        getWindowManager().addView(getRootLayout(), getLayoutParams());
        isShowing = true;
    }

    public void dismissWindow() {
        if (!isShowing) {
            return;
        }
        getWindowManager().removeView(getRootLayout());
        isShowing = false;
    }
}
