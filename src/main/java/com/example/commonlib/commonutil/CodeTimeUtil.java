/*
 * Drives a 60-second countdown on an SMS-code button and limits sends to one per minute for each
 * cache key. Both start methods install a Handler bound to the given TextView and read the last
 * send time stored in ACache under the key. When a send is allowed, they store the current time
 * and start a Timer that ticks once a second. Each tick lowers the shared second counter and posts
 * it to the handler, which updates the view on the handler's thread. Because one shared instance
 * holds the handler, timer and key, each start call replaces the view and key of the previous
 * call.
 */
package com.example.commonlib.commonutil;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.example.commonlib.R;

import java.util.Timer;
import java.util.TimerTask;

public class CodeTimeUtil {
    private Handler handler;
    private Timer timer;
    private TimerTask timerTask;
    private int second;
    private static CodeTimeUtil instance;
    private String SMS_CODE_KEY;

    public static CodeTimeUtil getInstance() {
        // Created on first use; every caller then shares this one instance and its timer state.
        if (instance == null) {
            instance = new CodeTimeUtil();
        }
        return instance;
    }

    private CodeTimeUtil() {
    }

    private void startTime(int second) {
        // Cancels any running countdown first, so an instance never has two timers updating the
        // view.
        stopTimer();
        this.second = second;
        // The task captures this local Timer so it cancels the timer that scheduled it, even after
        // the timer field points to a newer one.
        final Timer currentTimer = new Timer();
        timer = currentTimer;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Starting from 60, the task sends 59, 58, down to 0. The first message goes out
                // immediately, and the run after 0 cancels the task.
                if (CodeTimeUtil.this.second == 0) {
                    cancel();
                    currentTimer.cancel();
                } else {
                    CodeTimeUtil.this.second--;
                    handler.sendEmptyMessage(CodeTimeUtil.this.second);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Clears the stored send time so the next start call is not throttled, and stops any running
     * countdown.
     */
    public void removeCacheTime() {
        if (ACache.get(App.INSTANCE).getAsString(SMS_CODE_KEY) != null) {
            ACache.get(App.INSTANCE).remove(SMS_CODE_KEY);
        }
        stopTimer();
    }


    @SuppressLint("HandlerLeak")
    public void startSmsCode(final TextView textView, boolean isSend, String smsCodeKey) {
        SMS_CODE_KEY = smsCodeKey;
        // A no-argument Handler binds to the Looper of the calling thread, so this must be called
        // on the UI thread to touch the view.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (textView == null) return;
                textView.setText(msg.what + "秒可获取");
                textView.setBackground(App.INSTANCE.getResources().getDrawable(R.drawable.shape_code_time_empty_bg));
                if (msg.what > 0) {
                    textView.setEnabled(false);
                } else {
                    textView.setEnabled(true);
                    textView.setText(App.INSTANCE.getString(R.string.activity_get_send_code));
                    textView.setBackground(App.INSTANCE.getResources().getDrawable(R.drawable.shape_code_time_bg));
                }
            }
        };
        String data = ACache.get(App.INSTANCE).getAsString(SMS_CODE_KEY);
        long sp;
        if (data != null) {
            sp = Long.parseLong(data);
        } else {
            // With no stored time the reference is 0, so the one-minute check always passes.
            sp = 0L;
        }
        // The window is 60,000 ms. A send at time T followed by a call at T+30,000 shows the
        // toast, and no timer starts and no time is stored.
        if (System.currentTimeMillis() - sp < 1 * 60 * 1000) {
            Toast.makeText(App.INSTANCE, "您一分钟内操作太频繁了哦!", Toast.LENGTH_SHORT).show();
        } else {
            if (isSend) {
                // The time is stored before the view check, so a send with a null view still
                // counts toward the limit but runs no countdown.
                ACache.get(App.INSTANCE).put(SMS_CODE_KEY, System.currentTimeMillis() + "");
                if (textView == null) return;
                startTime(60);
            }
        }
    }

    /**
     * Works like startSmsCode but changes only the text and enabled state, never the background.
     */
    public void startSmsCodeWithNoBackGround(final TextView textView, boolean isSend, String smsCodeKey) {
        SMS_CODE_KEY = smsCodeKey;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (textView == null) return;
                textView.setText(msg.what + "秒可获取");
                if (msg.what > 0) {
                    textView.setEnabled(false);
                } else {
                    textView.setEnabled(true);
                    textView.setText(App.INSTANCE.getString(R.string.activity_get_send_code));
                }
            }
        };
        String data = ACache.get(App.INSTANCE).getAsString(SMS_CODE_KEY);
        long sp;
        if (data != null) {
            sp = Long.parseLong(data);
        } else {
            sp = 0L;
        }
        if (System.currentTimeMillis() - sp < 1 * 60 * 1000) {
            Toast.makeText(App.INSTANCE, "您一分钟内操作太频繁了哦!", Toast.LENGTH_SHORT).show();
        } else {
            if (isSend) {
                ACache.get(App.INSTANCE).put(SMS_CODE_KEY, System.currentTimeMillis() + "");
                if (textView == null) return;
                startTime(60);
            }
        }
    }

    /**
     * Cancelling stops further ticks without posting to the handler, so the view keeps its last
     * text unless stopTimerType resets it.
     */
    public void stopTimer() {
        if (timer != null) {
            timerTask = null;
            timer.cancel();
        }
    }

    /**
     * The view is reset right away to enabled, with the default text and background, because
     * stopTimer alone leaves it unchanged.
     */
    public void stopTimerType(TextView timerTextView) {
        stopTimer();
        timerTextView.setEnabled(true);
        timerTextView.setText(App.INSTANCE.getString(R.string.activity_get_send_code));
        timerTextView.setBackground(App.INSTANCE.getResources().getDrawable(R.drawable.shape_code_time_bg));
    }
}
