/*
 * Loads the information-collection list and one entry's detail, and submits a collect code. Each
 * request publishes to its own RequestLiveData when the status is true and data is non-null.
 * Server rejections and thrown errors both go to the shared errorLiveData.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListDetailBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;
import java.util.List;

public class InformationCollectListModel extends IBaseViewModel {
    public RequestLiveData<List<InfoCollectListBean>> collectListRequestLiveData = new RequestLiveData<>();
    public RequestLiveData<InfoCollectListDetailBean> detailBeanRequestLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    /**
     * On a successful putCollectCode this receives the response's data string.
     */
    public RequestLiveData<String> subMitSuccess = new RequestLiveData<>();

    public void getList() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getInfoCollectList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(detailBaseReponseRsp -> {
                    if (detailBaseReponseRsp.status && detailBaseReponseRsp.data != null) {
                        collectListRequestLiveData.sendSuccessMsg(detailBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(detailBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * collect_code is always sent. select_time is sent only when ref is neither null nor empty.
     */
    public void getDetail(String collect_code, String ref) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("collect_code", collect_code);
        // TextUtils.isEmpty treats null and "" alike, so with ref = null the map holds only
        // collect_code.
        if (!TextUtils.isEmpty(ref)) {
            map.put("select_time", ref);
        }
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getInfoCollectDetail(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(detailBaseReponseRsp -> {
                    if (detailBaseReponseRsp.status && detailBaseReponseRsp.data != null) {
                        // ref is passed as the second argument alongside the data. Observers
                        // therefore get back the same value that was sent as select_time, or null
                        // or empty when none was sent.
                        detailBeanRequestLiveData.sendSuccessMsg(detailBaseReponseRsp.data, ref);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(detailBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    public void putCollectCode(String collect_code) {
        // The collect code is passed to the Api directly rather than through a parameter map. A
        // true status with null data still counts as an error.
        addDisposable(RetrofitManager.build(MyApplication.isIntance).putCollectCode(collect_code).compose(RxUtil.rxSchedulerHelper()).subscribe(detailBaseReponseRsp -> {
            if (detailBaseReponseRsp.status && detailBaseReponseRsp.data != null) {
                subMitSuccess.sendSuccessMsg(detailBaseReponseRsp.data, null);
            } else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(detailBaseReponseRsp.error_msg, null));
            }
        }, throwable -> {
            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
        }));
    }

}
