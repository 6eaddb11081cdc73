package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's OrientationUtils (jcenter only): turns the activity between portrait
 * and landscape on a click, and, while enabled, follows the device as it is turned.
 */
public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener sensor;
    private boolean enable;

    /**
     * The player argument is ignored here. The library's OrientationUtils keeps the player and
     * updates it as the screen turns, such as switching its fullscreen button icon.
     */
    public OrientationUtils(final Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.sensor = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int angle) {
                if (angle == ORIENTATION_UNKNOWN) return;
                if (angle < 30 || angle > 330) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (angle > 240 && angle < 300) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (angle > 60 && angle < 120) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
    }

    private void setOrientation(int orientation) {
        if (activity.getRequestedOrientation() != orientation) activity.setRequestedOrientation(orientation);
    }

    /** portrait becomes landscape, landscape becomes portrait */
    public void resolveByClick() {
        int now = activity.getRequestedOrientation();
        boolean landscape = now == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || now == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        setOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) sensor.enable();
        else sensor.disable();
    }
}
