/*
 * A loading dialog with a message and a progress bar, placed near the top of the screen, that an
 * outside touch does not close. The constructor sets up the window and inflates the layout first,
 * and only then looks up the two views. setMessage and isHidePb act only when those lookups found
 * their views. The back key closes the dialog while it is showing.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.Util;

public class LoadingDialog extends Dialog {
    private TextView mMessage;
    private ProgressBar mLoadingPb;
    private Context context;

    public LoadingDialog(Context context) {
        super(context, 0);
        this.context = context;
        initDialog();
        initView();
    }

    private void initDialog() {
        Window window = getWindow();
        // requestFeature must run before setContentView, otherwise the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_loading);
        window.setDimAmount(0.3f);
        setContentView(R.layout.dialog_loading_layout);

        android.view.WindowManager manager = window.getWindowManager();
        DisplayMetrics metric = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; //屏幕宽度
        int height = metric.heightPixels; //屏幕高度

        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: on a 1080x1920 screen the width is 720 and the height is 1920/11 = 174 after
        // integer division.
        lp.width = 2 * width / 3;
        lp.height = height / 11; //设置dialog高度
        // With START|TOP gravity, x and y are offsets from the top-left corner, so x centres the
        // dialog: (1080-720)/2 = 180.
        lp.gravity = Gravity.START | Gravity.TOP;
        lp.x = (width - lp.width) / 2; //Dialog需要高水平居中
        lp.y = Util.dip2px(context, 24);;//设置Dialog纵向距屏幕顶部距离
        lp.alpha = 1.0f;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mMessage = findViewById(R.id.tv_message);
        mLoadingPb = findViewById(R.id.pb_loading);
    }

    /**
     * Hides the bar only; passing false leaves it as it is and never shows it again.
     */
    public void isHidePb(boolean isHide) {
        if (mLoadingPb != null && isHide){
            mLoadingPb.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onBackPressed() {
        // Dismisses directly instead of using the default cancel on back.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setMessage(String msg) {
        if (mMessage != null) {
            mMessage.setText(msg);
        }
    }

}
