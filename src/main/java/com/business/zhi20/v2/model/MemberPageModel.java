/*
 * Backs the member home page: getDetailData loads the page content into memberData, and clearCache
 * asks the server to clear cached data for the signed-in user. The two calls report failures on
 * separate channels, errorLiveData for the page load and clearError for the cache clear. A failed
 * clear can therefore be shown without replacing the page's load-error state.
 */
package com.business.zhi20.v2.model;

import static com.example.commonlib.httplib.RetrofitManager.build;
import static com.example.commonlib.httplib.utils.RxUtil.rxSchedulerHelper;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.bean.beanresponse.MemberPageIndexBean;
import com.example.commonlib.sso.Zhi20SSO;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class MemberPageModel extends IBaseViewModel {
    public RequestLiveData<MemberPageIndexBean> memberData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<String> successData = new RequestLiveData<>();
    /**
     * Receives both server-reported and thrown failures from clearCache only.
     */
    public RequestLiveData<LoadDataException> clearError = new RequestLiveData<>();


    public void getDetailData() {
        addDisposable(build(MyApplication.isIntance).getMemberDetail().compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        memberData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

    public void clearCache() {
        // The user id comes from the Zhi20SSO singleton's user info and is sent as its decimal
        // string, so id 42 becomes "42".
        String userID = String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId());

        addDisposable(build(MyApplication.isIntance).ClearCacheData(userID).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    // Success depends on status alone, so rsp.data is forwarded even when it is
                    // null.
                    if (rsp.status) {
                        successData.sendSuccessMsg(rsp.data, null);
                    } else {
                        clearError.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    clearError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }


}
