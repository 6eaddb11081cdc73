/*
 * Offers shortcuts to a TipsNoticeDialog with a fixed message, no title and only the right button;
 * back press and outside touch can close it.
 */
package com.example.commonlib.dialog;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * “直播已结束”提示（TipsNoticeDialog 的样式），创建后立即显示
 */
public class TipsLiveOverDialog {

    private static final String MESSAGE = "直播已结束";

    public static TipsNoticeDialog getInstance(FragmentManager fragmentManager) {
        // Empty title and left text hide the title and the left button; true lets outside taps
        // cancel.
        return TipsNoticeDialog.getInstance(fragmentManager, "", true, MESSAGE, "", "我知道了");
    }

    /**
     * context 须是 FragmentActivity，否则不显示
     */
    public static TipsNoticeDialog getInstance(Context context) {
        // Returns null for any other context, such as an application context, so callers must
        // check the result before use.
        if (!(context instanceof FragmentActivity)) {
            return null;
        }
        return getInstance(((FragmentActivity) context).getSupportFragmentManager());
    }
}
