/*
 * Centered, dimmed dialog with terms links, an agree button and a close button. createView
 * inflates the layout and points each clickable view at onClick. Agreeing reports true through
 * IsArgeeCallBack before dismissing, and two of the term links open screens through RouterManager
 * with a title and a link. isShow is set in showDialog and cleared in both dismiss and onDismiss,
 * so the dialog is never shown twice at once.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.widget.routermanager.RouterManager;

import java.util.HashMap;

/**
 * @description:申请认证
 */
public class ApplyCertificationDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "ApplyCertificationDialog";
    private boolean isShow;
    private Context context;
    private IsArgeeCallBack isArgeeCallBack;
    /**
     * Shared by every term click and never cleared, so keys put by one link tap are still present
     * for the next.
     */
    private HashMap<String, String> parameterMap = new HashMap<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_apply_quasiagent_layout, container, false);
        // Listeners are attached here, since initData is empty.
        initClick(view);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void initClick(View view) {
        view.findViewById(R.id.tv_zhi2_terms1).setOnClickListener(this);
        view.findViewById(R.id.tv_zhi2_terms2).setOnClickListener(this);
        view.findViewById(R.id.tv_zhi2_terms3).setOnClickListener(this);
        view.findViewById(R.id.tv_zhi2_terms4).setOnClickListener(this);
        view.findViewById(R.id.tv_apply_know).setOnClickListener(this);
        view.findViewById(R.id.iv_close_apply).setOnClickListener(this);
    }

    public interface IsArgeeCallBack {
        /**
         * Called only with true, when the agree button is tapped; closing reports nothing.
         */
        void isArgee(boolean isArgee);
    }

    public void setIsArgeeCallBack(IsArgeeCallBack isArgeeCallBack) {
        this.isArgeeCallBack = isArgeeCallBack;
    }

    @Override
    public void dismiss() {
        // Skips super.dismiss when not shown, so a second call does nothing.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Covers dismissals that bypass dismiss(), such as a touch outside or back, so showDialog
        // can show the dialog again afterwards.
        super.onDismiss(dialogInterface);
        isShow = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_apply:
                dismiss();
                break;
            case R.id.tv_apply_know:
                if (isArgeeCallBack != null) {
                    isArgeeCallBack.isArgee(true);
                }
                dismiss();
                break;
            // terms1 and terms4 have no action.
            case R.id.tv_zhi2_terms1:
                break;
            case R.id.tv_zhi2_terms2:
                // Opens the PDF route with a localized title and the file name under pdf_link.
                parameterMap.put("title", getResources().getString(R.string.zhi20_v2_name_459));
                parameterMap.put("pdf_link", "guidelines.pdf");
                RouterManager.routerJump("/ck/PDFLoadingActivity", parameterMap);
                break;
            case R.id.tv_zhi2_terms3:
                // Opens the web route with a localized title and the protocol address under
                // web_link.
                parameterMap.put("title", getResources().getString(R.string.zhi20_v2_name_460));
                parameterMap.put("web_link", "https://app.example/protocol?status=5&type=android");
                RouterManager.routerJump("/ck/meeting_declaration_details", parameterMap);
                break;
            case R.id.tv_zhi2_terms4:
                break;
        }
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        // context is updated on every call, even while already showing, and onStart uses it for
        // the width.
        this.context = context;
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = true;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(BaseDialog.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        // A touch outside closes this dialog, unlike the password dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setDimAmount(0.3f);
        window.setGravity(Gravity.CENTER);
        // Width is 85% of Util.getScreenWidth(context), or of the host activity's when re-created
        // without showDialog, e.g. 1080 gives 918. Height follows content.
        if (context == null) {
            context = getActivity();
        }
        window.setLayout((int) (Util.getScreenWidth(context) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
