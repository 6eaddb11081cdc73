package com.business.zhi20.v2.Util.facesdk;

import com.example.commonlib.httplib.bean.beanresponse.CloudFaceBean;

/**
 * Implemented by callers of FaceContantUtils. verifySuccess also fires when the server turns face
 * checks off.
 */
public interface CloudFaceListener {
    /**
     * 开始验证或者验证成功后回调方法
     */
    void verifySuccess();

    /**
     * 验证失败，显示失败信息
     *
     * @param info 失败信息
     */
    void verifyFailed(String info);

    /**
     * 刷脸服务结束后返回的信息，true:成功
     * @param flag
     * @param bean
     */
    void getFaceSdkInfo(boolean flag,CloudFaceBean bean);
}
