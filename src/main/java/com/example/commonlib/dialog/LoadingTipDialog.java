/*
 * A dialog fragment that shows a loading tip layout without a title bar and closes when the user
 * touches outside it. getInstance creates it, shows it under the tag "loadingDialog" and returns
 * the instance so the caller can dismiss it later.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.commonlib.R;

public class LoadingTipDialog extends DialogFragment {

    public static LoadingTipDialog getInstance(FragmentManager fragmentManager) {
        LoadingTipDialog loadingTipDialog = new LoadingTipDialog();
        loadingTipDialog.show(fragmentManager, "loadingDialog");
        return loadingTipDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The style must be set before super creates the dialog, because the theme is read at that
        // point.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTheme);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested here, before the fragment sets its view as the dialog content, because a
        // feature request made after that throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.popupwindow_college_loading_tip, container, false);
    }

}
