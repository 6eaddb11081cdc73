/*
 * Fetches a member's coupon information in two requests keyed by the same id string: getCouponType
 * loads the coupon type data and getCouponList loads one page of coupons. Both pass the id through
 * unchanged and post a result only when status is true and data is non-null. Any failure, whether
 * reported by the server or thrown, goes to the shared errorLiveData.
 */
package com.business.zhi20.v2.model;

import static com.example.commonlib.httplib.RetrofitManager.build;
import static com.example.commonlib.httplib.utils.RxUtil.rxSchedulerHelper;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailCouponBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailCouponTypeBean;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class MemberShipDetailCouponModel extends IBaseViewModel {
    /**
     * Holds only the page most recently delivered; getCouponList posts rsp.data directly without
     * merging pages, so appending them is left to the observer.
     */
    public RequestLiveData<List<MemberShipDetailCouponBean>> listRequestLiveData = new RequestLiveData<>();
    public RequestLiveData<MemberShipDetailCouponTypeBean> couponTypeListLiveData = new RequestLiveData<>();
    /**
     * Shared by both requests, so an error here does not say whether the type load or the list
     * load failed.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getCouponType(String id) {
        addDisposable(build(MyApplication.isIntance).getMemberShipDetailCouponType(id).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        couponTypeListLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

    /**
     * page is forwarded as given, so its starting number is whatever the endpoint expects.
     */
    public void getCouponList(String id, int page) {
        addDisposable(build(MyApplication.isIntance).getMemberShipDetailCouponList(id, page).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        listRequestLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

}
