package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceError;

/** Stand-in for WeBank's face verification SDK (vendor files, not on any registry): the outcome of initAdvSdk. */
public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
