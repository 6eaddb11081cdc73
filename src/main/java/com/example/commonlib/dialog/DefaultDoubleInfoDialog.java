/*
 * Plain two-button message dialog: the constructor inflates the layout on a transparent window and
 * makes both buttons dismiss it, setInfo fills the message, and the getters let callers change the
 * message and button views, for example their text or listeners.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.commonlib.R;

public class DefaultDoubleInfoDialog extends Dialog implements View.OnClickListener {

    private String info;
    private TextView tvInfo;
    private TextView tvBt,tvBt2;


    public DefaultDoubleInfoDialog(@NonNull Context context) {
        // Theme 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public DefaultDoubleInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_double_info_layout);
        tvInfo = findViewById(R.id.tv_info);
        tvBt = findViewById(R.id.tv_bt);
        tvBt2 = findViewById(R.id.tv_bt2);
        tvBt.setOnClickListener(this);
        tvBt2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, so either one only closes the dialog unless a caller
        // replaces its listener through a getter.
        dismiss();
    }

    public void setInfo(String info) {
        this.info = info;
        tvInfo.setText(info);
    }

    public TextView getTvInfo() {
        return tvInfo;
    }

    public TextView getTvBt() {
        return tvBt;
    }

    public TextView getTvBt2() {
        return tvBt2;
    }
}
