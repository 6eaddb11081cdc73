package com.example.commonlib.commonutil;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.commonlib.R;

/**
 * Disables clicks on every tick and restores the button text, colour and clicks in onFinish.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView btnGetCode;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView btnGetCode) {
        super(millisInFuture, countDownInterval);
        this.btnGetCode = btnGetCode;
    }

    @Override
    public void onFinish() {

        btnGetCode.setClickable(true);
        btnGetCode.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_85));
        btnGetCode.setTextColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_3));

    }

    @Override
    public void onTick(long millisUntilFinished) {

        btnGetCode.setClickable(false);
        btnGetCode.setTextColor(App.INSTANCE.getResources().getColor(R.color.btn_color_2));
        // Integer division truncates, so 59,900 ms remaining shows as 59.
        btnGetCode.setText(millisUntilFinished / 1000 + "秒后重发");

    }
}
