/*
 * Handles the invitation-code registration requests: sending a code, checking an id, loading a
 * service provider's binding details and binding to a service provider. Each method makes one
 * independent request, hands its subscription to addDisposable and reports success on its own
 * RequestLiveData. All four share errorLiveData, so an error observer cannot tell which request
 * failed. Server-reported failures become a loadError from error_msg, and thrown errors go through
 * judgeStatusDefaultError.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BindDetailServiceBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class InvitationCodeRegistrationModel extends IBaseViewModel {
    public RequestLiveData<String> sendLiveData = new RequestLiveData<>();//发送验证码
    public RequestLiveData<String> checkLiveData = new RequestLiveData<>();//验证码校验
    public RequestLiveData<BindDetailServiceBean> serviceDetailData = new RequestLiveData<>();//服务配置信息
    /**
     * Carries the bound service id, as a string, once binding succeeds.
     */
    public RequestLiveData<String> bindSuccessData = new RequestLiveData<>();//绑定是服务商
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    /**
     * Success is decided by status alone and publishes the id that was sent rather than server
     * data, so serviceId 15 arrives as "15".
     */
    public void bindService(int serviceId) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getBindShangji(serviceId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.isStatus()) {
                                bindSuccessData.sendSuccessMsg(String.valueOf(serviceId), null);
                            } else {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(result.getError_msg(), null));
                            }
                        },
                        e -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                        }));
    }


    /**
     * Success needs status true and non-null data, whose string is published to checkLiveData.
     */
    public void check(String id, String check_token) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).check_Id(id).compose(RxUtil.rxSchedulerHelper()).subscribe(result -> {
                    if (result.status &&  result.data!= null) {
                        checkLiveData.sendSuccessMsg(result.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError( result.error_msg,null));
                    }
                },
                e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e));
                }));
    }

    /**
     * Publishes the binding details for serviceId to serviceDetailData once status is true and
     * data non-null.
     */
    public void getServiceDetailAndCheck(String serviceId) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getServiceBindDetail(serviceId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.status && result.data != null) {
                            serviceDetailData.sendSuccessMsg(result.data, null);
                            } else {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError( result.error_msg,null));
                            }
                        },
                        e -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e));
                        }));
    }

    /**
     * Passes the three ids to send_Id in the given order; on success the returned string goes to
     * sendLiveData.
     */
    public void send(String id, String shangjiId, String serviceId) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).send_Id(id, shangjiId, serviceId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.status&& result.data != null) {
                                sendLiveData.sendSuccessMsg(result.data, null);
                            } else {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError( result.error_msg,null));
                            }
                        },
                        e -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e));
                        }));
    }
}
