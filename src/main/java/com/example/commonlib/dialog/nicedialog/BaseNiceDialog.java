/*
 * Provides a DialogFragment base whose subclasses supply a layout and bind its views, while window
 * size, dim, gravity, animation and cancel behaviour come from chained setters. onCreate applies
 * the no-title theme and, after recreation, reads the settings back from the Bundle that
 * onSaveInstanceState filled under the same keys. onCreateView inflates the id from intLayoutId()
 * and hands a ViewHolder to convertView. onStart pushes the settings onto the dialog window
 * through initParams. Setters only store values, so a change made after the dialog has started
 * shows up at its next onStart.
 */
package com.example.commonlib.dialog.nicedialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.commonlib.R;

/**
 * @description: 通用 DialogFragment 基类。子类给出布局（intLayoutId）并在 convertView 里绑定控件；
 * 宽、高、左右边距（单位 dp）、背景灰度、是否底部显示、点外部是否关闭都可链式设置，
 * 这些设置在 onSaveInstanceState 中保存，页面重建后恢复。
 */
public abstract class BaseNiceDialog extends DialogFragment {
    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; a key written in one but not read in
     * the other leaves that setting at 0 or false after recreation.
     */
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DIM = "dim_amount";
    private static final String BOTTOM = "show_bottom";
    private static final String CANCEL = "out_cancel";
    private static final String ANIM = "anim_style";
    private static final String LAYOUT = "layout_id";

    /**
     * In dp, and read only when width is 0; it is taken off both sides, so 15 dp removes 30 dp in
     * total.
     */
    private int margin;//左右边距
    private int width;//宽度，0 为屏宽减左右边距，-1 为包裹内容
    private int height;//高度，0 为包裹内容
    /**
     * A restored value replaces this 0.5 default when the dialog is recreated.
     */
    private float dimAmount = 0.5f;//灰度深浅
    private boolean showBottom;//是否底部显示
    private boolean outCancel = true;//是否点击外部取消
    /**
     * Starts at 0 and is passed unchanged to setWindowAnimations.
     */
    @StyleRes
    private int animStyle;
    /**
     * Protected so NiceDialog can set it before showing; onCreateView overwrites it with
     * intLayoutId().
     */
    @LayoutRes
    protected int layoutId;

    /**
     * Called on every onCreateView; the returned id is inflated and kept in layoutId, so it is
     * saved across recreation.
     */
    public abstract int intLayoutId();

    /**
     * Runs right after inflation with the new view wrapped in a ViewHolder, plus this dialog so
     * handlers can dismiss or reconfigure it.
     */
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    /**
     * Read in onCreate, so an override must return a usable style without depending on views.
     */
    public int initTheme() {
        return R.style.NiceDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment builds its dialog after onCreate, so setting the style here makes the
        // theme apply to that dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, initTheme());

        //恢复保存的数据
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            showBottom = savedInstanceState.getBoolean(BOTTOM);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            animStyle = savedInstanceState.getInt(ANIM);
            layoutId = savedInstanceState.getInt(LAYOUT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // For NiceDialog this returns the restored layoutId, so a recreated dialog inflates the
        // same layout.
        layoutId = intLayoutId();
        View view = inflater.inflate(layoutId, container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart; running here on each start reapplies the current
        // setting values.
        initParams();
    }

    /**
     * 屏幕旋转等导致DialogFragment销毁后重建时保存数据
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putFloat(DIM, dimAmount);
        outState.putBoolean(BOTTOM, showBottom);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(ANIM, animStyle);
        outState.putInt(LAYOUT, layoutId);
    }

    private void initParams() {
        // With no dialog, nothing is applied, not even cancelability.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            //调节灰色背景透明度[0-1]，默认0.5f
            lp.dimAmount = dimAmount;
            //是否在底部显示
            if (showBottom) {
                // When false, gravity keeps whatever the window already had from the theme.
                lp.gravity = Gravity.BOTTOM;
            }

            //设置dialog宽度
            if (width == 0) {
                // Example: a 1080 px screen, 15 dp margin and density 3 give 1080 - 2 × 45 = 990
                // px.
                lp.width = Utils.getScreenWidth(getContext()) - 2 * Utils.dp2px(getContext(), margin);
            } else if (width == -1) {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                // Any other value is dp, e.g. 300 dp at density 3 becomes 900 px.
                lp.width = Utils.dp2px(getContext(), width);
            }

            //设置dialog高度
            if (height == 0) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = Utils.dp2px(getContext(), height);
            }

            //设置dialog进入、退出的动画
            window.setWindowAnimations(animStyle);
            // getAttributes returns the window's params; the edits only take effect once they are
            // set back here.
            window.setAttributes(lp);
        }
        // setCancelable(false) blocks both the back key and outside touches.
        setCancelable(outCancel);
    }

    /**
     * Each setter only stores its value and returns this for chaining; initParams reads it at the
     * next onStart.
     */
    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * 0 means screen width minus both margins, -1 means wrap content, and any other value is in
     * dp.
     */
    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * 显示；已添加过时先移除再添加
     */
    public BaseNiceDialog show(FragmentManager manager) {
        // A fragment that is already added is first removed in its own committed transaction, then
        // added back in a fresh one.
        FragmentTransaction ft = manager.beginTransaction();
        if (this.isAdded()) {
            ft.remove(this).commit();
            ft = manager.beginTransaction();
        }
        // The tag is the current time in milliseconds, so each show uses a different tag.
        ft.add(this, String.valueOf(System.currentTimeMillis()));
        // Allowing state loss avoids the exception thrown when committing after the host has saved
        // its state, at the cost of the add not being restored.
        ft.commitAllowingStateLoss();
        return this;
    }
}
