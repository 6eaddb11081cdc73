/*
 * Wraps CountDownTimer to report the remaining time as hours, minutes and seconds through
 * OnCountDownCallBack. Each start overload works out the remaining milliseconds. If that time has
 * already passed, it calls onFinish at once; otherwise it starts the timer held in mTimer.
 * onDestroy cancels that timer. getTimeStamp separately parses a date string into epoch
 * milliseconds.
 */
package com.example.commonlib.commonutil;

import android.os.CountDownTimer;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class CountDownUtil {


    private CountDownTimer mTimer;

    private int interval = 1000;


    public CountDownUtil() {
    }

    public static long getTimeStamp(String date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // If the text does not match the format, parse returns null and getTime throws
        // NullPointerException.
        return simpleDateFormat.parse(date, new ParsePosition(0)).getTime();
    }


    private CountDownTimer getTimer(long millisInFuture, final long countDownInterval, final OnCountDownCallBack onCountDownCallBack) {
        return new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long time) {


                int hours = 0;
                // The remaining milliseconds are split using the interval of 1000. For example,
                // 3,725,400 ms is 3725 seconds, giving 62 minutes and 5 seconds, which then
                // becomes 1 hour and 2 minutes.
                int minutes = (int) (time / countDownInterval / 60);
                int seconds = (int) (time / countDownInterval % 60);

                if (minutes >= 60) {
                    hours = minutes / 60;
                    minutes = minutes % 60;
                }


                if (onCountDownCallBack != null) {
                    // The day argument is always 0, so any time over 24 hours shows up in hours.
                    onCountDownCallBack.onProcess(0, hours, minutes, seconds);
                }

            }

            @Override
            public void onFinish() {

                if (onCountDownCallBack != null) {
                    onCountDownCallBack.onFinish();
                }
            }
        };
    }

    public void onDestroy() {

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void start(long startTime, int minutes, OnCountDownCallBack onCountDownCallBack) {

        // Converts minutes to milliseconds; for example, 30 minutes gives 1,800,000.
        final long duration = minutes * 60 * interval;

        // 13位视为毫秒时间戳，否则按秒换算为毫秒
        final long startMillis = String.valueOf(startTime).length() == 13 ? startTime : startTime * interval;

        long startToEndTime = duration + startMillis;

        long currentTime = System.currentTimeMillis();

        // The timer is built before the expiry check, so millisInFuture may be negative here. It
        // is started only if the check below passes.
        mTimer = getTimer(startToEndTime - currentTime, interval, onCountDownCallBack);

        // Because the absolute difference is used, a start time more than the duration away in the
        // past or in the future counts as finished. Ten minutes into a 30-minute window leaves 20
        // minutes to count down.
        if (Math.abs(currentTime - startMillis) > duration) {//超过时间

            if (onCountDownCallBack != null) {
                onCountDownCallBack.onFinish();
            }

            return;
        }

        mTimer.start();
    }

    public void start(long totleSecond, OnCountDownCallBack onCountDownCallBack) {
        // The value becomes CountDownTimer's millisInFuture directly, so it is read as
        // milliseconds.
        mTimer = getTimer(totleSecond - 0, interval, onCountDownCallBack);
        // Only a negative value finishes immediately; a value of zero still starts the timer.
        if (totleSecond < 0) {//超过时间
            if (onCountDownCallBack != null) {
                onCountDownCallBack.onFinish();
            }
            return;
        }
        mTimer.start();
    }


    public interface OnCountDownCallBack {

        void onProcess(int day, int hours, int minutes, int seconds);

        void onFinish();
    }
}
