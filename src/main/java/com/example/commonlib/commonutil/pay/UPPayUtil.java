/*
 * Single shared entry point for starting a payment and turning the result Intent into callback
 * calls. callResult and callResult2 read the same extra through payResult. They differ only in
 * whether cancel gets its own callback. Only the extras of data decide the outcome.
 */
package com.example.commonlib.commonutil.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;

/**
 * 银联支付。
 *
 * 这个构建里没有银联支付控件，pay 如同手机上没有安装银联支付控件：只提示，不会发起支付，也不会有成功结果。
 * 支付结果按银联控件的约定从 onActivityResult 的 "pay_result"（success / fail / cancel）读取。
 */
public class UPPayUtil {

    private static final String TAG = "UPPayUtil";
    /**
     * Created eagerly; the class holds no state, so one instance serves every caller.
     */
    private static final UPPayUtil INSTANCE = new UPPayUtil();

    private UPPayUtil() {
    }

    public static UPPayUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @param tn 银联交易流水号
     */
    public void pay(Activity activity, String tn) {
        MLog.e(TAG, "UnionPay plugin not available, tn=" + tn);
        Util.showTextBToast(activity, "未安装银联支付控件，无法完成支付", false);
    }

    /**
     * Returns null when there is no Intent, no extras or no pay_result string, and both callers
     * then skip the callback entirely.
     */
    private String payResult(Intent data) {
        if (data == null) {
            return null;
        }
        Bundle extras = data.getExtras();
        return extras == null ? null : extras.getString("pay_result");
    }

    /**
     * 在 onActivityResult 中调用：success 回调成功，其余（fail、cancel）回调失败
     */
    public void callResult(int requestCode, int resultCode, Intent data, UPPayCallBack callBack) {
        String result = payResult(data);
        if (result == null || callBack == null) {
            return;
        }
        // The comparison ignores case, so SUCCESS counts too. cancel, fail and any other non-null
        // value all go to UPPayFail.
        if ("success".equalsIgnoreCase(result)) {
            callBack.UPPaySuccess();
        } else {
            callBack.UPPayFail();
        }
    }

    /**
     * 在 onActivityResult 中调用：success / fail / cancel 分别回调
     */
    public void callResult2(int requestCode, int resultCode, Intent data, UPPayCallBack2 callBack) {
        String result = payResult(data);
        if (result == null || callBack == null) {
            return;
        }
        // success and cancel are matched ignoring case; any other non-null value, including
        // unrecognised ones, ends in UPPayFail.
        if ("success".equalsIgnoreCase(result)) {
            callBack.UPPaySuccess();
        } else if ("cancel".equalsIgnoreCase(result)) {
            callBack.UPPayCancel();
        } else {
            callBack.UPPayFail();
        }
    }
}
