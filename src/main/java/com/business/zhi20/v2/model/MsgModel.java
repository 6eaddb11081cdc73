/*
 * Drives a message screen with three paged lists (system, pop-up window and personal messages),
 * three mark-as-read calls and a tab reminder count. Each method sends one request and posts the
 * result to a holder rather than returning it. Every failure, from any method, goes to the single
 * errorLiveData. The three list methods share one page field, and the three read methods all post
 * to respReqReadAll, so observers of those holders cannot tell by holder alone which call produced
 * a value.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MallMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.MessageTabCountRemindBean;
import com.example.commonlib.httplib.bean.beanresponse.SystemMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class MsgModel extends IBaseViewModel {

    public RequestLiveData<List<SystemMsgBean.DataBeanX.DataBean>> respReqSysMsg = new RequestLiveData<>();
    public RequestLiveData<List<WindowMsgBean>> respReqWindowMsg = new RequestLiveData<>();
    public RequestLiveData<List<MallMsgBean.DataBeanX.DataBean>> respReqPerson = new RequestLiveData<>();
    public RequestLiveData<String> respReqReadAll = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<MessageTabCountRemindBean> tabRemindData = new RequestLiveData<>();
    /**
     * Shared page counter for getSystemMsg, getWindowMsg and getPersonalMsg. It starts at 1 and is
     * changed before each list request is sent.
     */
    public int page = 1;

    /**
     * Returns the page number used by the most recent list request of any of the three kinds.
     */
    public int getPage() {
        return page;
    }

    /**
     * 获取系统消息
     */
    public void getSystemMsg(boolean loadMore) {
        // A refresh resets page to 1 and a load-more advances it first, so calls with false, true,
        // true request pages 1, 2 and 3. Because the counter is shared, getWindowMsg(true) after
        // getSystemMsg(false) requests page 2 of window messages. The counter is not moved back if
        // the request fails.
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getSysMsg(page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(systemMsgRsp -> {
                    // Only status is checked. On success the list is unwrapped from the nested
                    // wrapper with getData().getData().
                    if (!systemMsgRsp.isStatus()) {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(systemMsgRsp.getError_msg(), null));
                    } else {
                        respReqSysMsg.sendSuccessMsg(systemMsgRsp.getData().getData(), null);
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * 获取弹窗消息
     */
    public void getWindowMsg(boolean loadMore) {
        // Same paging step as getSystemMsg, on the same shared counter.
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        addDisposable(
                RetrofitManager.build(MyApplication.isIntance)
                        .getWindowMsg(page)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(windowRsp -> {
                            // Only status is checked, so a successful response may post null data
                            // to respReqWindowMsg.
                            if (windowRsp.status) {
                                respReqWindowMsg.sendSuccessMsg(windowRsp.data, null);
                            } else {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(windowRsp.error_msg, null));
                            }
                        }, throwable -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                        }));

    }

    /**
     * 获取我的消息
     */
    public void getPersonalMsg(boolean loadMore) {
        // Same paging step on the shared counter. A refresh here also resets the counter that the
        // other two list methods continue from.
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        addDisposable(
                RetrofitManager.build(MyApplication.isIntance)
                        .getMallSysMsg(page)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(mallMsg -> {
                            if (!mallMsg.isStatus()) {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(mallMsg.getError_msg(), null));
                            } else {
                                // The personal list is unwrapped from two levels of data, like the
                                // system list.
                                respReqPerson.sendSuccessMsg(mallMsg.getData().getData(), null);
                            }
                        }, throwable -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                        }));
    }


    /**
     * Marks all messages as read and posts the server's data value to respReqReadAll.
     */
    public void getReadAllMsg() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getReadAllMsg()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(systemMsgRsp -> {
                    if (!systemMsgRsp.status) {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(systemMsgRsp.error_msg, null));
                    } else {
                        respReqReadAll.sendSuccessMsg(systemMsgRsp.data, null);
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * 读取系统消息
     */
    public void getReadSysMsg(int sysMsgId) {
        // Marks one system message, identified by its int id, as read, posting to the same
        // respReqReadAll as getReadAllMsg.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getReadSystemMsg(sysMsgId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(systemMsgRsp -> {
                    if (!systemMsgRsp.status) {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(systemMsgRsp.error_msg, null));
                    } else {
                        respReqReadAll.sendSuccessMsg(systemMsgRsp.data, null);
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }


    /**
     * Marks one window notice as read by its string id, again posting to respReqReadAll.
     */
    public void getReadWindowMsg(String sysMsgId) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .readNotice(String.valueOf(sysMsgId))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(systemMsgRsp -> {
                    if (!systemMsgRsp.status) {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(systemMsgRsp.error_msg, null));
                    } else {
                        respReqReadAll.sendSuccessMsg(systemMsgRsp.data, null);
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * Fetches the per-tab reminder counts. Success needs only a true status, and failures share
     * errorLiveData with every other call here.
     */
    public void getTabMsgRemind() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .tabMsgRemind()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(windowRsp -> {
                    if (windowRsp.status) {
                        tabRemindData.sendSuccessMsg(windowRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(windowRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
