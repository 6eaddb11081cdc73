/*
 * Shows a single message with one button, and keeps the text in the fragment arguments so it
 * survives the system recreating the fragment.
 */
package com.example.commonlib.dialog;

import android.os.Bundle;

import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;

/**
 * 只有一句提示和“我知道了”按钮的弹窗（CommonNiceDialog 的布局），提示文字放在 arguments 的 "msg" 中
 */
public class TipDialogFragment extends CommonNiceDialog {

    /**
     * The text goes into a Bundle rather than a constructor argument, because a fragment is
     * recreated through its no-arg constructor and only its arguments come back.
     */
    public static TipDialogFragment newInstance(String msg) {
        TipDialogFragment fragment = new TipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // With no arguments the text falls back to an empty string; a bundle without "msg" yields
        // null.
        String msg = getArguments() == null ? "" : getArguments().getString("msg");
        setViewContent("", msg, "", "我知道了").setHideTitle(true).setBtnHidden(true);
        super.convertView(holder, dialog);
    }
}
