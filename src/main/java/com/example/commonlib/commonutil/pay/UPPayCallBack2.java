/*
 * Three-outcome callback used by callResult2, which reports cancel separately.
 */
package com.example.commonlib.commonutil.pay;

/**
 * 银联支付结果：成功 / 失败 / 取消
 */
public interface UPPayCallBack2 {

    void UPPaySuccess();

    void UPPayFail();

    void UPPayCancel();
}
