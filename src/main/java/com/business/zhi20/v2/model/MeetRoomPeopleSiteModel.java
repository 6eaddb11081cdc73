/*
 * Manages the people attached to a meeting-room booking site: getSitePeopleList loads them, and
 * add and del change them. Each request uses the same status-and-data check, sending either to its
 * success field or to a LoadDataException built from error_msg or from the thrown error. Loading
 * failures go to errorLiveData while add and del failures go to putErrorData, which lets the
 * screen handle a failed list load differently from a failed edit.
 */
package com.business.zhi20.v2.model;

import static com.example.commonlib.httplib.RetrofitManager.build;
import static com.example.commonlib.httplib.utils.RxUtil.rxSchedulerHelper;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomSitePeopleBean;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class MeetRoomPeopleSiteModel extends IBaseViewModel {

    /**
     * Holds the inner list unwrapped from the response body; the null check covers only the outer
     * data object, so the list itself can still arrive as null.
     */
    public RequestLiveData<List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple>> sitePeopleList = new RequestLiveData<>();
    /**
     * Receives the single person record the server returns after a successful add.
     */
    public RequestLiveData<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> addPeopleSuccess = new RequestLiveData<>();
    public RequestLiveData<String> delSuccess = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> putErrorData = new RequestLiveData<>();


    public void getSitePeopleList(int siteId) {
        addDisposable(build(MyApplication.isIntance).getMeetRoomBookPeople(siteId).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        // getData() is read only after rsp.data has been checked for null.
                        sitePeopleList.sendSuccessMsg(rsp.data.getData(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

    public void add(String id) {
        addDisposable(build(MyApplication.isIntance).addMeetRoomBookPeople(id).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        addPeopleSuccess.sendSuccessMsg(rsp.data, null);
                    } else {
                        putErrorData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    putErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

    /**
     * The removal counts as successful only when the server both reports status true and returns a
     * non-null string, which is forwarded to delSuccess.
     */
    public void del(String id) {
        addDisposable(build(MyApplication.isIntance).delMeetRoomBookPeople(id).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        delSuccess.sendSuccessMsg(rsp.data, null);
                    } else {
                        putErrorData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    putErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }


}
