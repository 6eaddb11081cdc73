/*
 * Exposes toLottery to page scripts through @JavascriptInterface; each call only posts a new
 * LotteryEvent on the default EventBus.
 */
package com.example.commonlib.widget;

import android.webkit.JavascriptInterface;

import com.example.commonlib.eventbus.LotteryEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * H5 页面调用的抽奖接口（window.lottery）：通知订单详情页打开刮奖页
 */
public class LotterytoJs {

    @JavascriptInterface
    public void toLottery() {
        EventBus.getDefault().post(new LotteryEvent());
    }
}
