/*
 * A centered popup, 320 dp wide and as tall as its content, that shows an explanation text and an
 * acknowledge button which closes it. initView inflates the layout and wires the button to
 * dismissWindow, and setContentMsg then fills or reveals the two text views. setContentMsg uses
 * views that initView assigns, so it must be called only after initView has run; before that the
 * fields are still null.
 */
package com.example.commonlib.widget.window;

import android.app.ActionBar;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseWindow;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

/**
 * describe：提现说明
 */
public class WalletWithdrawExitWindow extends BaseWindow {
    /**
     * Made visible in initView and receives the caller's text when setContentMsg gets a non-empty
     * string.
     */
    private TextView tvContent1;
    /**
     * Only made visible, never given text here; it appears when setContentMsg receives an empty or
     * null string.
     */
    private TextView tvContent2;
    private TextView tvKnow;
    private View rootLayout;

    public WalletWithdrawExitWindow(Context context) {
        super(context);
    }

    @Override
    protected View getRootLayout() {
        return rootLayout;
    }

    @Override
    protected WindowManager getWindowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    protected WindowManager.LayoutParams getLayoutParams() {
       return createLayoutParams(2002,
                Util.dip2px(App.INSTANCE, 320.0F),
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, 0, true, true, R.style.CommonDialogAnim2);
    }

    @Override
    protected void initView() {
        // Inflated without a parent because the root is handed to the window manager through
        // getRootLayout rather than added to a view group.
        rootLayout = LayoutInflater.from(App.INSTANCE).inflate(R.layout.dialog_wallet_withdraw_exit_layout, null);
        tvContent1 = rootLayout.findViewById(R.id.tvContent1);
        tvContent2 = rootLayout.findViewById(R.id.tvContent2);
        tvKnow = rootLayout.findViewById(R.id.tvKnow);

        tvContent1.setVisibility(View.VISIBLE);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWindow();
            }
        });
    }

    /**
     * Empty or null content reveals tvContent2 and leaves tvContent1's text unchanged; any other
     * string replaces tvContent1's text, and tvContent1 is already visible from initView.
     */
    public void setContentMsg(String content) {
        if (TextUtils.isEmpty(content)) {
            tvContent2.setVisibility(View.VISIBLE);
        } else {
            tvContent1.setText(content);
        }
    }
}
