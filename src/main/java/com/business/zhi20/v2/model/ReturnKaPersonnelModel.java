/*
 * Supports handing a return case to staff: it loads departments for a refund, the people within a
 * chosen department, and posts the transfer with the selected ids and a message. Both lookups
 * report failures on errorLiveData, while the transfer has its own putSuccess and putErrorData
 * pair, so a failed submit is not mixed up with a failed list load. Each request applies RxUtil's
 * scheduler transformer and is handed to addDisposable; success means a true status with non-null
 * data.
 */
package com.business.zhi20.v2.model;

import com.alibaba.fastjson.JSON;
import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PutKaBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundKaDepartmentBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundKaListBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;
import java.util.List;

/**
 * 选择客服，person列表
 */

public class ReturnKaPersonnelModel extends IBaseViewModel {

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public RequestLiveData<List<RefundKaListBean>> kaPersonnel = new RequestLiveData<List<RefundKaListBean>>();

    //提交ka任务转移
    public RequestLiveData<LoadDataException> putErrorData = new RequestLiveData<>();

    public RequestLiveData<String> putSuccess = new RequestLiveData<>();

    //部门数据
    public RequestLiveData<List<RefundKaDepartmentBean>> kaDepartment = new RequestLiveData<>();


    /**
     * 获取部门数据
     */
    public void getDepartmentList(String refundId) {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).getDepartmentList(refundId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        kaDepartment.sendSuccessMsg(bean.getData(),null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * Loads the people for one refund and department; the list goes to kaPersonnel, failures to
     * the same errorLiveData as the department load.
     */
    public void getPersonnelList(String refundId, String departmentId) {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).getKaList(refundId, departmentId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        kaPersonnel.sendSuccessMsg(bean.getData(),null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));

    }

    public void putKa(String refundId, List<String> id, String content) {

        // A null message becomes an empty string, so the "msg" key is always present in the body.
        if (content == null) {
            content = "";
        }
        // Copies the ids into an array in list order, e.g. ["5","9"] stays ["5","9"]; an empty
        // list yields an empty array, and a null list throws here.
        String[] stringArray = new String[id.size()];
        for (int i = 0; i < id.size(); i++) {
            stringArray[i] = id.get(i);
        }
        HashMap<String, Object> putBean = new HashMap<>();
        putBean.put("refund_id", refundId);
        putBean.put("ka_list", stringArray);
        putBean.put("msg", content);
        // Round-trips the map through fastjson text to build the typed PutKaBean, so the keys
        // refund_id, ka_list and msg must match how that bean maps its fields for the values to
        // land in it.
        PutKaBean bean = JSON.parseObject(JSON.toJSONString(putBean), PutKaBean.class);
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).putKaTransfer(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean1 -> {
                    if (bean1.getStatus() && bean1.getData() != null) {
                        // The server's data string is published, not the request bean.
                        putSuccess.sendSuccessMsg(bean1.getData(),null);
                    } else {
                        putErrorData.sendErrorMsg(LoadDataException.Companion.loadError(bean1.getError_msg(), null));
                    }
                }, throwable -> {
                    putErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
