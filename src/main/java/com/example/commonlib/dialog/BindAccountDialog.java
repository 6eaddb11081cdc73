/*
 * Shows the phone number or email account currently bound, with buttons to change it or close.
 * getInstance packs account and type into arguments and shows the dialog at once, and initData
 * reads them back and picks the title from type. Tapping change reports type to a StartNewActivity
 * callback, taken from setStartNewActivity or from the host activity, and then dismisses.
 */
package com.example.commonlib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;

/**
 *@description:当前绑定账号dialog
 */
public class BindAccountDialog extends BaseDialog {
    @BindView(R.id.tv_bind_title)
    TextView tvBindTitle;
    @BindView(R.id.tv_bind_number)
    TextView tvBindNumber;
    @BindView(R.id.tv_change_bind)
    TextView tvChangeBind;
    @BindView(R.id.tv_ok)
    TextView tvOK;

    private String account;
    /**
     * 0 selects the phone-number title; any other value selects the email title.
     */
    private int type;

    private StartNewActivity startNewActivity;

    /**
     * account and type travel in the arguments rather than in fields, so they survive the dialog
     * being recreated. The returned instance is already being shown.
     */
    public static BindAccountDialog getInstance(FragmentManager fragmentManager,String account,int type){
        BindAccountDialog dialog=new BindAccountDialog();
        Bundle args=new Bundle();
        args.putString("account",account);
        args.putInt("type",type);
        dialog.setArguments(args);
        dialog.show(fragmentManager,BindAccountDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bind_account,container,false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        // With no arguments, type stays 0 and account stays null, giving the phone title and an
        // empty number line.
        if (bundle!=null){
            account=bundle.getString("account");
            type=bundle.getInt("type");
        }
        if (type==0){
            tvBindTitle.setText("当前绑定手机号码");
        }else {
            tvBindTitle.setText("当前绑定邮箱账号");
        }
        tvBindNumber.setText(account);
    }

    @OnClick({R.id.tv_change_bind,R.id.tv_ok})
    public void onClick(View v){
        switch (v.getId()){
            // There is no break here, so after notifying startNewActivity it falls through and
            // dismisses. After the dialog is recreated the callback is the host activity again.
            case R.id.tv_change_bind:
                if (startNewActivity == null && getActivity() instanceof StartNewActivity) {
                    startNewActivity = (StartNewActivity) getActivity();
                }
                if (startNewActivity != null) {
                    startNewActivity.onStartNesActivity(type);
                }
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(BaseDialog.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        // Same sizing as the bank tips dialog: full display width and the existing height, skipped
        // when detached or windowless.
        Window window = getDialog().getWindow();
        if (activity == null || window == null) {
            return;
        }
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
    }

    public interface StartNewActivity{
        /**
         * Receives the type value the dialog was opened with.
         */
        void onStartNesActivity(int type);
    }

    /**
     * A callback set here is used first; the host activity is used only while this is null.
     */
    public void setStartNewActivity(StartNewActivity startNewActivity) {
        this.startNewActivity = startNewActivity;
    }
}
