/*
 * Shows the user's avatar, name, optional invitation ID and a QR code in a frameless dialog as
 * wide as the screen. Each static factory packs its strings into the fragment arguments and shows
 * the dialog at once. initData reads the strings back when the view is built, which keeps the
 * values when the fragment is re-created. The four-string factory stores no invitation code, so
 * its dialog hides the ID line.
 */
package com.example.commonlib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.google.zxing.WriterException;

public class MyQRCodeDialog extends BaseDialog {

    @BindView(R2.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.iv_qr)
    ImageView ivQr;
    @BindView(R2.id.tv_invitation_code)
    TextView tvInvitationCode;

    /**
     * No invitation code is stored, so initData hides the ID line for a dialog made this way.
     */
    public static MyQRCodeDialog getInstance(FragmentManager fm, String avatar, String userName, String qr_code) {

        MyQRCodeDialog myQRCodeDialog = new MyQRCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", avatar);
        bundle.putString("user_name", userName);
        bundle.putString("qr_code", qr_code);
        myQRCodeDialog.setArguments(bundle);
        myQRCodeDialog.show(fm, MyQRCodeDialog.class.getSimpleName());
        return myQRCodeDialog;
    }

    public static MyQRCodeDialog getInstance(FragmentManager fm, String avatar, String userName, String invitation_code, String qr_code) {

        MyQRCodeDialog myQRCodeDialog = new MyQRCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", avatar);
        bundle.putString("user_name", userName);
        bundle.putString("invitation_code", invitation_code);
        bundle.putString("qr_code", qr_code);
        myQRCodeDialog.setArguments(bundle);
        myQRCodeDialog.show(fm, MyQRCodeDialog.class.getSimpleName());
        return myQRCodeDialog;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_my_qr_code, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            String avatar = bundle.getString("avatar");
            String userName = bundle.getString("user_name");
            String invitation_code = bundle.getString("invitation_code");
            // A missing or empty code hides the ID line; the text below is still set on the hidden
            // view.
            if(TextUtils.isEmpty(invitation_code) || invitation_code == null){
                tvInvitationCode.setVisibility(View.GONE);
            }
            String qr_code = bundle.getString("qr_code");
            BitmapUtil.setCircularImage(ivUserAvatar, avatar, R.mipmap.icon_default_avatar, false);
            tvUserName.setText(userName);
            tvInvitationCode.setText("ID:"+Util.setInfoIdCharNumber(invitation_code));
            try {
                // The size passed is 230 dp run through Util.dip2px, and the colour string is
                // opaque black in #AARRGGBB form.
                Bitmap bitmap = BitmapUtil.createQRCode(qr_code, Util.dip2px(getContext(), 230f), "#ff000000");
                ivQr.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = getActivity();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // When either the activity or the window is null, the window keeps its default size.
        if (activity != null && window != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The width becomes the full display width in pixels; the height keeps whatever the
            // window attributes already hold.
            window.setLayout(metrics.widthPixels, window.getAttributes().height);
        }
    }
}
