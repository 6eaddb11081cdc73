/*
 * Throttles repeated events per View by storing the time of the last accepted event in the view's
 * tag under R.id.event_emit. A check passes only when more than the interval has elapsed since
 * that stored time, and then it stores the new time. Both overloads share the same tag, so they
 * throttle each other on the same view.
 */
package com.example.commonlib.commonutil;

import android.view.View;

import com.example.commonlib.R;

public class EventEmitUtil {
    /**
     * 默认事件分发间隔时间
     */
    public static final long DEFAULT_RESPONSE_EMIT_INTERVAL = 800;

    /**
     * 检查事件是否需要分发
     *
     * @param view
     * @return
     */
    public static boolean checkIsResponse(View view) {
        // A null view is never accepted.
        if (view == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        Long lastRespondEventTime = (Long) view.getTag(R.id.event_emit);
        if (lastRespondEventTime == null) {
            view.setTag(R.id.event_emit, now);
            return true;
        } else {
            // The gap must be strictly greater than 800 ms. Rejected events do not update the tag,
            // so after an accept at time 1000, a click at 1700 fails and one at 1801 passes.
            if ((now - lastRespondEventTime) > DEFAULT_RESPONSE_EMIT_INTERVAL) {
                view.setTag(R.id.event_emit, now);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 检查事件是否需要分发
     *
     * @param view
     * @return
     */
    public static boolean checkIsResponse(View view, long responseTimeInterval) {
        // Same rule as the one-argument form, with a caller-chosen interval in milliseconds.
        if (view == null) {
            return false;
        }
        Long lastRespondEventTime = (Long) view.getTag(R.id.event_emit);
        long now = System.currentTimeMillis();
        if (lastRespondEventTime == null) {
            view.setTag(R.id.event_emit, now);
            return true;
        } else {
            if ((now - lastRespondEventTime) > responseTimeInterval) {
                view.setTag(R.id.event_emit, now);
                return true;
            } else {
                return false;
            }
        }
    }

}
