/*
 * Shows a centered one-button message dialog and reports the acknowledge tap to a listener. The
 * text comes from setData, with a default chosen by status when no text is given. setData only
 * stores its values and initData reads them when it fills tvInfoContent, so they must be set
 * before the view is built. As in the other dialogs, isShow is set in showDialog and cleared by
 * dismiss or onDismiss, which blocks a double show or dismiss. The window width comes from the
 * context saved by showDialog.
 */
package com.business.zhi20.v2.view.mine.Infocollection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.Util;

public class InfoCollectionDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "InfoCollectionDialog";
    private Context context;
    private boolean isShow;
    @BindView(R.id.tv_know)
    TextView tvLytKnow;
    @BindView(R.id.tv_info_content)
    TextView tvInfoContent;
    private InfoCollectionCallBack infoCollectionCallBack;

    /**
     * Empty means one of the two built-in messages is shown.
     */
    private String content="";
    private int is_check=0; // 3 未审核通过

    /**
     * The single callback always receives 1, when the acknowledge button is tapped.
     */
    public interface InfoCollectionCallBack {
        /**
         * 点击知道了时回调 1
         * @param type
         */
        void getInfoBankAccount(int type);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_info_collection_layout, container, false);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        tvLytKnow.setOnClickListener(this);
        // Empty or null content picks a default: is_check 3 gives the not-approved, please-revise
        // message, and any other value gives the prompt to complete the registration. For example,
        // setData("", 3) shows the not-approved text, while setData("abc", 3) shows abc.
        if(TextUtils.isEmpty(content)){
            tvInfoContent.setText(is_check==3?"您提交的\"服务商信息登记\"未审核通过，请及时修改。":"为了保障您的账户安全及资金安全，请完成\"服务商信息登记\"");
        }else{
            tvInfoContent.setText(""+content);
        }

    }


    /**
     * Only stores the values; a view that is already built is not refreshed.
     */
    public void setData(String content,int is_check){
        this.content=content;
        this.is_check=is_check;
    }


    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Clears the flag on every close, including a tap outside.
        isShow = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_know:
                if (null != infoCollectionCallBack) {
                    infoCollectionCallBack.getInfoBankAccount(1);
                }
                break;
            default:
                // A tap on any other id leaves the dialog open.
                return;
        }
        // Dismisses even when no callback is set.
        dismiss();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_corners_bg_5);
        //设置阴影的背景
        window.setDimAmount(0.3f);
        //设置screen的位置
        window.setGravity(Gravity.CENTER);
        // Uses the context passed to showDialog, so showDialog must run before onStart; a 1080 px
        // wide screen gives 918 px.
        window.setLayout((int) (Util.getScreenWidth(context)*0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setInfoCollectionCallBack(InfoCollectionCallBack infoCollectionCallBack) {
        this.infoCollectionCallBack = infoCollectionCallBack;
    }

    public void showDialog(Context activity, FragmentManager manager) {
        this.context = activity;
        if (!isShow) {
            show(manager, TAG);
            isShow = true;
        }
    }
}
