package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (the served AAR, com.alipay.sdk:alipaysdk-android, needs
 * androidx.core, which this support-library app does not have; pays nothing): there is no Alipay
 * here to pay with, so payV2 returns at once the result of a payment that did not happen, as when
 * the user leaves the cashier: resultStatus "6001" (cancelled), no result.
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
