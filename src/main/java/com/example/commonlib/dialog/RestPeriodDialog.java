/*
 * Shows a centred dialog with a rest-period countdown, or a plain message when the remaining time
 * is too long to count down. Callers pass a message and a time in seconds through setData, then
 * call showDialog. When the view is built, initData either starts a CountDownUtil that rewrites
 * the text every tick and dismisses the dialog at the end, or shows the message. The isShow flag
 * lets showDialog and dismiss each act only once per showing, and both dismiss paths stop the
 * countdown.
 */
package com.example.commonlib.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.commonutil.Util;

public class RestPeriodDialog extends BaseDialog {
    /**
     * True from showDialog until the dialog is dismissed, by any route.
     */
    private boolean isShow;
    private static final String TAG = "RestPeriodDialog";

    @BindView(R.id.tvRestPeriod)
    TextView tvRestPeriod;

    private String msg;
    /**
     * The remaining time in seconds, because it is multiplied by 1000 before it reaches
     * CountDownUtil.
     */
    private long time;
    /**
     * Created only on the countdown branch, so it stays null when the message is shown instead.
     */
    private CountDownUtil countDownUtil;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_restperiod_layout, container,false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        tvRestPeriod.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "pingfang-sc-medium.TTF"));
        // count down only when the remaining time is at most 24 hours (in seconds)
        if (time <= 86400L) {
            countDownUtil = new CountDownUtil();
            // Converts seconds to milliseconds; for example, a time of 90 starts a 90000 ms
            // countdown.
            countDownUtil.start(1000 * time, new CountDownUtil.OnCountDownCallBack() {
                @Override
                public void onProcess(int day, int hour, int minute, int second) {
                    // Each time part is padded to two digits; for example, hour 1, minute 5 and
                    // second 30 display as "01:05:30". The day argument is not shown, because this
                    // branch only runs for at most 86400 seconds.
                    tvRestPeriod.setText(hour < 0 ? "00" : (hour < 10 ? "0" + hour : hour) + ":" + (minute < 0 ? "00" : (minute < 10 ? ("0" + minute) : minute)) + ":" + (second < 0 ? "00" : (second < 10 ? "0" + second : second)));
                }

                @Override
                public void onFinish() {
                    // Stops the timer before dismissing; dismiss then stops it again, guarded only
                    // by the null check.
                    countDownUtil.onDestroy();
                    dismiss();
                }
            });
        } else {
            // Used when time is over 24 hours; an empty or null msg falls back to a fixed
            // placeholder text.
            tvRestPeriod.setText(TextUtils.isEmpty(msg) ? "暂无数据" : msg);
        }


    }

    @Override
    public void dismiss() {
        // Only a dialog opened through showDialog is dismissed, and the countdown is stopped along
        // with it.
        if (isShow) {
            super.dismiss();
            isShow = false;
            if (countDownUtil != null) {
                countDownUtil.onDestroy();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs however the dialog closes, including a tap outside it, so showDialog can open it
        // again and the timer does not keep running.
        super.onDismiss(dialogInterface);
        isShow = false;
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
        }
    }

    @OnClick({R.id.tvKnow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvKnow:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, because that call builds the dialog
        // with it.
        setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Stored in the base class's dialog field, which onStart reads to size the window.
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window is 85% of the screen width; on a 1080-pixel screen that is 918 pixels. Its
        // height wraps the content.
        dialogWindow.setLayout((int) (Util.getScreenWidth(App.INSTANCE) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);


    }


    /**
     * Must be called before showDialog, because initData reads msg and time when the view is
     * built.
     */
    public RestPeriodDialog setData(String msg, long time) {
        this.msg = msg;
        this.time = time;
        return this;
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        // A second call while the dialog is showing does nothing, so the fragment is never added
        // twice under the same tag.
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = true;
        }
    }

}
