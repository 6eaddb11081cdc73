/*
 * Wraps five gift-exchange server requests and publishes their outcomes through LiveData fields
 * that observers read via lazily created getters. Each request method sets the start signal,
 * subscribes through the shared Api client, and sets the end signal on both success and failure. A
 * successful response goes to the LiveData for that request. A response whose status is false
 * shows its error message as a toast and posts a tagged pair to the shared error LiveData. A
 * transport error posts its throwable there instead. giftGetDetails differs from the others: it
 * zips the address-list request with the gift-details request and publishes both responses
 * together as a single pair.
 */
package com.business.zhi20.v2.model;

import android.arch.lifecycle.MutableLiveData;
import android.util.Pair;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.ActivityIntroduceBean;
import com.example.commonlib.httplib.bean.AmendOrderAddressBean;
import com.example.commonlib.httplib.bean.GiftGetDetailsBean;
import com.example.commonlib.httplib.bean.GiftOrderBean;
import com.example.commonlib.httplib.bean.MyGiftBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.ToastUtil;
import com.elvato.commercialcollege.iview.IBaseViewModel;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;

public class GiftExchangeViewModel extends IBaseViewModel implements IGiftExchangeViewModel {
    /**
     * Start and end carry an empty string purely as a signal. Every request sets start before it
     * subscribes and sets end on each outcome, so the two stay paired around a request.
     */
    private MutableLiveData<String> startLiveData;
    private MutableLiveData<String> endLiveData;
    /**
     * One Api instance is built in the constructor and reused by every request method. The other
     * models in this package build a new one for each call instead.
     */
    private Api build;

    /**
     * These tags go in the first slot of the error pair when the server answers with status false.
     * Observers use them to tell which request was rejected.
     */
    public static final String ACTIVITY_INTRODUCE = "activityIntroduce";
    public static final String AMEND_ORDER_ADDRESS = "amendOrderAddress";
    public static final String GIFT_GET_DETAILS = "giftGetDetails";
    public static final String GIFT_ORDER = "giftOrder";
    public static final String MY_GIFT = "myGift";

    /**
     * There are two shapes of error. A server rejection posts (tag, null), for example
     * (GIFT_ORDER, null) after a failed giftOrder. A thrown error posts ("", throwable), which
     * does not say which request failed.
     */
    private MutableLiveData<Pair<String, Throwable>> errorLiveData;

    private MutableLiveData<AmendOrderAddressBean> amendOrderAddressLiveData;
    private MutableLiveData<ActivityIntroduceBean.DataBean> activityIntroduceLiveData;
    private MutableLiveData<GiftOrderBean.DataBean> giftOrderLiveData;
    private MutableLiveData<List<MyGiftBean.DataBean>> myGiftLiveData;
    /**
     * The first slot holds the address-list response and the second holds the gift-details
     * response. This is the order in which giftGetDetails zips them.
     */
    private MutableLiveData<Pair<LocationManage, GiftGetDetailsBean>> giftGetDetailsLiveData;


    /**
     * MyApplication.getInstance() must already be set when the view model is created, because the
     * Api is built here and not on first use.
     */
    public GiftExchangeViewModel() {
        build = RetrofitManager.build(MyApplication.getInstance());
    }

    /**
     * Each getter creates its LiveData on first call and returns the same instance afterwards.
     * Observers and the request callbacks therefore always share one object, whichever of them
     * touches it first.
     */
    public MutableLiveData<String> getStartLiveData() {
        if (startLiveData == null) {
            startLiveData = new MutableLiveData<>();
        }
        return startLiveData;
    }

    public MutableLiveData<String> getEndLiveData() {
        if (endLiveData == null) {
            endLiveData = new MutableLiveData<>();
        }
        return endLiveData;
    }

    public MutableLiveData<Pair<String, Throwable>> getErrorLiveData() {
        if (errorLiveData == null) {
            errorLiveData = new MutableLiveData<>();
        }
        return errorLiveData;
    }

    public MutableLiveData<ActivityIntroduceBean.DataBean> getActivityIntroduceLiveData() {
        if (activityIntroduceLiveData == null) {
            activityIntroduceLiveData = new MutableLiveData<>();
        }
        return activityIntroduceLiveData;
    }

    public MutableLiveData<List<MyGiftBean.DataBean>> getMyGiftLiveData() {
        if (myGiftLiveData == null) {
            myGiftLiveData = new MutableLiveData<>();
        }
        return myGiftLiveData;
    }

    public MutableLiveData<GiftOrderBean.DataBean> getGiftOrderLiveData() {
        if (giftOrderLiveData == null) {
            giftOrderLiveData = new MutableLiveData<>();
        }
        return giftOrderLiveData;
    }

    public MutableLiveData<Pair<LocationManage, GiftGetDetailsBean>> getGiftGetDetailsLiveData() {
        if (giftGetDetailsLiveData == null) {
            giftGetDetailsLiveData = new MutableLiveData<>();
        }
        return giftGetDetailsLiveData;
    }

    public MutableLiveData<AmendOrderAddressBean> getAmendOrderAddressLiveData() {
        if (amendOrderAddressLiveData == null) {
            amendOrderAddressLiveData = new MutableLiveData<>();
        }
        return amendOrderAddressLiveData;
    }

    @Override
    public void activityIntroduce(int id) {
        // setValue is only legal on the main thread, so callers must invoke the request methods
        // from there. The callbacks below also depend on the composed schedulers delivering
        // results on the main thread.
        getStartLiveData().setValue("");
        addDisposable(build.activityIntroduce(id).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<ActivityIntroduceBean>() {
            @Override
            public void accept(ActivityIntroduceBean activityIntroduceBean) throws Exception {
                // End is set before the status check, so a loading indicator is cleared whether
                // the server accepted or rejected the request.
                getEndLiveData().setValue("");
                if (activityIntroduceBean.isStatus()) {
                    ActivityIntroduceBean.DataBean data = activityIntroduceBean.getData();
                    getActivityIntroduceLiveData().setValue(data);
                } else {
                    ToastUtil.show(MyApplication.getInstance(), activityIntroduceBean.getError_msg());
                    // A rejection both shows a toast with the server's error_msg and posts the
                    // tag. Observers should not show the message a second time.
                    getErrorLiveData().setValue(new Pair<>(ACTIVITY_INTRODUCE, null));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getEndLiveData().setValue("");
                // Unlike a rejection, a thrown error shows no toast and uses an empty tag.
                // Observers must handle the throwable themselves.
                getErrorLiveData().setValue(new Pair<>("", throwable));
            }
        }));
    }

    @Override
    public void myGift(int page, int pageSize, String searchKey) {
        getStartLiveData().setValue("");
        // page, pageSize and searchKey are passed to the Api unchanged. The list from data is
        // published as it is, with no merging into earlier pages.
        addDisposable(build.myGift(page, pageSize, searchKey)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyGiftBean>() {
                    @Override
                    public void accept(MyGiftBean myGiftBean) throws Exception {
                        getEndLiveData().setValue("");
                        if (myGiftBean.isStatus()) {
                            List<MyGiftBean.DataBean> data = myGiftBean.getData();
                            getMyGiftLiveData().setValue(data);
                        } else {
                            ToastUtil.show(MyApplication.getInstance(), myGiftBean.getError_msg());
                            getErrorLiveData().setValue(new Pair<>(MY_GIFT, null));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getEndLiveData().setValue("");
                        getErrorLiveData().setValue(new Pair<>("", throwable));
                    }
                }));
    }

    @Override
    public void giftOrder(int activeId, int addressId) {
        getStartLiveData().setValue("");
        addDisposable(build.giftOrder(activeId, addressId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<GiftOrderBean>() {
                    @Override
                    public void accept(GiftOrderBean giftOrderBean) throws Exception {
                        getEndLiveData().setValue("");
                        if (giftOrderBean.isStatus()) {
                            GiftOrderBean.DataBean data = giftOrderBean.getData();
                            getGiftOrderLiveData().setValue(data);
                        } else {
                            ToastUtil.show(MyApplication.getInstance(), giftOrderBean.getError_msg());
                            getErrorLiveData().setValue(new Pair<>(GIFT_ORDER, null));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getEndLiveData().setValue("");
                        getErrorLiveData().setValue(new Pair<>("", throwable));
                    }
                }));
    }

    @Override
    public void amendOrderAddress(int orderId, int addressId) {
        getStartLiveData().setValue("");
        // The Api call takes the order id and the new address id.
        addDisposable(build.amendOrderAddress(orderId, addressId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AmendOrderAddressBean>() {
                    @Override
                    public void accept(AmendOrderAddressBean amendOrderAddressBean) throws Exception {
                        getEndLiveData().setValue("");
                        if (amendOrderAddressBean.isStatus()) {
                            // Unlike the other requests, this one publishes the whole response
                            // bean rather than its data part.
                            getAmendOrderAddressLiveData().setValue(amendOrderAddressBean);
                        } else {
                            ToastUtil.show(MyApplication.getInstance(), amendOrderAddressBean.getError_msg());
                            getErrorLiveData().setValue(new Pair<>(AMEND_ORDER_ADDRESS, null));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getEndLiveData().setValue("");
                        getErrorLiveData().setValue(new Pair<>("", throwable));
                    }
                }));
    }

    @Override
    public void giftGetDetails(int id) {
        getStartLiveData().setValue("");
        // zipWith emits only after both requests have produced a response, pairing them one to
        // one. If either request errors, the error consumer below runs and no pair is published.
        addDisposable(build.locationManage().zipWith(
                build.giftGetDetails(id), new BiFunction<LocationManage, GiftGetDetailsBean, Pair<LocationManage, GiftGetDetailsBean>>() {
                    @Override
                    public Pair<LocationManage, GiftGetDetailsBean> apply(LocationManage locationManage, GiftGetDetailsBean giftGetDetailsBean) throws Exception {
                        return new Pair<LocationManage, GiftGetDetailsBean>(locationManage, giftGetDetailsBean);
                    }
                }).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<Pair<LocationManage, GiftGetDetailsBean>>() {
            @Override
            public void accept(Pair<LocationManage, GiftGetDetailsBean> locationManageGiftGetDetailsBeanPair) throws Exception {
                getEndLiveData().setValue("");
                // The pair is published only when both responses report status true.
                if (locationManageGiftGetDetailsBeanPair.first.isStatus() &&
                        locationManageGiftGetDetailsBeanPair.second.isStatus()) {
                    getGiftGetDetailsLiveData().setValue(locationManageGiftGetDetailsBeanPair);
                } else {
                    // If the address response succeeded, the failure must lie in the details
                    // response, so its message is shown. Otherwise the address message is shown.
                    // When both fail, only the address message appears. Either way the tag is
                    // GIFT_GET_DETAILS.
                    if (locationManageGiftGetDetailsBeanPair.first.isStatus()) {
                        if (locationManageGiftGetDetailsBeanPair.second.isStatus()) {
                            return;
                        }

                        ToastUtil.show(MyApplication.getInstance(), locationManageGiftGetDetailsBeanPair.second.getError_msg());
                        getErrorLiveData().setValue(new Pair<>(GIFT_GET_DETAILS, null));
                        return;
                    }

                    ToastUtil.show(MyApplication.getInstance(), locationManageGiftGetDetailsBeanPair.first.getError_msg());
                    getErrorLiveData().setValue(new Pair<>(GIFT_GET_DETAILS, null));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The end signal is set here as well, so a failure in either zipped request still
                // closes the loading state.
                getEndLiveData().setValue("");
                getErrorLiveData().setValue(new Pair<>("", throwable));
            }
        }));
    }
}
