/*
 * Loads the share configuration in one request whose subscription goes to addDisposable. The
 * result is published to configRequestLiveData when status is true and data is non-null. Otherwise
 * it goes to errorData as a loadError from error_msg, and a thrown error reaches errorData through
 * judgeStatusDefaultError.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MineShareConfigBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

/**
 * 获取分享相关配置
 */
public class InvitationShareCodeModel extends IBaseViewModel {
    public RequestLiveData<MineShareConfigBean> configRequestLiveData=new RequestLiveData<>();
    /**
     * The only failure channel; it gets both server-reported and thrown errors from
     * getShareConfig.
     */
    public RequestLiveData<LoadDataException> errorData=new RequestLiveData<>();

    public void getShareConfig() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getShareConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.status&&result.data!=null) {
                           configRequestLiveData.sendSuccessMsg(result.data,null);

                            } else {
                                errorData.sendErrorMsg(LoadDataException.Companion.loadError( result.error_msg,null));
                            }
                        },
                        throwable -> {
                            errorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,throwable));
                        }));
    }
}
