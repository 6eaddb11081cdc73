/** Stand-in for the Sina Weibo SDK (the served 11.x has another API and native code): the answer to a share, given through doResultIntent. */
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
