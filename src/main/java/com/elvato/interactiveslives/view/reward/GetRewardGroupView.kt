/*
 * Shows a short, non-scrolling list of gift messages, capped at mMaxCount rows. Gifts from
 * addGiftQueue wait in a queue sorted by price, highest first. A one-second timer on the main
 * thread moves the head of the queue into the list through addGift, which stamps the show time and
 * trims the list. A second one-second timer asks the adapter to check shown gifts against 5000 ms.
 * Both timers start in init and are disposed in onDetachedFromWindow.
 */
package com.elvato.interactiveslives.view.reward

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.example.commonlib.commonutil.Util
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.GiftMessageBean
import com.elvato.interactiveslives.view.reward.adapter.GetRewardGroupAdapter
import com.elvato.interactiveslives.view.reward.animation.GetRewardDefaultItemAnimator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Collections
import java.util.Comparator
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.view_get_reward_group_layout.view.*

class GetRewardGroupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    // Period of the timer that passes the 5000 ms limit to the adapter.
    private val mScanGiftLifeTime = 1000L
    // Period of the queue drain, so at most one queued gift enters the list per second.
    private val mGiftQueueTime = 1000L

    // Row cap: checkList trims the list to it and onMeasure sizes the view's height from it.
    private var mMaxCount = 2

    // Pending gifts, kept in descending price order by addGiftQueue.
    private val mGiftQueue by lazy { LinkedList<GiftMessageBean>() }
    private val mCompositeDisposable by lazy { CompositeDisposable() }
    private val mAdapter by lazy { GetRewardGroupAdapter() }
    // Sorts by price, highest first
    private val mComparator = Comparator<GiftMessageBean>
    { bean, bean1 ->
        bean1.giftPrice.compareTo(bean.giftPrice)
    }


    // The layout must be inflated before initView reads recyclerView from it, and the timers start
    // only once the adapter is attached.
    init {
        LayoutInflater.from(context).inflate(R.layout.view_get_reward_group_layout, this, true)
        initView()
        exeGiftQueue()
        exeGiftLife()

    }

    // Each pass of this loop must lower itemCount or it will not end. For example, with a cap of 2
    // and 3 items, there is one removal.
    private fun checkList() {
        while (mAdapter.itemCount > mMaxCount) {
            removeGift()
        }
    }

    private fun exeGiftLife() {

        val disposable = Observable
                .interval(mScanGiftLifeTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mAdapter.checkOutTimeGift(5000L)
                }, {
                    it.printStackTrace()
                })

        mCompositeDisposable.add(disposable)

    }

    private fun exeGiftQueue() {

        val disposable = Observable
                .interval(mGiftQueueTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // pop throws on an empty LinkedList, so the empty check is required.
                    if (mGiftQueue.isEmpty().not()) {
                        // After the sort, the head of the queue is the highest-priced pending
                        // gift.
                        val bean = mGiftQueue.pop()
                        addGift(bean)
                    }
                }, {
                    it.printStackTrace()
                })

        mCompositeDisposable.add(disposable)

    }

    private fun initView() {

        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Both !! throw if the context or drawable is null.
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.shape_live_5)!!
        decoration.setDrawable(drawable)
        recyclerView.addItemDecoration(decoration)

        // Returning false stops the list from scrolling vertically.
        val manager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // Items fill from the bottom of the view upward.
        manager.stackFromEnd = true

        recyclerView.layoutManager = manager

        recyclerView.itemAnimator = GetRewardDefaultItemAnimator().apply {
            addDuration = 200
            removeDuration = 200
        }

        recyclerView.adapter = mAdapter

    }


    fun addGift(any: GiftMessageBean) {
        any.showTime = System.currentTimeMillis()
        mAdapter.addGift(any)
        checkList()
    }

    // Gifts with isFlower == 1 never enter the queue. The loop drops the tail, which is the lowest
    // price, until the size is at most 50, so the queue holds at most 51 after the offer. The sort
    // is stable, so gifts of equal price keep their arrival order.
    fun addGiftQueue(any: GiftMessageBean) {
        if (any.isFlower == 1) return
        while (mGiftQueue.size > 50) mGiftQueue.pollLast()
        mGiftQueue.offer(any)
        Collections.sort(mGiftQueue, mComparator)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This disposes both interval subscriptions.
        mCompositeDisposable.clear()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced to exactly mMaxCount × (50dp + 18dp), so a cap of 2 gives 136dp in
        // pixels. The width spec passes through unchanged.
        val measureSpec = MeasureSpec.makeMeasureSpec(
                mMaxCount * Util.dip2px(context, 50F) + mMaxCount * Util.dip2px(context, 18F), MeasureSpec.EXACTLY)

        super.onMeasure(widthMeasureSpec, measureSpec)
    }

    fun removeGift() {
        mAdapter.removeGift()
    }

    fun setMaxCount(maxCount: Int) {
        mMaxCount = maxCount
        checkList()
    }

}
