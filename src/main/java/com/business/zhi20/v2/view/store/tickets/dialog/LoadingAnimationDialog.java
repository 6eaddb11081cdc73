/*
 * A borderless, centered loading dialog whose progress bar is made visible when the dialog shows
 * and hidden when it is dismissed. The constructor configures the window before the layout is
 * inflated, then looks up the progress bar so that show and dismiss can toggle it.
 */
package com.business.zhi20.v2.view.store.tickets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.TwoBallRotationProgressBar;

public class LoadingAnimationDialog extends Dialog {
    private Context context;
    private TwoBallRotationProgressBar mLoadingPb;

    public LoadingAnimationDialog(Context context) {
        super(context, 0);
        this.context = context;
        initDialog();
        initView();
    }

    private void initDialog() {
        Window window = getWindow();
        // requestFeature must run before setContentView, which comes later in this method;
        // requesting a window feature after the content is set throws, so this order has to stay.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        window.setBackgroundDrawableResource(R.drawable.dialog_animation_loading);
        // A dim amount of zero leaves the screen behind the dialog undimmed.
        window.setDimAmount(0);// 去除黑暗度

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
        setContentView(R.layout.ed_dialog_animation_loading);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mLoadingPb = findViewById(R.id.progress_data);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a layout without progress_data, and hiding only when it is shown
        // skips a redundant visibility change.
        if (mLoadingPb != null && mLoadingPb.isShown()){
            mLoadingPb.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        if (mLoadingPb != null && !mLoadingPb.isShown()) {
            mLoadingPb.setVisibility(View.VISIBLE);
        }
    }
}
