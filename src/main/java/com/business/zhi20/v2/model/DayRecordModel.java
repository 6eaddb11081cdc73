/*
 * Issues the sales-calendar requests for a day view and routes each result into public
 * RequestLiveData fields for observers. Every method follows the same chain: build the
 * RetrofitManager client from MyApplication.isIntance, call one endpoint, apply
 * RxUtil.rxSchedulerHelper(), subscribe, and hand the subscription to addDisposable. A response
 * counts as success only when status is true and data is non-null, and its data then goes to the
 * field for that request. Every other outcome, whether a refused response or a thrown error, lands
 * in the single shared errorLiveData, so an observer of it cannot tell which request failed.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AddSaleCalendarEventBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class DayRecordModel extends IBaseViewModel {

    public RequestLiveData<SaleCalendarBean> respReqMainData = new RequestLiveData<>();
    public RequestLiveData<List<SaleCalendarBean>> respReqCalendarData = new RequestLiveData<>();
    public RequestLiveData<SaleCalendarBean> respReqTargetsData = new RequestLiveData<>();
    public RequestLiveData<List<SaleCalendarBean.SystemEventsBean>> respReqEventsData = new RequestLiveData<>();
    public RequestLiveData<String> respReqAddEvent = new RequestLiveData<>();
    /**
     * Both the day-event and the company-event detail requests fill this field, so it holds
     * whichever of the two finished last.
     */
    public RequestLiveData<SaleCalendarBean> respReqEventData = new RequestLiveData<>();
    public RequestLiveData<String> respReqEditEvent = new RequestLiveData<>();
    public RequestLiveData<String> respReqDeleteEvent = new RequestLiveData<>();
    /**
     * Receives failures from all seven request methods; the success fields receive nothing when a
     * request fails.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * Loads the calendar entries for date, which is passed to the endpoint unchanged, and posts
     * the resulting list to respReqCalendarData.
     */
    public void getSaleCalendarEventData(String date) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSaleCalendartData(date)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    // A true status with null data is handled as a failure and uses the response's
                    // error_msg as the message.
                    if (bean.status && bean.data != null) {
                        respReqCalendarData.sendSuccessMsg(bean.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    // Transport or parsing errors reach this lambda rather than the branch above;
                    // judgeStatusDefaultError builds the exception from the throwable alone, with
                    // no status passed.
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * Targets for the given date arrive as a single SaleCalendarBean, not a list, and go to
     * respReqTargetsData.
     */
    public void getSaleCalendarTargetsData(String date) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSaleCalendarTargetsData(date)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.status && bean.data != null) {
                        respReqTargetsData.sendSuccessMsg(bean.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * Fetches one day event by eventId and posts it into respReqEventData, the field it shares
     * with getSaleCalendarCompanyEventDetailData.
     */
    public void getSaleCalendarDayEventDetailData(String eventId) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSaleCalendarDayEventData(eventId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.status && bean.data != null) {
                        respReqEventData.sendSuccessMsg(bean.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * Follows the same flow as the day-event detail but calls the company-event endpoint; once a
     * result is in respReqEventData, it cannot be told apart from a day-event result.
     */
    public void getSaleCalendarCompanyEventDetailData(String eventId) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSaleCalendarCompanyEventData(eventId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.status && bean.data != null) {
                        respReqEventData.sendSuccessMsg(bean.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * Sends eventBean as the new content of event eventId; on success the string data the server
     * returns goes to respReqEditEvent.
     */
    public void editSaleCalendarDayEventData(String eventId, AddSaleCalendarEventBean eventBean) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).editSaleCalendarDayEventData(eventId, eventBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.status && bean.data != null) {
                        respReqEditEvent.sendSuccessMsg(bean.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    public void deleteSaleCalendarDayEventData(String eventId) {
        // The delete endpoint takes a body argument as well as the id, so a freshly constructed
        // AddSaleCalendarEventBean is passed with nothing set on it here.
        AddSaleCalendarEventBean emptyBody = new AddSaleCalendarEventBean();
        addDisposable(RetrofitManager.build(MyApplication.isIntance).deleteSaleCalendarDayEventData(eventId, emptyBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.status && bean.data != null) {
                        respReqDeleteEvent.sendSuccessMsg(bean.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * Creates an event from eventBean without passing any id; on success the returned string goes
     * to respReqAddEvent.
     */
    public void addSaleCalendarDayEventData(AddSaleCalendarEventBean eventBean) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).addSaleCalendarDayEventData(eventBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.status && bean.data != null) {
                        respReqAddEvent.sendSuccessMsg(bean.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
