/*
 * Receives the backend login result after a WeChat sign-in succeeds.
 */
package com.example.commonlib.commonutil.sharesdk;

import com.example.commonlib.httplib.bean.beanresponse.LoginWeiXinInfo;

public interface WeiXinLoginCallBack {
    void loginWxSuccess(LoginWeiXinInfo weiXinLoginInfo);
}
