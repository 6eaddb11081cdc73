/*
 * Shows a reusable popup with a title, a body text and one button whose click closes the popup and
 * then calls an optional listener. The window is built on the first show call from the layout that
 * was passed in, or that the short constructor inflated. Its child views are looked up only at
 * that point, so the private setters depend on show having run. Later show calls reuse the same
 * window and only replace the texts. onDestroy dismisses the window and drops it, so the next show
 * builds a new one.
 */
package com.business.zhi20.v2.view.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.DialogBuilder;
import com.example.commonlib.commonutil.DensityUtils;
import com.example.commonlib.commonutil.view_and_string_utils.ViewSetTextUtils;

public class CommercialcollegeDialog implements View.OnClickListener {

    private Dialog mDialog;
    private View layout;
    private Button btCommercialcollegeButton;
    private TextView tvCommercialcollegeName;
    private TextView tvCommercialcollegeContent;
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    private int themeResId;

    public CommercialcollegeDialog(Context context) {
        // The layout is inflated with no parent, so the window built in show becomes its only
        // holder.
        this(context, R.style.CustomDialog, LayoutInflater.from(context).inflate(R.layout.dialog_commercialcollege, null));

    }

    public CommercialcollegeDialog(Context context, int themeResId, View layout) {
        this.mContext = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }


    // 弹出窗布局初始化

    private void findInputDialogLayout(View layout) {
        // Runs once for each window that is built. Until then the three view fields are null and
        // the setters would throw.
        tvCommercialcollegeName = layout.findViewById(R.id.tv_commercialcollege_name);
        tvCommercialcollegeContent = layout.findViewById(R.id.tv_commercialcollege_content);
        btCommercialcollegeButton = layout.findViewById(R.id.bt_commercialcollege_button);
        btCommercialcollegeButton.setOnClickListener(this);
    }


    /**
     * 设置按钮内容
     *
     * @param button 按钮内容
     */

    private void setButton(String button) {
        ViewSetTextUtils.setTextViewText(btCommercialcollegeButton, button);
    }

    /**
     * 设置点击监听器
     *
     * @param onClickListener 点击监听器
     */

    public void setmOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * 设置名称内容
     *
     * @param name 设置名称
     */

    private void setName(SpannableStringBuilder name) {
        tvCommercialcollegeName.setText(name);
    }

    /**
     * 设置描述文字
     *
     * @param content 设置描述文字
     */

    private void setContent(SpannableStringBuilder content) {
        tvCommercialcollegeContent.setText(content);
    }


    /**
     * 显示弹框
     *
     * @param name             名称
     * @param content          内容
     * @param buttonStr        按钮内容
     */
    public void show(SpannableStringBuilder name,SpannableStringBuilder content,  String buttonStr) {
        if (mDialog == null) {
            // A view can have only one parent. A layout still attached to an earlier window, for
            // example after onDestroy, is detached before it is reused.
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            mDialog = new DialogBuilder(mContext, themeResId, layout)
                    .setAnimationsId(R.style.dialog_animation)
                    .setFullScreen(false)
                    .setTouchOutside(true)
                    .setCancelable(true)
                    .setDialogWidth(DensityUtils.dp2px(mContext, 290))
                    .build();
            findInputDialogLayout(layout);
        }
        setName(name);
        setContent(content);
        setButton(buttonStr);
        // Because of this check, show can be called again while the popup is visible, and it only
        // refreshes the texts.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }


    public void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commercialcollege_button:
                if (mDialog != null) {
                    // The window is dismissed before the listener runs, but it stays built, so a
                    // later show reuses it.
                    mDialog.dismiss();
                }
                  if (mOnClickListener != null) {
                mOnClickListener.onClick(view);
                        }
                break;

        }
    }


}
