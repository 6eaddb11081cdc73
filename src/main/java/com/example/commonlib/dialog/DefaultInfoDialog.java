/*
 * One-button message dialog with an optional title. The constructor inflates the layout on a
 * transparent window and makes the button dismiss the dialog. Either setInfo overload fills the
 * message: the one-argument form hides the title, and the two-argument form shows it with the
 * given text. show resizes the window after displaying it.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.Util;

public class DefaultInfoDialog extends Dialog implements View.OnClickListener {

    private String info;
    private String title;
    private TextView tvInfo;
    private TextView tvBt;
    private TextView tvTitle;


    public DefaultInfoDialog(@NonNull Context context) {
        this(context, 0);
    }

    public DefaultInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_info_layout);
        tvInfo = findViewById(R.id.tv_info);
        tvBt = findViewById(R.id.tv_bt);
        tvTitle = findViewById(R.id.tvTitle);
        tvBt.setOnClickListener(this);
        // Consuming the long click by returning true stops the message view from doing any further
        // long-press handling.
        tvInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setInfo(String info) {
        tvTitle.setVisibility(View.GONE);
        this.info = info;
        // Clears the stored title to match the hidden title view.
        this.title = "";
        tvInfo.setText(info);
    }

    public void setInfo(String title, String info) {
        tvTitle.setVisibility(View.VISIBLE);
        this.info = info;
        this.title = title;
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    public TextView getTvInfo() {
        return tvInfo;
    }

    @Override
    public void show() {
        // Sizing is applied after super.show: the width is 80% of the screen width, so a 1080 px
        // screen gives 864, and the height wraps the content.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (Util.getScreenWidth(getContext()) * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
