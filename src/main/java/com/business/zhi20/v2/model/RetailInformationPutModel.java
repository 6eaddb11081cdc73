/*
 * Backs the retail real-name verification screen: it fetches the stored verification details,
 * uploads one ID-card image reference per call, and submits the filled form. Each method sends one
 * request through RetrofitManager, applies RxUtil's scheduler transformer and hands the
 * subscription to addDisposable. A reply counts as success only when its status is true and its
 * data is non-null, and that data goes to the method's own live data. Any other reply, and any
 * thrown error, lands on the shared errorLiveData, so an observer of that one field cannot tell
 * which call failed.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RetailIdentityPutBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailTrueMessageBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

/**
 * 零售独立模块，实名认证
 */

public class RetailInformationPutModel extends IBaseViewModel {

    //上传身份证
    public RequestLiveData<RetailIdentityPutBean> puCardSuccess = new RequestLiveData<>();

    //异常捕获
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    //提交信息
    public RequestLiveData<String> submitSuccess = new RequestLiveData<>();

    //获取真实认证信息
    public RequestLiveData<RetailTrueMessageBean> realMessageData = new RequestLiveData<>();


    /**
     * 获取真实信息
     */
    public void getTrueMessage() {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).getRealMessage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseReponseRsp -> {
                    // A true status with null data is still treated as failure, and the reply's
                    // error_msg is forwarded in that case as well.
                    if (baseReponseRsp.getStatus() && baseReponseRsp.getData() != null) {
                        realMessageData.sendSuccessMsg(baseReponseRsp.getData(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.getError_msg(), null));
                    }
                }, throwable -> {
                    // Errors raised by the request stream carry no reply, so the exception is
                    // built from the throwable alone.
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * 上传照片
     */
    public void putCard(String url, int nowPosition) {
        // Form values are sent as strings: nowPosition 0 becomes "0" under "type", next to the
        // image url under "card_img".
        HashMap<String, String> map = new HashMap<>();
        map.put("card_img", url);
        map.put("type", nowPosition + "");
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).putRetailIdCard(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        puCardSuccess.sendSuccessMsg(bean.getData(),null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));

    }

    /**
     * Sends the caller's map unchanged, so the caller owns the field names; on success the
     * server's data string, not the map, is published to submitSuccess.
     */
    public void submitMessage(HashMap<String, String> map) {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).realNameAuth(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        submitSuccess.sendSuccessMsg(bean.getData(),null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
