package com.webank.facelight.api.result;

/** Stand-in for WeBank's face verification SDK (vendor files, not on any registry): the result of a verification; sign, rates and risk info come only with a real check. */
public class WbFaceVerifyResult {
    private final boolean success;
    private final WbFaceError error;
    private String sign, liveRate, similarity, riskInfo;

    public WbFaceVerifyResult(boolean success, WbFaceError error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() { return success; }

    public String getSign() { return sign; }

    public String getLiveRate() { return liveRate; }

    public String getSimilarity() { return similarity; }

    public String getRiskInfo() { return riskInfo; }

    public WbFaceError getError() { return error; }
}
