/*
 * Singleton that keeps the OBS config passed to init but creates no client. getObsClient returns
 * null, and both upload methods report failure at once through the listener. close drops the
 * stored config.
 */
package com.example.commonlib.aliyunoss;

import com.example.commonlib.aliyunoss.ossImpl.HuaweiObsListener;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.bean.OssBean;

/**
 * 华为云 OBS 上传。
 *
 * 这个构建里没有华为云 OBS SDK，如同手机上该服务不可用：init 只记下配置，getObsClient 返回 null
 * （上传方据此判断初始化失败），putFile / putByte 回调失败。
 */
public class HuaweiYunObsUtils {

    private static final String TAG = "HuaweiYunObsUtils";
    private static final HuaweiYunObsUtils INSTANCE = new HuaweiYunObsUtils();

    private OssBean ossBean;

    private HuaweiYunObsUtils() {
    }

    public static HuaweiYunObsUtils getInstance() {
        return INSTANCE;
    }

    public void init(OssBean ossBean) {
        this.ossBean = ossBean;
        MLog.e(TAG, "OBS SDK not available; config kept, no client created");
    }

    /**
     * OBS 客户端；没有 OBS SDK，总是 null
     */
    public Object getObsClient() {
        return null;
    }

    public void putFile(String bucketName, String bucketHeadUrl, String remotePath, String filePath, HuaweiObsListener listener) {
        fail(remotePath, listener);
    }

    public void putByte(String bucketName, String bucketHeadUrl, String remotePath, byte[] bytes, HuaweiObsListener listener) {
        fail(remotePath, listener);
    }

    /**
     * Runs synchronously on the caller's thread. The listener gets a fixed message and the code
     * obs_unavailable. With a null listener the failure is only logged.
     */
    private void fail(String remotePath, HuaweiObsListener listener) {
        MLog.e(TAG, "upload failed, OBS not available: " + remotePath);
        if (listener != null) {
            listener.onError("华为云存储不可用", "obs_unavailable");
        }
    }

    /**
     * 释放客户端
     */
    public void close() {
        ossBean = null;
    }
}
