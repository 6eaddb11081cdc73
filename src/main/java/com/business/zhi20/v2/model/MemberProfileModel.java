/*
 * Loads a member's profile through getUserInfo and saves a remark about that member through
 * postUserRemark. postUserRemark builds a form map from its arguments and leaves optional fields
 * out when they are empty. On success it reports back the remark text it sent rather than anything
 * from the response. Both calls share errorLiveData for failures.
 */
package com.business.zhi20.v2.model;

import static com.example.commonlib.httplib.RetrofitManager.build;
import static com.example.commonlib.httplib.utils.RxUtil.rxSchedulerHelper;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.bean.beanresponse.MemberProfileBean;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;
import java.util.List;

public class MemberProfileModel extends IBaseViewModel {
    public RequestLiveData<MemberProfileBean> requestDetailData = new RequestLiveData<>();
    public RequestLiveData<String> successData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    public void getUserInfo(String userId) {

        addDisposable(build(MyApplication.isIntance).getMemberDetailInformation(userId).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        requestDetailData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

    public void postUserRemark(String id, String remark, String photo, List<String> listPictures) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", id);
        // A null or empty remark is sent as an empty string, and that same value is what
        // successData later carries.
        String mark = TextUtils.isEmpty(remark) ? "" : remark;
        map.put("remark", mark);

        // The photo argument is sent under the "name" key, and only when it is non-empty.
        if (!TextUtils.isEmpty(photo)) {
            map.put("name", photo);
        }

        // Joins the picture entries with commas, then drops the trailing comma: ["a.jpg", "b.jpg"]
        // builds "a.jpg,b.jpg," and is sent as "a.jpg,b.jpg". The size check keeps substring from
        // running on an empty builder, where length() - 1 would be -1.
        if (listPictures != null && listPictures.size() > 0) {
            StringBuilder pics = new StringBuilder();
            for (String pic : listPictures) {
                pics.append(pic).append(",");
            }
            map.put("img_urls", pics.substring(0, pics.length() - 1));
        }

        addDisposable(build(MyApplication.isIntance).postMemberRemark(map).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    // Only status is checked because the value reported is the local mark, not
                    // rsp.data.
                    if (rsp.status) {
                        successData.sendSuccessMsg(mark, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }


}
