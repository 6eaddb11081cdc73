/*
 * Builds on BaseDialog with chainable setters for the button callback, whether tapping outside or
 * the back key closes the dialog, and the window's position, size and animation. The setters only
 * store fields. showDialog applies cancelability and shows the dialog under the subclass's tag,
 * and the window settings take effect in onStart, after the dialog window exists. A setter called
 * while the dialog is showing therefore takes effect at the next onStart.
 */
package com.example.commonlib.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 带按钮回调的弹窗基类（在 BaseDialog 的布局、绑定之上）：
 * 链式设置 按钮回调、是否打开动画、点外部是否关闭、窗口位置/宽高/动画，最后 showDialog 显示。
 */
public abstract class BaseSecondDialog extends BaseDialog {

    /**
     * Off by default, so a style given to setWindowAttributes is not applied until this is set to
     * true as well.
     */
    private boolean isOpenAnimation;
    /**
     * A single flag drives both back-key cancel (setCancelable in showDialog) and touch-outside
     * cancel (in onStart).
     */
    private boolean outOnclick = true;
    private int gravity = Gravity.CENTER;
    /**
     * Width and height default to WRAP_CONTENT, so the dialog wraps its content unless
     * setWindowAttributes sets a pixel size or MATCH_PARENT.
     */
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    @StyleRes
    private int animStyle;

    /**
     * 弹窗显示时使用的 tag
     */
    protected abstract String getDialogTag();

    /**
     * 设置按钮点击回调
     */
    public abstract BaseSecondDialog setBtnOnClickEvent(BtnOnClickEvent btnOnClickEvent);

    /**
     * 同 setBtnOnClickEvent
     */
    public BaseSecondDialog setBtnOnClickEvent_2(BtnOnClickEvent btnOnClickEvent) {
        // Returns this, not the result of the abstract setter, so the chain continues as a
        // BaseSecondDialog.
        setBtnOnClickEvent(btnOnClickEvent);
        return this;
    }

    /**
     * 是否使用 setWindowAttributes 传入的进出动画
     */
    public BaseSecondDialog setIsOpenAnimation(boolean isOpenAnimation) {
        this.isOpenAnimation = isOpenAnimation;
        return this;
    }

    /**
     * 点击外部（和返回键）是否关闭
     */
    public BaseSecondDialog setOutOnclick(boolean outOnclick) {
        this.outOnclick = outOnclick;
        return this;
    }

    /**
     * @param gravity   窗口位置
     * @param width     宽（px，或 -1/-2）
     * @param height    高（px，或 -1/-2）
     * @param animStyle 进出动画 style
     */
    public BaseSecondDialog setWindowAttributes(int gravity, int width, int height, @StyleRes int animStyle) {
        this.gravity = gravity;
        this.width = width;
        this.height = height;
        this.animStyle = animStyle;
        return this;
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        // Calling showDialog again while the fragment is already added does nothing, so the same
        // instance is never shown twice.
        if (isAdded()) {
            return;
        }
        // Set before show, so cancelability is already in place when the dialog is created.
        setCancelable(outOnclick);
        show(fragmentManager, getDialogTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog or its window can be missing, and the method then returns without touching
        // the window.
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outOnclick);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the layout's own background and corners show,
        // without the theme's default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(width, height);
        // Needs both the flag and a style that is not 0. For example,
        // setWindowAttributes(Gravity.BOTTOM, -1, -2, 0) with animation on applies no animation.
        if (isOpenAnimation && animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
    }

    /**
     * 按钮点击回调
     *
     * @param <T> 回传的数据类型
     */
    public interface BtnOnClickEvent<T> {
        /**
         * @param action 按钮（如 1 取消，2 确定）
         * @param object 回传的数据
         */
        void btnOnClick(int action, T object);
    }
}
