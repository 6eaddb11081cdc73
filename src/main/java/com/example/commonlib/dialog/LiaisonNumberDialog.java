/*
 * Asks the user for a bank's liaison number and shows the account holder, bank name and account
 * number passed in as arguments. The companion binding class binds the views and clicks onto this
 * dialog. Commit checks the length of the entry and sends it to the server under bank_channel_no.
 * On success the dialog dismisses and hands the number to CommitCallBack. The isShow flag pairs
 * showDialog with dismiss so that each acts once per showing.
 */
package com.example.commonlib.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 联行号填写弹窗
 */
public class LiaisonNumberDialog extends BaseDialog {

    @BindView(R2.id.tvLiaisonNumber)
    TextView tvLiaisonNumber;

    @BindView(R2.id.tvNameContent)
    TextView tvNameContent;

    @BindView(R2.id.tvBankNameContent)
    TextView tvBankNumContent;

    @BindView(R2.id.tvBankContent)
    TextView tvBankContent;

    @BindView(R2.id.tvCommit)
    TextView tvCommit;

    @BindView(R2.id.tvCancel)
    TextView tvCancel;

    @BindView(R2.id.evLiaisonNumber)
    EditText evLiaisonNumber;

    private static final String TAG = "LiaisonNumberDialog";
    private Context context;
    /**
     * True from showDialog until dismiss. It stops a second showDialog from adding the fragment
     * twice and a second dismiss from dismissing it twice.
     */
    private boolean isShow;
    private CommitCallBack commitCallBack;


    /**
     * Shows the dialog through showDialog, so isShow is set from the start. The host attaches its
     * callback after this returns.
     */
    public static LiaisonNumberDialog getInstance(Context context, FragmentManager fragmentManager, String userName, String bankName, String bankNum) {
        LiaisonNumberDialog dialog = new LiaisonNumberDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putString("bankName", bankName);
        bundle.putString("bankNum", bankNum);
        dialog.setArguments(bundle);

        dialog.showDialog(context, fragmentManager);

        return dialog;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_liaison_number, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String userName = arguments.getString("userName");
            String bankName = arguments.getString("bankName");
            String bankNum = arguments.getString("bankNum");

            tvNameContent.setText(userName);
            tvBankNumContent.setText(bankNum);
            tvBankContent.setText(bankName);
        }
        // Builds the label as a colored asterisk followed by the label text. Because the result of
        // setTextViewColor2 goes through Html.fromHtml, it is rendered as HTML markup.
        String text = "*";
        String asteriskColor = "#F24E59";
        String label = "联行号：";

        text = StringManagerUtil.setTextViewColor2(text, asteriskColor) + label;

        tvLiaisonNumber.setText(Html.fromHtml(text));

    }

    @Override
    public void dismiss() {
        // Acts only while isShow is true and then clears it, so Cancel followed by a late success
        // response still dismisses just once.
        if (isShow) {
            super.dismiss();
            isShow = !isShow;
        }
    }


    @OnClick({R2.id.tvCommit, R2.id.tvCancel})
    public void onClick(View view) {
        if (view.getId() == R.id.tvCommit) {

            String liaisonNumber = evLiaisonNumber.getText().toString().trim();
            // The trimmed entry must be non-empty and at least 12 characters long. For example,
            // "12345678901" (11 characters) shows the toast and stops, while "123456789012" goes
            // on to the request.
            if (TextUtils.isEmpty(liaisonNumber) || liaisonNumber.length() < 12) {
                Util.showTextBToast2(App.INSTANCE, "请输入12位数字组成联行号");
                return;
            }
            commitLiaisonNumber();

        } else if (view.getId() == R.id.tvCancel) {
            dismiss();
        }

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        //设置窗口的样式
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.CommonDialogAnim);
    }

    public void setCommitCallBack(CommitCallBack commitCallBack) {
        this.commitCallBack = commitCallBack;
    }

    /**
     * Shows the dialog under TAG only when it is not already showing, then sets isShow to true.
     */
    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = !isShow;
        }
    }

    /**
     * Re-reads the trimmed entry, so the value sent and the value passed to commitSus are the same
     * string. Both result paths call hideLoading first. A response with status false shows the
     * server's error_msg and keeps the dialog open for another try. A failed request shows the
     * message HttpFailResponse builds from the throwable.
     */
    @SuppressLint("CheckResult")
    private void commitLiaisonNumber() {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        final String text = evLiaisonNumber.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("bank_channel_no", text);

        RetrofitManager.build(getActivity()).commitBankChannelNo(map)
                .compose(RxUtil.<BaseReponseRsp<String>>rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> baseReponseRsp) throws Exception {
                        hideLoading();
                        if (baseReponseRsp.status) {
                            // The dialog is dismissed before the host's callback receives the
                            // number.
                            dismiss();
                            if (commitCallBack != null) {
                                commitCallBack.commitSus(text);
                            }
                        } else {
                            showError(baseReponseRsp.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        String msg = HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, LiaisonNumberDialog.this);
                        showError(msg);
                    }
                });
    }

    /**
     * Called after each successful commit with the trimmed number that was sent.
     */
    public interface CommitCallBack {
        void commitSus(String liaisonNumber);
    }
}
