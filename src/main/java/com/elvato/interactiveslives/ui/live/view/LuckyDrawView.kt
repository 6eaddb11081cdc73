/*
 * Shows a RecyclerView list that the user cannot drag and that scrolls itself downward. start()
 * subscribes to a 200 ms RxJava interval and asks for a 1000 px smooth scroll on the main thread
 * on each tick. release() disposes the subscription, after which start() can run again.
 */
package com.elvato.interactiveslives.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class LuckyDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // The list never handles or intercepts touches, so only start() moves it.
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    private var mDisposable: Disposable? = null

    fun release() {
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
        mDisposable = null
    }

    fun start() {
        // A running subscription is kept, so a second call does not add another timer.
        if (mDisposable != null) {
            return
        }

        // The interval ticks off the main thread; observeOn moves each scroll request to the main
        // thread, where views may be changed.
        mDisposable = Observable
                .interval(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    smoothScrollBy(0, 1000, LinearInterpolator())
                })
    }

}
