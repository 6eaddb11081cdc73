/*
 * Collects one line of text in a centered dialog that the user cannot cancel, then hands the
 * result to a PostInfoCallBack. showDialog records the context and shows the dialog; isShow stops
 * a second show and lets dismiss act only while the dialog is shown. Cancel reports type 0 with an
 * empty string. OK first checks that the trimmed text is not empty, then reports type 1 with that
 * text. Either button then dismisses the dialog.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

public class CollectionInformationDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "CollectionInformationDialog";

    @BindView(R.id.edit_info)
    EditText editInfo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    //登记信息数据回调
    private PostInfoCallBack postInfoCallBack;
    private Context context;
    /**
     * Set only by showDialog and cleared only by dismiss.
     */
    private boolean isShow;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_collection_information_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // With no callback set, neither button does anything and the dialog stays open.
            if (postInfoCallBack == null) {
                return;
            }
            postInfoCallBack.post(0, "");
        } else if (v.getId() == R.id.tv_ok) {
            if (postInfoCallBack == null) {
                return;
            }
            // Blank input, such as only spaces, shows a toast and keeps the dialog open. Input "
            // 123 " is posted as "123".
            if (TextUtils.isEmpty(editInfo.getText().toString().trim())) {
                Util.showTextBToast2(App.INSTANCE, "请填写身份证号码!");
                return;
            }
            postInfoCallBack.post(1, editInfo.getText().toString().trim());
        } else {
            return;
        }
        dismiss();
    }

    public interface PostInfoCallBack{
        void post(int type, String info);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        // Together with the key listener below, which consumes back, this means the user can close
        // the dialog only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);//点击返回和报报外界不消失
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_corners_bg_5);
        window.setDimAmount(0.3f);
        window.setGravity(Gravity.CENTER);
        // Uses the context stored by showDialog. The width is 85% of the screen width, so 1080 px
        // gives 918 px, and the height wraps the content.
        window.setLayout((int) (Util.getScreenWidth(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPostInfoCallBack(PostInfoCallBack postInfoCallBack) {
        this.postInfoCallBack = postInfoCallBack;
    }

    /**
     * TAG is used as the fragment tag. A repeated call while the dialog is shown only updates the
     * stored context.
     */
    public void showDialog(Context context, FragmentManager manager) {
        this.context = context;
        if (!isShow) {
            show(manager, TAG);
            isShow = true;
        }
    }
}
