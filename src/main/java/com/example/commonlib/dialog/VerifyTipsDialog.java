/*
 * Shows a help dialog with fixed text on why phone and email verification codes may not arrive,
 * and an OK button that closes it. getInstance builds the dialog, stores an int argument and shows
 * it. createView supplies the layout and initData fills the four bound TextViews, so the view
 * binding must run before initData. onCreateDialog and onStart set the style, outside-touch cancel
 * and full screen width.
 */
package com.example.commonlib.dialog;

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

public class VerifyTipsDialog extends BaseDialog {

    private int type;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.ok)
    TextView ok;


    /**
     * The type goes into the arguments under "type" and the dialog is shown under tag
     * verifyTipsDialog. show commits a fragment transaction, so the views may not exist yet when
     * this returns.
     */
    public static VerifyTipsDialog getInstance(FragmentManager fragmentManager,int type){
        VerifyTipsDialog verifyTipsDialog = new VerifyTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        verifyTipsDialog.setArguments(bundle);
        verifyTipsDialog.show(fragmentManager,"verifyTipsDialog");
        return verifyTipsDialog;
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_verify_tips, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Text is set only when arguments exist; the stored type is not read here, so every type
        // shows the same phone and email tips.
        if (getArguments() != null) {
            tvType.setText(R.string.phone_shoubudao);
            tvContent.setText("1. 可能是通信网络异常引起，可以尝试重启手机。\n" +
                    "2. 可能手机设置了黑名单，查看路径：手机设置-信息-黑名单\n" +
                    "3. 可能安装了一些安全或者助手软件对验证码或者电话进行了拦截，需要自检安全软件设置。\n" +
                    "4. 可以将SIM卡换到其他手机上测试。\n" +
                    "5. 可以联系手机号码运营商进行咨询。\n" +
                    "6. 每小时最多获取5条验证信息，每天最多获取10条验证信息。");
            tvType1.setText("邮箱收不到验证码？");
            tvContent1.setText("1. 验证邮箱可能因为延迟等原因还没有发出。\n" +
                    "2. 验证邮箱被接收的邮箱服务器判断为垃圾邮件，自动转入到垃圾箱中。可以在垃圾箱中查看是否有验证邮箱。\n" +
                    "3. 每小时最多获取5条验证信息，每天最多获取10条验证信息。");
        }
    }

    @OnClick(R.id.ok)
    public void onClick(View view) {
        // Only the OK button dismisses; any other view passed in is ignored.
        if (view.getId() == R.id.ok) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must come before super.onCreateDialog, which reads the style when it builds the
        // Dialog.
        setStyle(STYLE_NORMAL, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The dialog is kept in BaseDialog's dialog field as well as being returned.
        super.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        return super.dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        // The window is sized in onStart because it exists and accepts layout only once the dialog
        // is starting; the height keeps the window's current attribute value.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        // 宽度设为屏幕宽度
        window.setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }
}
