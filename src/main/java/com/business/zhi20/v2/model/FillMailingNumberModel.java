/*
 * Reads and submits a contract's express tracking number, keeping the results in private
 * RequestLiveData fields that callers reach through getters. Unlike the other models, it builds
 * RetrofitManager from a Context the caller supplies on each call. Each request has its own
 * success and error pair, and both thrown-error handlers print the stack trace before posting the
 * error.
 */
package com.business.zhi20.v2.model;

import android.content.Context;

import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.FillMailingNumberBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class FillMailingNumberModel extends IBaseViewModel{
    /**
     * The getters keep the get prefix of these field names, which gives getGetNumberLiveData and
     * getGetNumberErrorLiveData.
     */
    private RequestLiveData<FillMailingNumberBean.DataBean> getNumberLiveData = new RequestLiveData<>();
    private RequestLiveData<LoadDataException> getNumberErrorLiveData = new RequestLiveData<>();
    private RequestLiveData<ResponseBoolBean> addNumberLiveData = new RequestLiveData<>();
    private RequestLiveData<LoadDataException> addNumberErrorLiveData = new RequestLiveData<>();

    public FillMailingNumberModel() {
    }

    /**
     * Submits contractNumber and expressNumber; on a true status the whole ResponseBoolBean, not
     * only its data, is posted to addNumberLiveData.
     */
    public void addNumber(Context context,String contractNumber,String expressNumber){
        addDisposable(RetrofitManager.build(context).addContractExpress(contractNumber,expressNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean->{
                    if(bean.isStatus()){
                        addNumberLiveData.sendSuccessMsg(bean,null);
                    }else{
                        // A refused submission reports a fixed message string here instead of the
                        // server's error_msg.
                        addNumberErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError("\u63d0\u4ea4\u5931\u8d25",null));
                    }

                },throwable -> {
                    throwable.printStackTrace();
                    addNumberErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,throwable));
                }));
    }

    public RequestLiveData<LoadDataException> getGetNumberErrorLiveData() {
        return getNumberErrorLiveData;
    }

    public RequestLiveData<FillMailingNumberBean.DataBean> getGetNumberLiveData() {
        return getNumberLiveData;
    }

    public RequestLiveData<ResponseBoolBean> getAddNumberLiveData() {
        return addNumberLiveData;
    }

    public RequestLiveData<LoadDataException> getAddNumberErrorLiveData() {
        return addNumberErrorLiveData;
    }

    /**
     * Only isStatus() is checked, so a true status posts bean.data even when it is null.
     */
    public void getNumber(Context context){
        addDisposable(RetrofitManager.build(context).getContractExpress()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean->{
                    if(bean.isStatus()){
                        getNumberLiveData.sendSuccessMsg(bean.data,null);
                    }else{
                        getNumberErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(),null));
                    }

                },throwable -> {
                    throwable.printStackTrace();
                    getNumberErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,throwable));
                }));
    }
}
