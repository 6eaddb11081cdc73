/*
 * Fetches the list of upgrade-path entries for a given level string and posts it to successData,
 * or posts a LoadDataException to errorLiveData. The level is forwarded unchanged to
 * getMemberUpgradePathList, and the subscription is handed to addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MemberUpgradePathBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

/**
 * 会员升级路径
 */
public class MemberUpgradePathModel extends IBaseViewModel {

    public RequestLiveData<List<MemberUpgradePathBean>> successData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * 获取升级路径列表
     */
    public void getLevelPathList(String level) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMemberUpgradePathList(level)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(levelPathList -> {
                    // A false status or null data turns the server's error_msg into the error, so
                    // only a non-null list reaches successData.
                    if (levelPathList.status && levelPathList.data != null) {
                        successData.sendSuccessMsg(levelPathList.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(levelPathList.error_msg, null));
                    }
                }, throwable -> {
                    // Thrown errors are wrapped by judgeStatusDefaultError into the same error
                    // holder.
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

}
