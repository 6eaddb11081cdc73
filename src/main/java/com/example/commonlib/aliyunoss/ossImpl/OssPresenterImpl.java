/*
 * Fetches upload configuration from the backend and turns it into an upload client. control_switch
 * chooses between the Alibaba Cloud OSS SDK path and the HuaweiYunObsUtils path. getCallBack or
 * initialized must run first: a successful reply is stored via saveOssData, which then fires
 * callBack(null). Only after that can the getters, getOSSClient and getKey be used, because each
 * one dereferences ossBean. getOssFileName is a separate request made for each upload. It hands a
 * fresh key to its own listener and leaves the stored config unchanged.
 */
package com.example.commonlib.aliyunoss.ossImpl;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.example.commonlib.aliyunoss.HuaweiYunObsUtils;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.OssBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class OssPresenterImpl {
    private OssBean ossBean;
    /**
     * Nothing in this class assigns it after construction, so every branch check here sees 1 and
     * takes the else path.
     */
    private int control_switch = 1;//1,阿里云；2，华为云
    private OssPresenterImpl.CallBackListener callBackListener;

    public OssPresenterImpl() {
    }

    /**
     * 保存oss数据
     *
     * @param ossBean
     */
    private void saveOssData(OssBean ossBean) {
        // The config is stored before the listener is notified, so a listener that calls
        // getBucketName or getOSSClient inside callBack sees the new data. The null argument marks
        // completed initialization rather than a file key.
        this.ossBean = ossBean;
        if (callBackListener != null) {
            callBackListener.callBack(null);
        }
    }

    public interface CallBackListener {
        void callBack(String fileName);

        void onError();
    }

    /**
     * Valid only after a successful initialization, because ossBean stays null until saveOssData
     * runs.
     */
    public String getBucketHeadUrl() {
        return ossBean.getHost();
    }

    public String getBucketName() {
        return ossBean.getBucket_name();
    }

    /**
     * Replaces any earlier listener and starts a new configuration request on every call.
     */
    public void getCallBack(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
        initialized();
    }

    /**
     * 初始化配置
     */
    public void initialized() {
        Flowable<BaseReponseRsp<OssBean>> flowable;
        Consumer<BaseReponseRsp<OssBean>> consumer;
        Consumer<Throwable> consumerError;
        // The two backends are asked differently: one gets a map with init=1, the other gets the
        // integer 1. Both replies are handled the same way: a false status or null data reports
        // onError, and so does a thrown error.
        if (control_switch == 2) {
            HashMap<String, String> params = new HashMap<>();
            params.put("init", "1");
            flowable = RetrofitManager.build(App.INSTANCE).getHuaweiYunOss(params)
                    .compose(RxUtil.rxSchedulerHelper());
            consumer = new Consumer<BaseReponseRsp<OssBean>>() {
                @Override
                public void accept(BaseReponseRsp<OssBean> baseResponseRsp) throws Exception {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        saveOssData(baseResponseRsp.data);
                    } else {
                        if (callBackListener != null) callBackListener.onError();
                    }
                }
            };

            consumerError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (callBackListener != null) callBackListener.onError();
                }
            };
        } else {
            flowable = RetrofitManager.build(App.INSTANCE).getAliyunOss(1).compose(RxUtil.<BaseReponseRsp<OssBean>>rxSchedulerHelper());
            consumer = new Consumer<BaseReponseRsp<OssBean>>() {
                @Override
                public void accept(BaseReponseRsp<OssBean> baseResponseRsp) throws Exception {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        saveOssData(baseResponseRsp.data);
                    } else {
                        if (callBackListener != null) callBackListener.onError();
                    }
                }
            };

            consumerError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (callBackListener != null) callBackListener.onError();
                }
            };
        }
        flowable.subscribe(consumer, consumerError);
    }

    /**
     * 是否保存oss到本地配置
     *
     * @return
     */
    public boolean isSaveOssSharePreferences() {
        return false;
    }


    /**
     * In switch mode 2 this only initializes the HuaweiYunObsUtils singleton with the stored
     * config and returns null, so callers must handle a null client. Otherwise it builds a client
     * whose credentials come from the STS server URL with the user token appended.
     */
    public OSSClient getOSSClient() {
        if (control_switch == 2) {
            HuaweiYunObsUtils.getInstance().init(ossBean);
            return null;
        } else {
            String authServerUrl;
            String token = (String) SPUtils.getParam("token", App.INSTANCE, "token", "");
            MLog.e("upload", "token present==" + !token.isEmpty());
            // 去掉第一段，拼接其余部分
            String[] tokenParts = token.split("\\s+");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < tokenParts.length; i++) {
                if (i > 0) {
                    stringBuilder.append(tokenParts[i]);
                }
            }
            authServerUrl = ossBean.getSts_server_url() + "?token=" + stringBuilder.toString();

            MLog.e("upload", "authServerUrl==" + ossBean.getSts_server_url());

            OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(authServerUrl);
            ClientConfiguration conf = new ClientConfiguration();
            // 15 * 1000 milliseconds is 15 seconds, used for both the connection and socket
            // timeouts.
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数

            // The endpoint comes from the server config, and the application-level context is used
            // so that the client does not hold a screen.
            return new OSSClient(App.INSTANCE, ossBean.getEndpoint(), credentialProvider, conf);
        }

    }

    public String getKey() {
        return ossBean.getKey();
    }

    /**
     * 获取控制oss
     *
     * @return
     */
    public int getControlSwitch() {
        return this.control_switch;
    }

    /**
     * 每次上传需不同的fileName
     *
     * @param children_Path
     * @param callBackListener
     */
    public void getOssFileName(String children_Path, final CallBackListener callBackListener) {
        Flowable<BaseReponseRsp<OssBean>> flowable;
        Consumer<BaseReponseRsp<OssBean>> consumer;
        Consumer<Throwable> consumerError;
        // Unlike initialized, this uses the passed listener without a null check, so it must not
        // be null. Mode 2 sends init=0 with the sub-path under "use". The reply's key goes to
        // callBack.
        if (control_switch == 2) {
            HashMap<String, String> params = new HashMap<>();
            params.put("init", "0");
            params.put("use",children_Path);
            flowable = RetrofitManager.build(App.INSTANCE).getHuaweiYunOss(params)
                    .compose(RxUtil.rxSchedulerHelper());
            consumer = new Consumer<BaseReponseRsp<OssBean>>() {
                @Override
                public void accept(BaseReponseRsp<OssBean> baseResponseRsp) throws Exception {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        callBackListener.callBack(baseResponseRsp.data.getKey());
                    } else {
                        callBackListener.onError();
                    }
                }
            };

            consumerError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    callBackListener.onError();
                }
            };
        } else {
            // The other backend takes 0 plus the sub-path, which is the per-upload counterpart of
            // the 1 sent by initialized.
            flowable = RetrofitManager.build(App.INSTANCE).getAliyunOss(0, children_Path)
                    .compose(RxUtil.<BaseReponseRsp<OssBean>>rxSchedulerHelper());
            consumer = new Consumer<BaseReponseRsp<OssBean>>() {
                @Override
                public void accept(BaseReponseRsp<OssBean> baseResponseRsp) throws Exception {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        callBackListener.callBack(baseResponseRsp.data.getKey());
                    } else {
                        callBackListener.onError();
                    }
                }
            };

            consumerError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    callBackListener.onError();
                }
            };
        }
        flowable.subscribe(consumer, consumerError);

    }
}
