/*
 * A centred, frameless dialog fragment that shows a Glide-loaded image and a message, with cancel
 * and ok buttons. Callers call setContent before showDialog, because initData reads img and meg
 * when the view is built. The isShow flag is set by showDialog and cleared by dismiss and
 * onCancel, so each instance is shown once at a time and dismiss calls made while it is hidden are
 * ignored. Ok posts 1 to the LotteryCallBack and cancel posts nothing. Both buttons close the
 * dialog only when a callback is set.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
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

public class LotteryDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "LotteryDialog";

    @BindView(R2.id.tv_dialog_common_cancel)
    TextView tvCancel;

    @BindView(R2.id.tv_dialog_common_ok)
    TextView tvOk;

    @BindView(R2.id.iv_lottery_bg)
    ImageView ivLotteryBg;

    @BindView(R2.id.tv_meg)
    TextView tvMeg;

    private String img, meg;
    /**
     * True from showDialog until the next dismiss or cancel.
     */
    private boolean isShow;
    private Context context;
    private LotteryCallBack lotteryCallBack;
    
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lottery_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        BitmapUtil.setGlideImage(ivLotteryBg, img, R.color.transparent);
        // The string concatenation turns a null meg into the text "null" instead of throwing.
        tvMeg.setText("" + meg);
    }

    @Override
    public void dismiss() {
        // The guard stops a second dismiss, or one made before showing, from reaching the
        // fragment.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Back press cancels without going through dismiss, so the flag is reset here as well.
        super.onCancel(dialogInterface);
        isShow = false;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_dialog_common_cancel) {
            // With no callback set, this returns before dismiss, so the dialog stays open.
            if (lotteryCallBack == null) return;

        } else if (i == R.id.tv_dialog_common_ok) {
            if (lotteryCallBack == null) return;
            lotteryCallBack.post(1);
        } else {
            return;
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super creates the dialog so that the frameless theme applies.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Requested before the fragment sets its content view, because a later request throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        // Done in onStart, after the dialog window exists.
        window.setBackgroundDrawableResource(R.drawable.shape_corners_bg_5);
        window.setDimAmount(0.3f);
        window.setGravity(Gravity.CENTER);
        // The activity is attached by onStart, also after recreation. The width is 85% of the
        // screen, for example 918 on a 1080-wide screen.
        window.setLayout((int) (Util.getScreenWidth(getActivity()) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setContent(String img, String meg) {
        this.img = img;
        this.meg = meg;
    }

    public interface LotteryCallBack {
        void post(int position);
    }

    public void setLotteryCallBack(LotteryCallBack lotteryCallBack) {
        this.lotteryCallBack = lotteryCallBack;
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        // Calls made while the dialog is already shown do nothing.
        if (!isShow) {
            super.show(fragmentManager, TAG);
            isShow = true;
        }
    }
}
