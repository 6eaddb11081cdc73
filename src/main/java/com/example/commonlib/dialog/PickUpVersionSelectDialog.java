/*
 * A bottom-anchored dialog that lets the user pick one of two options with a pair of radio buttons
 * and reports the pick as 0 or 1. initData seeds the starting pick from the "versionType"
 * argument. Clicks on either radio button update the checked state and pickUp together. Confirm
 * passes pickUp to the listener registered through setPickUpVersionCode and then closes the
 * dialog. Tapping the surrounding frame or the close icon closes the dialog without reporting.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

public class PickUpVersionSelectDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R2.id.frame_parents)
    FrameLayout frameParent;
    @BindView(R2.id.rl_useless_tag)
    RelativeLayout rlUselessTag;

    @BindView(R2.id.radio_neidi)
    RadioButton radioNeidi;
    @BindView(R2.id.radio_guoji)
    RadioButton radioGuoji;
    @BindView(R2.id.btn_confirm)
    Button btnConfirm;
    @BindView(R2.id.iv_zhi_goods)
    ImageView iv_zhi_goods;


    /**
     * Holds the value reported on confirm. When seeded from the arguments it keeps the raw int, so
     * a versionType of 2 checks radioGuoji but still reports 2 until a radio button is tapped.
     */
    private int pickUp = 0;// 0代表国内，1代表国外

    private String ivzhi20pic;

    private PickUpVersionCode pickUpVersionCode;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colour 0 is fully transparent ARGB, so only the inflated layout's own background is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.dialog_pick_up_version_select,container,false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args=getArguments();
        if (args!=null){
            // Bundle.getInt returns 0 for a missing key, so arguments without "versionType" start
            // on the first option.
            pickUp=args.getInt("versionType");
            ivzhi20pic=args.getString("ivzhi20pic");
            if (pickUp==0){
                radioNeidi.setChecked(true);
                radioGuoji.setChecked(false);
            }else{
                radioNeidi.setChecked(false);
                radioGuoji.setChecked(true);
            }
        }
    }

    /**
     * Butter Knife routes clicks on these six ids here. Each radio branch sets both buttons and
     * pickUp at once, so the checked button and the reported value stay in step.
     */
    @OnClick({R2.id.frame_parents, R2.id.radio_neidi, R2.id.radio_guoji, R2.id.btn_confirm,R2.id.rl_useless_tag,R2.id.iv_pick_up_close})
    @Override
    public void onClick(View v) {


        // frame_parents fills the window behind the content, so a tap outside the content closes
        // the dialog, just as the close icon does.
        if (v.getId() == R.id.frame_parents || v.getId() == R.id.iv_pick_up_close) {
            dismiss();
        }else if (v.getId() == R.id.rl_useless_tag){
            // clicks on the content area are consumed so they don't reach the background
        } else if (v.getId() == R.id.radio_neidi) {
            radioNeidi.setChecked(true);
            radioGuoji.setChecked(false);
            pickUp = 0;
        } else if (v.getId() == R.id.radio_guoji) {
            radioNeidi.setChecked(false);
            radioGuoji.setChecked(true);
            pickUp = 1;
        } else if (v.getId() == R.id.btn_confirm) {
            // Reports the current pick before closing, so the listener sees the last radio button
            // tapped, or the seeded value if none was tapped.
            pickUpVersionCode.getPickUpVersionCode(pickUp);
            dismiss();

        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must run before super.onCreateDialog so the style applies to the dialog being
        // built. The result goes into the inherited dialog field that onStart reads.
        setStyle(STYLE_NORMAL, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.CommonDialogAnim);
        // Full width, 85% of screen height, anchored to the bottom. A 2000 px tall screen gives a
        // height of 1700 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (Util.getScreenHeight(App.INSTANCE) * 0.85));
    }

    public void setPickUpVersionCode(PickUpVersionCode pickUpVersionCode) {
        this.pickUpVersionCode = pickUpVersionCode;
    }

    public interface PickUpVersionCode {
        void getPickUpVersionCode(int code);
    }
}
