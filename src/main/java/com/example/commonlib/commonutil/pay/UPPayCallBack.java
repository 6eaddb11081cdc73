/*
 * Two-outcome callback used by callResult, which reports cancel as a failure.
 */
package com.example.commonlib.commonutil.pay;

/**
 * 银联支付结果：成功 / 失败（取消也算失败）
 */
public interface UPPayCallBack {

    void UPPaySuccess();

    void UPPayFail();
}
