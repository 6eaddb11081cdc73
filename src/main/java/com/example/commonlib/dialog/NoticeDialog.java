/*
 * Shows a titled notice whose body is parsed as HTML, with an OK button and an optional cancel
 * button. getInstance puts the texts into the fragment arguments and shows the dialog, and
 * initData reads them back once the views exist. Taps go through onClick to the optional
 * OnOkOrCancel callback and then close the dialog; a touch outside does not close it.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;

public class NoticeDialog extends BaseDialog {


    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.go_back)
    TextView goBack;
    @BindView(R2.id.ok)
    TextView ok;

    /**
     * rightBtn labels the OK button and leftBtn the cancel button; pass null or an empty string as
     * leftBtn to hide the cancel button.
     */
    public static NoticeDialog getInstance(FragmentManager fragmentManager, String title, String content, String rightBtn, String leftBtn){
        NoticeDialog dialog = new NoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("ok", rightBtn);
        bundle.putString("cancel", leftBtn);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, NoticeDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_notice, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle != null){
            // Html.fromHtml renders markup such as bold text or line breaks in the body.
            tvContent.setText(Html.fromHtml(bundle.getString("content")));
            title.setText(bundle.getString("title"));
            ok.setText(bundle.getString("ok"));
            // An empty or missing cancel label hides the left button, leaving only OK.
            if(TextUtils.isEmpty(bundle.getString("cancel")) || bundle.getString("cancel") == null){
                goBack.setVisibility(View.GONE);
            }else{
                goBack.setText(bundle.getString("cancel"));
            }
        }
    }

    /**
     * When no callback has been set with setOnOkOrCancel, either button only closes the dialog.
     * An unknown id returns early and leaves the dialog open.
     */
    @OnClick({R2.id.go_back, R2.id.ok})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.go_back) {
            if (onOkOrCancel != null) {
                onOkOrCancel.leftCancel();
            }
        } else if (id == R.id.ok) {
            if (onOkOrCancel != null) {
                onOkOrCancel.rightOk();
            }
        } else {
            return;
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL,R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        // A touch outside the window does not close it; the user must pick a button or cancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Stretches the window to the full display width while keeping its current height.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    /**
     * Read on every tap, so it can be set or replaced after the dialog is shown.
     */
    private OnOkOrCancel onOkOrCancel;
    public void setOnOkOrCancel(OnOkOrCancel onOkOrCancel){
        this.onOkOrCancel = onOkOrCancel;
    }
    public interface OnOkOrCancel{
        void leftCancel();

        void rightOk();
    }
}
