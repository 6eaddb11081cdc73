/*
 * Backs the sales calendar: it reads a month's calendar, sales targets, a day's events, one
 * event's detail and the card details, and it creates, edits or deletes day events. Every method
 * follows the same path: one Retrofit call, the shared RxUtil transformer, and a subscription
 * handed to addDisposable. Each then checks that status is true and data is non-null before
 * posting data to that method's own respReq field. Failures of every request, read or write, go to
 * the single errorLiveData, so its observer cannot tell which operation failed. No state is kept
 * between calls, so reloading after a write is left to the caller.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AddSaleCalendarEventBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarCardMainBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class SaleCalendarModel extends IBaseViewModel {

    /**
     * Card details for one time value; getSaleCalendarMainData fills it the same way
     * SaleCalendarDetailModel fills its own field.
     */
    public RequestLiveData<SaleCalendarCardMainBean> respReqMainData = new RequestLiveData<>();
    //销售日历日历主页数据
    public RequestLiveData<List<SaleCalendarBean>> respReqCalendarData = new RequestLiveData<>();
    //销售日历目标主页数据
    public RequestLiveData<SaleCalendarBean> respReqTargetsData = new RequestLiveData<>();
    //销售日历单日数据
    public RequestLiveData<List<SaleCalendarBean>> respReqEventsData = new RequestLiveData<>();
    //新增单日数据
    public RequestLiveData<String> respReqAddEvent = new RequestLiveData<>();
    //单日数据详情
    public RequestLiveData<SaleCalendarBean> respReqEventData = new RequestLiveData<>();
    //编辑单日数据
    public RequestLiveData<String> respReqEditEvent = new RequestLiveData<>();
    //删除单日数据
    public RequestLiveData<String> respReqDeleteEvent = new RequestLiveData<>();
    /**
     * Receives the error of any of the eight requests. A reply with status false or null data
     * becomes loadError with error_msg, and a thrown error goes through judgeStatusDefaultError.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    /**
     * 获取日历数据
     */
    public void getSaleCalendarEventData(String month) {
        // month is forwarded unchanged; the result is a list of SaleCalendarBean entries for
        // respReqCalendarData.
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getSaleCalendartData(month)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(base -> {
                    //网络请求成功
                    if (base.status && base.data != null) {
                        respReqCalendarData.sendSuccessMsg(base.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(base.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 获取销售目标
     */
    public void getSaleCalendarTargetsData(String time) {
        // Targets come back as a single SaleCalendarBean, not a list.
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getSaleCalendarTargetsData(time)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(base -> {
                    //网络请求成功
                    if (base.status && base.data != null) {
                        respReqTargetsData.sendSuccessMsg(base.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(base.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 获取事件日程
     */
    public void getSaleCalendarDayEventsData(String time) {
        // time selects the day; that day's events arrive together as one list in
        // respReqEventsData.
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getSaleCalendarDayEventsData(time)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(base -> {
                    //网络请求成功
                    if (base.status && base.data != null) {
                        respReqEventsData.sendSuccessMsg(base.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(base.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 获取事件日程具体信息
     */
    public void getSaleCalendarDayEventDetailData(String id) {
        // id selects one event, and its detail fills respReqEventData.
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getSaleCalendarDayEventData(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(base -> {
                    //网络请求成功
                    if (base.status && base.data != null) {
                        respReqEventData.sendSuccessMsg(base.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(base.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    //销售日历具体卡片详情
    public void getSaleCalendarMainData(String time) {
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getSaleCalendarMainData(time)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(base -> {
                    //网络请求成功
                    if (base.status && base.data != null) {
                        respReqMainData.sendSuccessMsg(base.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(base.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 销售日新增经营数据
     */
    public void addSaleCalendarDayEventData(AddSaleCalendarEventBean bean) {
        // The bean is sent as given; on success the server's string reply, not the bean, is posted
        // to respReqAddEvent.
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .addSaleCalendarDayEventData(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(base -> {
                    //网络请求成功
                    if (base.status && base.data != null) {
                        respReqAddEvent.sendSuccessMsg(base.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(base.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
    /**
     * 销售日编辑经营数据
     */
    public void editSaleCalendarDayEventData(String id,AddSaleCalendarEventBean bean) {
        // id picks the event to change and bean carries its new values; the string reply goes to
        // respReqEditEvent.
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .editSaleCalendarDayEventData(id,bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(base -> {
                    //网络请求成功
                    if (base.status && base.data != null) {
                        respReqEditEvent.sendSuccessMsg(base.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(base.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
    /**
     * 销售日删除经营数据
     */
    public void deleteSaleCalendarDayEventData(String id) {
        // The delete call takes a body, so a new AddSaleCalendarEventBean holding only its
        // constructor defaults is sent with the id.
        AddSaleCalendarEventBean bean = new AddSaleCalendarEventBean();
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .deleteSaleCalendarDayEventData(id,bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(base -> {
                    //网络请求成功
                    if (base.status && base.data != null) {
                        // As with add and edit, the posted value is the server's string data, and
                        // a null data counts as failure even for a delete.
                        respReqDeleteEvent.sendSuccessMsg(base.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(base.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
