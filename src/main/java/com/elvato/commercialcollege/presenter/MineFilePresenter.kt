/*
 * Fetches one profile record and publishes it through two LiveData fields: mineFileLiveData on
 * success and mineFileErrorLiveData on failure. A success status with null data counts as a
 * failure, so this code never posts null to mineFileLiveData.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData

import com.example.commonlib.httplib.bean.beanresponse.MineFileDataBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class MineFilePresenter : IBaseViewModel() {

    val mineFileErrorLiveData by lazy { MutableLiveData<LoadDataException>() }

    val mineFileLiveData by lazy { MutableLiveData<MineFileDataBean.DataBean>() }


    /**
     * 加载个人资料数据
     */
    fun loadMineFileData() {
        addDisposable(RetrofitManagerCollege.build(App.instance)
                .getMineFileData()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    bean ->
                    if (bean.isStatus && bean.data != null) {
                        mineFileLiveData.value = bean.data
                    } else {
                        // This path covers both a false status and a missing payload, and it reads
                        // error_msg, not msg as the course presenter does.
                        mineFileErrorLiveData.value = LoadDataException.loadError(bean.error_msg)
                    }

                }, {
                    e ->
                    e.printStackTrace()
                    mineFileErrorLiveData.value = LoadDataException.judgeStatusDefaultError(throwable = e)
                })
        )
    }

}
