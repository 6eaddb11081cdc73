/*
 * Shows a list of image URLs as an auto-advancing ViewPager with a row of indicator dots laid over
 * its bottom edge. setImgListUrls fills imgList, rebuilds the dots, reattaches ViewPagerAdapter
 * and starts the timer. From then on, CarouselRunnable moves the pager to nextSelectPage every
 * 3000 ms through handler and reposts itself. onPageSelected keeps the highlighted dot and
 * nextSelectPage in step with the pager. Autoplay stops on touch-down, detach or hiding, and
 * restarts on touch-up, cancel or becoming visible.
 */
package com.elvato.commercialcollege.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.elvato.commercialcollege.R

import java.lang.ref.WeakReference

class CarouselView : FrameLayout, ViewPager.OnPageChangeListener {
    internal lateinit var mViewPager: ViewPager
    internal var onClickCarouselListener: OnClickCarouselListener? = null
    internal var imgList = ArrayList<String>()
    /**
     * Dot height, in dp until init converts it to pixels.
     */
    private var dotHaW = 6
    /**
     * Used as each dot's width, also converted from dp in init.
     */
    private var selectDdotHaW = 8
    /**
     * Corner radius read by ViewPagerAdapter; zero gives unrounded images.
     */
    internal var imgFillet = 5.0f
    private val viewPagerAdapter = ViewPagerAdapter(this)
    private var dotViewList = ArrayList<ImageView>()
    /**
     * Index in dotViewList of the dot currently drawn as selected.
     */
    private var lastSelectDot: Int = 0
    internal var nextSelectPage = 1
    internal val handler = MyHandler(this)
    private val runnable = CarouselRunnable(this)

    val viewPager: ViewPager
        get() = mViewPager

    val viewPagerCurrentItem: Int
        get() = mViewPager.currentItem

    /**
     * Holds the view only weakly, so a queued message does not keep it reachable; a message's what
     * value is taken as the page to show.
     */
    class MyHandler(view: CarouselView) : Handler() {
        private var mCarouselView: WeakReference<CarouselView> = WeakReference(view)
        override fun handleMessage(msg: Message) {
            val mView = mCarouselView.get()
            if (mView != null) {
                mView.viewPager.currentItem = msg.what
            }
        }
    }

    /**
     * Each constructor uses !! on the context, so a null context throws here.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        // At density 2.0, for example, 6 becomes 12 px and 8 becomes 16 px.
        dotHaW = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dotHaW.toFloat(), resources.displayMetrics).toInt()
        selectDdotHaW = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, selectDdotHaW.toFloat(), resources.displayMetrics).toInt()
        mViewPager = ViewPager(context)
        mViewPager.addOnPageChangeListener(this)
        mViewPager.adapter = viewPagerAdapter
        addView(mViewPager)
    }


    private fun onStart() {
        // Clearing pending posts first keeps repeated starts from stacking several timers.
        handler.removeCallbacks(runnable)//移除所有的
        // With zero or one image there is nothing to cycle through, so autoplay stays off.
        if (imgList?.size ?: 0 <= 1) {
            return
        }
        handler.postDelayed(runnable, 3000)
    }


    private fun onStop() {
        handler.removeCallbacks(runnable)
    }


    /**
     * Pauses autoplay while a finger is down and resumes it on release or cancel; every event is
     * still passed on to the children.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                onStop()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onStart()
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onStop()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Dots are indexed by position modulo their count: with three images, page 4 highlights
        // dot 1 and clears the previously selected dot.
        if (imgList.size > 1) {
            dotViewList[position % dotViewList.size].setImageDrawable(resources.getDrawable(R.drawable.shape_dot_carousel_select))
            dotViewList[lastSelectDot].setImageDrawable(resources.getDrawable(R.drawable.shape_dot_carousel_unselect))
            lastSelectDot = position % dotViewList.size
            nextSelectPage = position + 1 % dotViewList.size
        }
    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // GONE and INVISIBLE both stop autoplay; VISIBLE restarts it through onStart, which still
        // skips lists of one image or fewer.
        when (visibility) {
            View.GONE -> {
                onStop()
            }
            View.INVISIBLE -> {
                onStop()
            }
            View.VISIBLE -> {
                onStart()
            }
        }
    }


    fun setImgFillet(fillet: Float) {
        imgFillet = fillet
    }


    fun setImgListUrls(imgPath: ArrayList<String>) {
        // A dot row exists only when imgList already held more than one image, so clearing and
        // removal are needed only in the else branch.
        if (imgList.isEmpty()) {
            imgList.addAll(imgPath)
        } else {
            imgList.clear()
            dotViewList.clear()
            imgList.addAll(imgPath)

            val childCount = childCount
            for (i in 0 until childCount) {
                // The dot row is found by the "lalala" tag set on it below.
                if (getChildAt(i).tag == "lalala") {
                    removeViewAt(i)
                }
            }
        }
        // A single image gets no dots, matching the adapter's count of 1 and the guard in
        // onPageSelected.
        if (imgPath.size > 1) {
            val dotLin = LinearLayout(context)
            dotLin.tag = "lalala"
            for (i in 0 until imgList.size) {
                val dotView = ImageView(context)
                dotViewList.add(dotView)
                // The first dot starts selected, matching lastSelectDot = 0.
                dotView.setImageDrawable(resources.getDrawable(if (i == 0) R.drawable.shape_dot_carousel_select else R.drawable.shape_dot_carousel_unselect))
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.height = dotHaW
                params.width = selectDdotHaW
                params.marginStart = 4
                params.marginEnd = 4
                dotLin.addView(dotView, params)
            }
            val dotLinParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            dotLinParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            dotLinParams.bottomMargin = 10
            addView(dotLin, dotLinParams)
        }
        lastSelectDot = 0
        nextSelectPage = 1
        // Setting the adapter again makes the pager rebuild its pages from the new list.
        mViewPager.adapter = viewPagerAdapter
        mViewPager.setCurrentItem(0, false)
        onStart()
    }


    fun setOnClickCarouselListener(onClickCarouselListener: OnClickCarouselListener) {
        this.onClickCarouselListener = onClickCarouselListener
    }
}
