/*
 * Runs a cloud face-verification flow through WbCloudFaceVerifySdk and reports the outcome to a
 * CloudFaceListener, held as one shared instance reached through getInstance(). The two
 * BaseActivity entry points fetch a CloudFaceBean from different backend endpoints. When its
 * faceOpen is 1, they pass it to the Context overload. That overload packs the bean into an SDK
 * Bundle, logs in with initAdvSdk, and only after a successful login starts startWbFaceVerifySdk.
 * The results fan out to verifySuccess, verifyFailed and getFaceSdkInfo. The isShowToast flag
 * lives on the shared instance, so a setShowToast call affects every later flow until it is
 * changed again.
 */
package com.business.zhi20.v2.Util.facesdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.CloudFaceBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class FaceContantUtils {

    /**
     * Log tag used by every Log call in this class.
     */
    public static String TAG = "FaceContantUtils";

    /**
     * Returns this so it can be chained before a flow starts, e.g.
     * getInstance().setShowToast(false).openCloudFaceService(...); the setting then stays in force
     * for all later callers of the instance.
     */
    public FaceContantUtils setShowToast(boolean showToast) {
        isShowToast = showToast;
        return this;
    }

    /**
     * Defaults to true, so toasts appear unless a caller turns them off.
     */
    private boolean isShowToast = true;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialisation creates it only once.
     */
    private static class FaceContantUtilsInstance {
        private static final FaceContantUtils INSTANCE = new FaceContantUtils();
    }

    public static FaceContantUtils getInstance() {
        return FaceContantUtilsInstance.INSTANCE;
    }

    /**
     * The single gate for toasts; listener callbacks fire whether or not toasts are shown.
     */
    final void showToast(Context context, String info, boolean ok) {
        if (isShowToast) Util.showTextBToast(context, info, ok);
    }

    /**
     * WbCloudFaceVerifySdk 获取登录凭证，然后启动 刷脸sdk
     *
     * @param context         上下文
     * @param cloudFaceBean   参数
     * @param faceListener 监听
     */
    public void openCloudFaceService(final Context context, final CloudFaceBean cloudFaceBean, CloudFaceListener faceListener) {
        // A null bean is reported at once and nothing is sent to the SDK.
        if (cloudFaceBean == null) {
            faceListener.verifyFailed("CloudFaceBean传进来参数为null");
            return;
        }
        //启动登录
        Log.d(TAG, "openCloudFaceService");
        Bundle data = new Bundle();//刷脸sdk入参
        // The bean's fields go into InputData in this order, with FaceVerifyStatus.Mode.GRADE
        // fixed; the Bundle is handed to initAdvSdk below.
        data.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(
                cloudFaceBean.getFaceId(),
                cloudFaceBean.getOrderNo(),
                cloudFaceBean.getWebankAppId(),
                cloudFaceBean.getVersion(),
                cloudFaceBean.getNonce(),
                cloudFaceBean.getUserId(),
                cloudFaceBean.getOpenApiSign(),
                FaceVerifyStatus.Mode.GRADE,
                cloudFaceBean.getLicence()));
        // 设置刷脸流程结束后，结果页面是否显示
        data.putBoolean("showSuccessPage", false);
        // With both result pages off, the outcome reaches the user only through the listener and
        // the optional toast.
        data.putBoolean("showFailPage", false);
        // 设置整个界面的主题色
        data.putString("colorMode", "white");
        //  是否上传视频
        data.putBoolean("videoUpload", false);
        //  当前环境是否为ipv6
        data.putBoolean("isIpv6", false);
        //  设置是否检测闭眼
        data.putBoolean("isDetectCloseEyes", true);
        //  设置是否播放提示音
        data.putBoolean("playVoice", true);

        //设置刷脸的对比方式
        data.putString("compareType", "idCard");

        Log.d(TAG, "WbCloudFaceVerifySdk initAdvSdk");
        // Login must come first: startWbFaceVerifySdk is called only from onLoginSuccess, so a
        // failed login never starts a face scan.
        WbCloudFaceVerifySdk.getInstance().initAdvSdk(context, data, new WbCloudFaceVerifyLoginListener() {
            //调起登录失败
            @Override
            public void onLoginFailed(final WbFaceError error) {
                Log.i(TAG, "onLoginFailed!");
                // verifyFailed is sent before the error is inspected, so the listener hears about
                // the failure even when error is null.
                faceListener.verifyFailed("刷脸Sdk登录失败");
                if (error != null) {
                    Log.d(TAG, "登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    // A WBFaceErrorDomainParams domain gets the wrong-parameters toast; any other
                    // domain gets the generic login-failure toast.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        //输入的参数错误
                        showToast(context, "传入参数有误！" + error.getDesc(), false);
                    } else {
                        showToast(context, "登录刷脸sdk失败！" + error.getDesc(), false);
                    }
                } else {
                    Log.e(TAG, "sdk返回error为空！");
                }
            }

            //调起登录成功，判断刷脸结果
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A null result leads to verifyFailed. A success calls verifySuccess, then
                        // getFaceSdkInfo(true, bean), then the success toast. A failure goes to
                        // the branch below.
                        if (result != null) {
                            if (result.isSuccess()) {//刷脸成功
                                Log.d(TAG, "刷脸成功! Sign=" + result.getSign() + "; liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity() + "riskInfo=" + result.getRiskInfo().toString());
                                faceListener.verifySuccess();
                                faceListener.getFaceSdkInfo(true,cloudFaceBean);
                                showToast(context, "刷脸成功", true);
                            } else {//刷脸失败
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    Log.d(TAG, "刷脸失败！domain=" + error.getDomain()
                                                    + " ;code= " + error.getCode()
                                                    + " ;desc=" + error.getDesc()
                                                    + ";reason=" + error.getReason()
                                    );
                                    // The WBFaceErrorDomainCompareServer domain only adds a log of
                                    // liveRate and similarity; the handling otherwise matches
                                    // other failure domains.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        //对比不一致
                                        Log.d(TAG, "对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                    }
                                    showToast(context, "刷脸失败!" + error.getDesc(), false);
                                    // getFaceSdkInfo(false, …) is reported only when the SDK
                                    // supplied an error object.
                                    faceListener.getFaceSdkInfo(false,cloudFaceBean);
                                } else {
                                    Log.e(TAG, "sdk返回error为空！");
                                }
                                // Reached for every failed result, whether or not an error object
                                // was present.
                                faceListener.verifyFailed("刷脸失败");
                            }
                        } else {
                            faceListener.verifyFailed("刷脸Sdk返回结果为空");
                            Log.e(TAG, "sdk返回结果为空！");
                        }
                    }
                });
            }
        });
    }

    /**
     * 普通刷脸验证
     * @param context 上下文
     * @param faceListener 监听
     */
    public void openCloudFaceService(BaseActivity context, CloudFaceListener faceListener) {
        // The activity is held weakly while the request is pending; if it has been collected by
        // the time a usable response arrives, the success path returns without any listener
        // callback.
        final WeakReference<BaseActivity> reference = new WeakReference<>(context);
        if (reference.get() == null) {
            return;
        }

        // Asks the backend through getFaceIndex for the CloudFaceBean that drives the SDK flow.
        RetrofitManager.build(MyApplication.getInstance())
                .getFaceIndex()
                .compose(RxUtil.<BaseReponseRsp<CloudFaceBean>>rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<CloudFaceBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<CloudFaceBean> cloudFaceBeanBaseReponseRsp) throws Exception {
                        // When status is true and data is non-null, faceOpen == 1 starts the SDK
                        // flow and any other value reports verifySuccess without a face scan. Any
                        // other response falls through to verifyFailed with error_msg; for
                        // example, status true with data null ends there.
                        if (cloudFaceBeanBaseReponseRsp.status) {
                            if (cloudFaceBeanBaseReponseRsp.data != null) {
                                if (cloudFaceBeanBaseReponseRsp.data.getFaceOpen() == 1){
                                    BaseActivity activity = reference.get();
                                    if (activity == null) {
                                        return;
                                    }
                                    openCloudFaceService(activity, cloudFaceBeanBaseReponseRsp.data, faceListener);
                                }else{
                                    faceListener.verifySuccess();
                                }
                                return;
                            }
                        }
                        faceListener.verifyFailed(cloudFaceBeanBaseReponseRsp.error_msg);
                        showToast(reference.get(), cloudFaceBeanBaseReponseRsp.error_msg, false);
                        Log.i(TAG, "请求云创接口出错");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.i(TAG, "请求云创接口出错");
                        // The text comes from HttpFailResponse; the cast requires the activity to
                        // implement BaseView, otherwise a ClassCastException is thrown here.
                        String errorInfo = HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), (BaseView) reference.get());
                        faceListener.verifyFailed(errorInfo);
                        showToast(reference.get(), errorInfo, false);
                    }
                });
    }

    //退款人脸识别
    public void refundVerificationCloudFaceService(BaseActivity context, CloudFaceListener faceListener) {
        // Same flow as the BaseActivity overload of openCloudFaceService; only the endpoint
        // differs.
        final WeakReference<BaseActivity> reference = new WeakReference<>(context);
        if (reference.get() == null) {
            return;
        }

        // Fetches the CloudFaceBean from getRefundFaceService instead of getFaceIndex.
        RetrofitManager.build(MyApplication.getInstance())
                .getRefundFaceService()
                .compose(RxUtil.<BaseReponseRsp<CloudFaceBean>>rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<CloudFaceBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<CloudFaceBean> cloudFaceBeanBaseReponseRsp) throws Exception {
                        if (cloudFaceBeanBaseReponseRsp.status) {
                            if (cloudFaceBeanBaseReponseRsp.data != null) {
                                // Same rule as the normal flow: faceOpen == 1 runs the SDK, any
                                // other value counts as verified, and a false status or null data
                                // reports error_msg.
                                if (cloudFaceBeanBaseReponseRsp.data.getFaceOpen() == 1){
                                    BaseActivity activity = reference.get();
                                    if (activity == null) {
                                        return;
                                    }
                                    openCloudFaceService(activity, cloudFaceBeanBaseReponseRsp.data, faceListener);
                                }else{
                                    faceListener.verifySuccess();
                                }
                                return;
                            }
                        }
                        faceListener.verifyFailed(cloudFaceBeanBaseReponseRsp.error_msg);
                        showToast(reference.get(), cloudFaceBeanBaseReponseRsp.error_msg, false);
                        Log.i(TAG, "请求云创接口出错");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.i(TAG, "请求云创接口出错");
                        String errorInfo = HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), (BaseView) reference.get());
                        faceListener.verifyFailed(errorInfo);
                        showToast(reference.get(), errorInfo, false);
                    }
                });
    }
}
