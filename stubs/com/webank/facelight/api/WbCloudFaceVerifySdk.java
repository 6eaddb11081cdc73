package com.webank.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Stand-in for WeBank's face verification SDK (vendor AAR files with native .so, not on any registry;
 * verifies nothing): there is no face service or face engine here, so login fails
 * (onLoginFailed, domain WBFaceErrorDomainLoginNetwork) and a verification, if started, finishes as
 * failed (domain WBFaceErrorDomainNativeProcess). Answers come on the main thread, as from the SDK.
 */
public class WbCloudFaceVerifySdk {
    private static final String NO_SERVICE = "本机没有刷脸服务";
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initAdvSdk(Context context, Bundle data, final WbCloudFaceVerifyLoginListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainLoginNetwork", "-1", NO_SERVICE,
                        "no face verification service on this device"));
            }
        });
    }

    public void startWbFaceVerifySdk(Context context, final WbCloudFaceVerifyResultListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(new WbFaceVerifyResult(false, new WbFaceError("WBFaceErrorDomainNativeProcess", "-1",
                        NO_SERVICE, "no face verification engine on this device")));
            }
        });
    }

    /** What the verification is run with (put in the Bundle as "inputData"). */
    public static class InputData implements Serializable {
        public final String faceId, agreementNo, openApiAppId, openApiAppVersion, openApiNonce, userId, openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String userId, String openApiSign, FaceVerifyStatus.Mode verifyMode,
                         String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.userId = userId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
