/*
 * Dialog that offers to call a phone number. Cancel dismisses it; the other button dismisses it
 * and passes the number to CheckCallPhoneDialogUtil.check.
 */
package com.business.zhi20.v2.view.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;

public class LxDialog extends Dialog {

    private String phone;
    private Activity activity;


    /**
     * Chains to the theme constructor with 0, which selects the context's default dialog theme, so
     * the listeners are set up before phone is assigned. The call click reads phone only when
     * tapped. A dialog built through the theme constructor alone keeps phone null.
     */
    public LxDialog(@NonNull Activity context, String phone) {
        this(context, 0);
        this.phone = phone;
        this.activity = context;
    }


    public LxDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The transparent window background means only the layout's own shapes are visible.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_place_shan_ji);
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LxDialog.this.dismiss();
            }
        });
        findViewById(R.id.tvCC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LxDialog.this.dismiss();
                CheckCallPhoneDialogUtil.getInstance().check(context, LxDialog.this.phone);
            }
        });
    }


}
