/*
 * Shows a looping banner carousel of LiveRecBannerData items. init adds a ViewPager as the child,
 * and setImgListUrls fills the shared imgList, builds a row of indicator dots when there is more
 * than one item, attaches the adapter and starts auto-scrolling. The adapter reports a huge page
 * count and maps each page to an item by modulo. onPageSelected moves the highlighted dot and
 * records the next page. A handler reposts runnable every 3 seconds to advance to that page, and
 * touches, visibility changes and detaching pause or restart it. Item clicks go to
 * OnClickCarouselListener, except for status 3, which goes to TipsLiveOverDialog with the stored
 * FragmentManager.
 */
package com.elvato.interactiveslives.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.support.v4.app.FragmentManager
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.commonlib.commonutil.GlideRoundTransform
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.TipsLiveOverDialog
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveRecBannerData

import java.lang.ref.WeakReference

/**
 * 自定义视图，用于首页顶部 Vp 轮播
 * */
class LiveHomeTopViewPager : FrameLayout, ViewPager.OnPageChangeListener {

    private lateinit var mViewPager: ViewPager
    private var fragmentManager: FragmentManager? = null

    /**
     * The single source for the adapter, the dot count and the auto-scroll checks; setImgListUrls
     * replaces its contents in place.
     */
    private var imgList = mutableListOf<LiveRecBannerData>()

    /**
     * Start as dp values and are turned into pixels once in init; each dot is sized selectDdotHaW
     * wide by dotHaW tall.
     */
    private var dotHaW = 6
    private var selectDdotHaW = 8
    /**
     * Index in dotViewList of the dot that is currently highlighted, so the next selection can
     * reset it.
     */
    private var lastSelectDot = 0
    private var onClickCarouselListener: OnClickCarouselListener? = null
    private var dotViewList = ArrayList<ImageView>()
    private val viewPagerAdapter = object : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        // With two or more items the pager gets practically endless pages so it can keep moving
        // forward; with 0 or 1 item it shows them as they are and never wraps.
        override fun getCount(): Int =
            if (imgList.size > 1) Int.MAX_VALUE else imgList.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflate = LayoutInflater.from(context).inflate(R.layout.include_live_list_top_vp, container, false)
            // Maps the virtual page to a real item, e.g. with 3 banners page 7 shows item 1.
            val carouselBean = imgList[position % imgList.size]
            val glideBuilder = Glide.with(context)
                    .load(carouselBean.images)
                    .transform(GlideRoundTransform(Util.dip2px(context, 5F), true))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.default_goods)
            glideBuilder.into(inflate.findViewById<ImageView>(R.id.ivBanner))
            inflate.findViewById<TextView>(R.id.tvTitle).text = carouselBean.title
            inflate.findViewById<TextView>(R.id.tvLecturer).text = "主讲人：${carouselBean.author}"
            inflate.findViewById<TextView>(R.id.tvStartTime).text = "开始时间：${carouselBean.start_time}"
            inflate.findViewById<TextView>(R.id.tvHomeNumber).text = "房间号：${carouselBean.home_num}"
            inflate.findViewById<TextView>(R.id.tvLiveStatus).run {
                visibility = View.GONE
            }

            // 点击时按创建时的直播状态处理
            val zhiboStatus = carouselBean.zhibo_status
            // The status only changes badges: 1 shows the animated playing icon and "直播中", 3 shows
            // a grey "直播结束", 4 shows the replay label, and other values leave every badge hidden.
            when (zhiboStatus) {
                0 -> {}
                1 -> {
                    inflate.findViewById<ImageView>(R.id.ivLivePlaying).visibility = View.VISIBLE
                    inflate.findViewById<TextView>(R.id.tvLiveStatus).run {
                        text = "直播中"
                        visibility = View.VISIBLE
                    }
                    Glide.with(context)
                            .load(R.drawable.college_video_playing)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop()
                            .into(inflate.findViewById<ImageView>(R.id.ivLivePlaying))
                }
                2 -> {}
                3 -> {
                    inflate.findViewById<TextView>(R.id.tvLiveStatus).run {
                        text = "直播结束"
                        visibility = View.VISIBLE
                    }
                    inflate.findViewById<TextView>(R.id.tvLiveStatus).run {
                        setTextColor(Color.parseColor("#999999"))
                    }
                }
                4 -> {
                    inflate.findViewById<TextView>(R.id.tvHuifang).visibility = View.VISIBLE
                }
                else -> {
                }
            }
            inflate.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    when (zhiboStatus) {
                        3 -> {
                            // Ended lives never reach the click listener; the dialog gets whatever
                            // FragmentManager was set, or null if setFragmentManager was never
                            // called.
                            TipsLiveOverDialog.getInstance(fragmentManager)
                        }
                        else -> {
                            if (onClickCarouselListener != null) {
                                // Reports the index into the list passed to setImgListUrls, not
                                // the virtual pager position.
                                onClickCarouselListener!!.onItemCarouselClickListener(view, position % imgList.size)
                            }
                        }
                    }
                }
            })
            // The adapter adds the view itself, and destroyItem removes it; isViewFromObject
            // relies on the returned object being this same view.
            container.addView(inflate)
            return inflate
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

    }

    /**
     * Each constructor throws on a null context because of !!, and all of them finish in init.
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

    /**
     * 初始化，加载vp
     * */

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        // Converts dp to pixels with the screen density, e.g. 6 dp at density 2.0 gives 12 px.
        dotHaW = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dotHaW.toFloat(), resources.displayMetrics).toInt()
        selectDdotHaW = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, selectDdotHaW.toFloat(), resources.displayMetrics).toInt()
        mViewPager = ViewPager(context)
        mViewPager.addOnPageChangeListener(this)
        addView(mViewPager)

    }

    /**
     * vp 开始滚动，延迟3秒滚动至下一页
     * */

    private fun onStart() {
        // With zero or one item there is no auto-scroll, and any pending scroll is removed.
        if (imgList.size <= 1) {
            handler.removeCallbacks(runnable)
            return
        }
        // Removing before posting keeps at most one pending scroll, so repeated ACTION_UP or
        // visibility callbacks do not stack timers and each restart waits a full 3 seconds.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 3000)
    }

    /**
     * vp 停止滚动
     * */

    private fun onStop() {
        if (imgList.size <= 1) {
            return
        }
        handler.removeCallbacks(runnable)
    }

    /**
     * 分发触摸事件
     * */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A press pauses auto-scroll and a release or cancel restarts the delay; the event is
        // still passed on, so swiping and item clicks keep working.
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> onStop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onStart()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 拿到vp
     * */
    fun getViewPager() = mViewPager

    fun getViewPagerCurrentItem() = mViewPager.currentItem

    /**
     * Stops the self-reposting runnable once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onStop()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    private var nextSelectPage = 1

    override fun onPageSelected(position: Int) {
        if (imgList.size > 1) {
            // Uses the same modulo as the adapter, so dot i lights up for every page showing item
            // i.
            dotViewList[position % dotViewList.size].setImageDrawable(resources.getDrawable(R.drawable.shape_dot_live_home_select))
            dotViewList[lastSelectDot].setImageDrawable(resources.getDrawable(R.drawable.shape_dot_live_home_unselect))
            lastSelectDot = position % dotViewList.size
            nextSelectPage = position + 1 % dotViewList.size
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Showing the view resumes auto-scroll and hiding it pauses it.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            VISIBLE -> onStart()
            INVISIBLE, GONE -> onStop()
        }
    }

    /**
     * 设置弹窗所用的 FragmentManager
     * */

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /**
     * 设置图片链接
     * */

    fun setImgListUrls(imgPath: List<LiveRecBannerData>) {
        // The first call only fills the list; later calls also drop the old dots and the dot row
        // tagged "lalala" so a fresh row can be built below.
        if (imgList.isEmpty()) {
            imgList.addAll(imgPath)
        } else {
            imgList.clear()
            dotViewList.clear()
            imgList.addAll(imgPath)
            for (i in 0 until childCount) {
                if (getChildAt(i).tag == "lalala") {
                    removeViewAt(i)
                }
            }
        }

        // Dots are built only for two or more items, matching the checks in onPageSelected and
        // onStart.
        if (imgList.size > 1) {
            val dotRoot = LinearLayout(context)
            dotRoot.tag = "lalala"
            for (i in imgList.indices) {
                val imageView = ImageView(context)
                dotViewList.add(imageView)
                imageView.setImageDrawable(resources.getDrawable(if (i == 0) R.drawable.shape_dot_live_home_select else R.drawable.shape_dot_live_home_unselect))
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.height = dotHaW
                layoutParams.width = selectDdotHaW
                // These margins are raw pixels, unlike the dot sizes, which were converted from
                // dp.
                layoutParams.marginStart = 4
                layoutParams.marginEnd = 4
                dotRoot.addView(imageView, layoutParams)
            }


            // Puts the dot row at the bottom-left of the frame, 13 dp from the bottom and 28 dp
            // from the left.
            val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13F, resources.displayMetrics).toInt()
            layoutParams.leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28F, resources.displayMetrics).toInt()

            addView(dotRoot, layoutParams)
        }

        // Resets the indicator state to the first item before re-attaching the adapter, so the
        // dots, the page and the next auto-scroll target agree.
        lastSelectDot = 0
        nextSelectPage = 1
        mViewPager.adapter = viewPagerAdapter
        mViewPager.setCurrentItem(0, false)
        onStart()
    }

    fun setOnClickCarouselListener(onClickCarouselListener: OnClickCarouselListener) {
        this.onClickCarouselListener = onClickCarouselListener
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the view, normally the
     * main thread, so runnable can touch the pager.
     */
    private val handler = MyHandler(this)

    /**
     * Only used to post runnable; posted Runnables run directly and never reach handleMessage.
     */
    class MyHandler(carouselImgView: LiveHomeTopViewPager) : Handler() {
        private var mCarouselView: WeakReference<LiveHomeTopViewPager> = WeakReference(carouselImgView)

        override fun handleMessage(msg: Message) {

        }
    }

    private val runnable = object : Runnable {
        override fun run() {
            // Moves to the page stored by onPageSelected, which then stores the following one, so
            // each tick advances one page with the pager's animation.
            mViewPager.currentItem = nextSelectPage
            handler.postDelayed(this, 3000)
        }
    }

}
