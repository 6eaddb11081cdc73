/*
 * Downloads a file with RxDownload4's String.download extension and reports where it was saved
 * through liveDownloadData once the download completes. Progress emissions are ignored. Errors are
 * printed and sent as LivesLoadDataException, and the path is looked up again from the url after
 * completion.
 */
package com.elvato.interactiveslives.model

import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file

/**
 * Description ：下载文件获取地址
 */
class OfficePreviewModel : ILivesBaseViewModel() {


    val liveDownloadData: RequestLivesLiveData<String> by lazy { RequestLivesLiveData<String>() }


    fun download(
            url: String
    ) {
        // observeOn makes the onError and onComplete callbacks run on the Android main thread.
        val flowable = url.download()
                .observeOn(AndroidSchedulers.mainThread())

        addDisposable(flowable.subscribeBy(
                onError = {
                    it.printStackTrace()
                    liveDownloadData.sendErrorMsg(LivesLoadDataException.loadError(it))
                },
                onComplete = {
                    val path = url.file().path
                    liveDownloadData.sendSuccessMsg(path)
                },
                onNext = {

                }
        ))
    }


}
