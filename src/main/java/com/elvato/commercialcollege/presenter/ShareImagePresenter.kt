/*
 * Shrinks an image size until it matches a target width-to-height ratio. loadImageSize runs
 * calculateImageSize on the computation scheduler, then sets imageSizeLiveData on the main thread
 * with a map keyed "width" and "height".
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.iview.IBaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 用于保存分享图片尺寸数据的计算工作
 */
class ShareImagePresenter : IBaseViewModel() {
    val imageSizeLiveData by lazy {
        MutableLiveData<Map<String, Int>>()
    }

    private fun calculateImageSize(context: Context, imageWidth: Int, imageHeight: Int, targetRatio: Float): Map<String, Int> {
        var width = imageWidth
        var height = imageHeight
        val lastRatio = width / (height * 1f)
        val dp1 = Util.dip2px(context, 1f)
        // Trims one dp at a time from whichever side is too large. Example with dp1 of 3 px:
        // 1080x1920 toward 0.6 starts at 0.5625, so height drops to 1800, where 1080/1800 reaches
        // 0.6. The loop stops at the first step that reaches or passes the target, so it may
        // overshoot by up to one dp. An equal ratio leaves both sides unchanged.
        if (lastRatio < targetRatio) {
            //比率先缩小高度,直到满足比率
            while (width / (height * 1.0f) < targetRatio) {
                height -= dp1
            }
        } else if (lastRatio > targetRatio) {
            //比率先缩小宽度，直到满足比率
            while (width / (height * 1.0f) > targetRatio) {
                width -= dp1
            }
        }
        return mapOf("width" to width, "height" to height)
    }

    /**
     * 计算时屏幕的比率，最终应该保存的imagewidth和imageheight
     * 并保存到imageSizeLiveData
     */
    fun loadImageSize(context: Context, imageWidth: Int, imageHeight: Int, targetRatio: Float) {
        addDisposable(Observable.create<Map<String, Int>> { emitter ->
            val sizeMap = calculateImageSize(context, imageWidth, imageHeight, targetRatio)
            emitter.onNext(sizeMap)
            emitter.onComplete()
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { map ->
                imageSizeLiveData.value = map
            }))
    }
}
