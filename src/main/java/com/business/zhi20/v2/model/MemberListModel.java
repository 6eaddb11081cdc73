/*
 * Drives a member list screen. getList pages through members filtered by a list of conditions,
 * getTopList fetches the pinned members under the same filters, getSearchList pages through a
 * keyword search, getScreenData loads the available filter options, and setTopPinned toggles
 * whether one member is pinned. getList and getTopList share one rule: filters go into screen_arr
 * unless type is 2, in which case they go into other_screen_arr. Failures of all four queries go
 * to errorLiveData, while pin toggling reports through its own successTop and errorTop pair.
 */
package com.business.zhi20.v2.model;

import static com.example.commonlib.httplib.RetrofitManager.build;
import static com.example.commonlib.httplib.utils.RxUtil.rxSchedulerHelper;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.bean.beanresponse.MemberListJsonBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListPutBodyBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListScreenBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListTotalBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListUserBean;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class MemberListModel extends IBaseViewModel {
    /**
     * Paged results of getList; pinned members from getTopList arrive separately in topListData.
     */
    public RequestLiveData<MemberListTotalBean> totalListData = new RequestLiveData<>();
    /**
     * Search results arrive as a plain list, unlike getList, whose result is wrapped in a total
     * bean.
     */
    public RequestLiveData<List<MemberListUserBean>> memberListLiveData = new RequestLiveData<>();
    public RequestLiveData<MemberListScreenBean> screenBeanData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<MemberListUserBean> successTop = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorTop = new RequestLiveData<>();
    public RequestLiveData<MemberListTotalBean> topListData = new RequestLiveData<>();


    /**
     * page is always set on the request body, even when no filters are given.
     */
    public void getList(int type, List<MemberListJsonBean> list, int page) {
        MemberListPutBodyBean bean = new MemberListPutBodyBean();
        bean.setPage(page);
        // A null or empty filter list leaves both filter arrays unset, so the request carries only
        // the page number.
        if (list != null && list.size() > 0) {
            // Example: type 1 with two filters sends them as screen_arr, and type 2 with the same
            // filters sends them as other_screen_arr.
            if (type != 2) {
                bean.setScreen_arr(list);
            } else {
                bean.setOther_screen_arr(list);
            }
        }
        addDisposable(build(MyApplication.isIntance).getMemberList(bean).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        totalListData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

    public void getSearchList(String key, int page) {
        addDisposable(build(MyApplication.isIntance).getMemberSearchList(key, page).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        memberListLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }


    public void getScreenData() {
        addDisposable(build(MyApplication.isIntance).getMemberScreen().compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        screenBeanData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }


    /**
     * A null bean returns before any request is made, so neither successTop nor errorTop fires.
     */
    public void setTopPinned(MemberListUserBean bean, int position) {
        if (bean == null) {
            return;
        }
        addDisposable(build(MyApplication.isIntance).setMemberListTop(bean.getUser_id()).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    // Only the status is checked here, since the value sent back is the local
                    // bean, not rsp.data.
                    if (rsp.status) {
                        // Flips the flag on the caller's own bean object: 1 becomes 0, and 0 or
                        // any other value becomes 1, so the change is visible to whoever holds
                        // that reference.
                        bean.setIs_top(bean.getIs_top() == 1 ? 0 : 1);
                        // position travels with the bean so the observer can refresh that one row.
                        successTop.sendSuccessMsg(bean, position);
                    } else {
                        errorTop.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorTop.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }


    /**
     * Unlike getList, no page is set, so the body carries only the filters, placed by the same
     * type rule.
     */
    public void getTopList(int type, List<MemberListJsonBean> list) {
        MemberListPutBodyBean bean = new MemberListPutBodyBean();

        if (list != null && list.size() > 0) {
            if (type != 2) {
                bean.setScreen_arr(list);
            } else {
                bean.setOther_screen_arr(list);
            }
        }
        addDisposable(build(MyApplication.isIntance).getTopMemberList(bean).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        topListData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }


}
