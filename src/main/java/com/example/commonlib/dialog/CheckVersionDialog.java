/*
 * Shows a version-update prompt as a dialog fragment whose behaviour depends on two int arguments,
 * checkType and isUpdate. getInstance packs them, with the version name and text, into the
 * arguments and shows the dialog at once. initData reads them back to fill the texts, to decide
 * whether the later button shows and to decide whether outside touches cancel. onClick uses the
 * same pair to decide whether the update-now button closes the dialog, after calling the listener
 * set through setOnNowUpdateVersion.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;

public class CheckVersionDialog extends BaseDialog {

    private static final String KEY_CHECKTYPE = "checkType";
    private static final String KEY_ISUPDATE = "isUpdate";
    private static final String KEY_NEWVERSIONNAME = "newVersionName";
    private static final String KEY_VERSIONCONTENT = "versionContent";

    @BindView(R.id.tv_version_title)
    TextView tvVersionName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_shaohou)
    Button btnShaohou;
    @BindView(R.id.btn_now)
    Button btnNow;

    private int isUpdate;
    private int checkType;


    /**
     * The dialog is added through the overridden show before it is returned, so callers attach the
     * update listener to an instance that is already shown.
     */
    public static CheckVersionDialog getInstance(FragmentManager fragmentManager, int checkType, int isUpdate,
                                                 String versionName, String content) {
        CheckVersionDialog dialog = new CheckVersionDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CHECKTYPE, checkType);
        bundle.putInt(KEY_ISUPDATE, isUpdate);
        bundle.putString(KEY_NEWVERSIONNAME, versionName);
        bundle.putString(KEY_VERSIONCONTENT, content);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, CheckVersionDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_check_version, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt yields 0 for a missing key, so a missing isUpdate reads as 0, the case that
            // shows the later button.
            checkType = arguments.getInt(KEY_CHECKTYPE);
            isUpdate = arguments.getInt(KEY_ISUPDATE);
            String newName = arguments.getString(KEY_NEWVERSIONNAME);
            tvVersionName.setText("最新版本:" + newName);
            String versionContent = arguments.getString(KEY_VERSIONCONTENT);
            tvContent.setText(versionContent);
            if (isUpdate == 0) {
                btnShaohou.setVisibility(View.VISIBLE);
            } else {
                btnShaohou.setVisibility(View.GONE);
            }

            // checkType 1 allows outside-touch cancel only when isUpdate is 0, and checkType 2
            // always allows it. Any other checkType leaves the dialog's default. For example,
            // checkType 1 with isUpdate 1 keeps the dialog open on outside touches.
            if (checkType == 1) {
                if (isUpdate == 0) {
                    dialog.setCanceledOnTouchOutside(true);
                } else {
                    dialog.setCanceledOnTouchOutside(false);
                }
            } else if (checkType == 2) {
                dialog.setCanceledOnTouchOutside(true);
            }
        }

        // The back key is consumed here, outside the arguments check, so back never closes this
        // dialog in any mode.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else
                    return false;
            }
        });
    }


    @OnClick({R.id.btn_shaohou, R.id.btn_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shaohou:
                dismiss();
                break;
            case R.id.btn_now:
                // The listener is set through setOnNowUpdateVersion. It is absent after the host is
                // recreated.
                if (onNowUpdateVersion != null) {
                    onNowUpdateVersion.updateVersion();
                }

                // After the listener runs, checkType 1 with a non-zero isUpdate returns and keeps
                // the dialog open. checkType 1 with isUpdate 0 dismisses, and so does checkType 2.
                // Any other type stays open.
                if (checkType == 1) {
                    if (isUpdate != 0) {
                        return;
                    }
                    dismiss();
                } else if (checkType == 2) {
                    dismiss();
                }

                break;
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super builds the dialog. The result is stored in the dialog
        // field that initData uses.
        setStyle(STYLE_NORMAL, R.style.base_dialog_stytle);
        return dialog = super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the window to the full display width and keeps the window's current height.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    public interface onNowUpdateVersion {
        /**
         * 立即更新版本
         */
        void updateVersion();
    }

    public void setOnNowUpdateVersion(onNowUpdateVersion onNowUpdateVersion) {
        this.onNowUpdateVersion = onNowUpdateVersion;

    }

    private onNowUpdateVersion onNowUpdateVersion;

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where commit would throw; the add may then be lost on recreation.
        ft.commitAllowingStateLoss();
    }
}
