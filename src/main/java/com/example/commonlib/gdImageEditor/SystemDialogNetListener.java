/*
 * Callbacks for the server-driven dialog request: success, failure, empty result, button click.
 */
package com.example.commonlib.gdImageEditor;

public interface SystemDialogNetListener {
    //请求成功弹框展示
    void dialogSuccess();

    //请求失败
    void failed(String msg);

    //没有请求到可以展示的弹框
    void noDialogShow();

    //点击按钮
    void btnClick(String label, String param);

}
