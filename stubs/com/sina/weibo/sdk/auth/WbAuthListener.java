/** Stand-in for the Sina Weibo SDK (the served 11.x has another API and native code): the answer to authorize. */
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
