/*
 * Loads the tourist college home data with one network call and publishes the outcome through two
 * live-data channels. The response payload goes to collegeAllBeanData, while a false status or a
 * thrown error is wrapped as a LoadDataException and goes to errorLiveData. Observers should watch
 * both fields, since each completed call ends in exactly one of them.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.bean.CollegeData;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;
import com.elvato.commercialcollege.util.RetrofitManagerCollege;

import io.reactivex.disposables.Disposable;

/**
 * @Description 游客学院
 */
public class TouristCollegeHomeModel extends IBaseViewModel {

    public RequestLiveData<CollegeData> collegeAllBeanData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    /**
     * 获取游客学院所有数据
     */
    public void getCollegeIndexAll() {
        Disposable disposable = RetrofitManagerCollege.build(MyApplication.isIntance).collegeTouristIndexAll()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(touristCollegeBeanResponse -> {

                    // Only the status flag is checked here, so unlike the other models a true
                    // status with null data is still passed on as success.
                    if (touristCollegeBeanResponse.getStatus()) {
                        collegeAllBeanData.sendSuccessMsg(touristCollegeBeanResponse.getData(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(touristCollegeBeanResponse.getError_msg(), null));

                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(disposable);
    }

}
