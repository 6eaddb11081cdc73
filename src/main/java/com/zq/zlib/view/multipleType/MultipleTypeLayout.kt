/*
 * Wraps a single content child and switches between showing it and a centered status view for
 * loading, empty, load-error or network-error, or hides both. Styled attributes give the starting
 * type, the offset and optional custom state layouts, which are inflated into the data object. The
 * first onLayout takes the child as content, adds a full-size CenterLayout overlay, applies the
 * offset and replays the current type. Every show method runs inside a posted Handler block; the
 * status ones call requestLayout and return without changing showType until that first layout has
 * happened.
 */
package com.zq.zlib.view.multipleType

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.zq.zlib.R
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity
import com.zq.zlib.view.multipleType.impl.SimpleMultipleTypeData
import com.zq.zlib.view.multipleType.itf.MultipleTypeDataItf
import com.zq.zlib.view.multipleType.itf.MultipleTypeItf

/**
 * Description:多类型
 *
 */
open class MultipleTypeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), MultipleTypeItf, MultipleTypeAbnormalView.OnClickAbnormalActionListener {

    /**
     * Created once in onLayout and filled with the status view; until then it is null, so every
     * call made on it through ?. does nothing.
     */
    var centerLayout: CenterLayout? = null

    /**
     * Built lazily by prepareAbnormalView and reused by the net-error, load-error and empty
     * states; releaseStatusView drops it so the next state builds a new one.
     */
    private var abnormalView: MultipleTypeAbnormalView? = null
    private var contentView: View? = null

    /**
     * One of the TYPE_ constants; each show method sets it inside its posted block, and
     * refreshCurrentType replays it.
     */
    private var showType: Int = TYPE_CONTENT

    private var loadingView: View? = null

    /**
     * Set on the first onLayout and never reset; every show method except showContent returns
     * early while it is false.
     */
    private var isLayout: Boolean = false
    /**
     * 将所有的动画加入到数组里面，以便在取消的时候易于管理
     */
    private val animations = ArrayList<ObjectAnimator>()
    /**
     * 距离中心点的距离
     */
    private var abnormalOffsetLevel: Int = 0
    /**
     * 距离中心点的距离
     */
    private var abnormalOffsetValue: Float = 0.toFloat()

    private var multipleTypeData: MultipleTypeDataItf? = null

    private var onClickListener: OnClickActionListener? = null

    private var onShowTypeListener: OnShowTypeListener? = null

    init {
        // A resource id of -1 means no custom layout was given for that state, and the built-in
        // view is used instead.
        val array = context.obtainStyledAttributes(attrs, R.styleable.MultipleTypeLayout)
        showType = array.getInt(R.styleable.MultipleTypeLayout_show_type, TYPE_CONTENT)
        abnormalOffsetLevel = array.getInt(R.styleable.MultipleTypeLayout_abnormal_offset, 0)
        abnormalOffsetValue = array.getDimension(R.styleable.MultipleTypeLayout_abnormal_offset_value, 0.0f)
        val emptyLayoutId = array.getResourceId(R.styleable.MultipleTypeLayout_layout_empty, -1)
        val loadErrorLayoutId = array.getResourceId(R.styleable.MultipleTypeLayout_layout_load_error, -1)
        val loadingLayoutId = array.getResourceId(R.styleable.MultipleTypeLayout_layout_loading, -1)
        val netErrorLayoutId = array.getResourceId(R.styleable.MultipleTypeLayout_layout_net_error, -1)
        array.recycle()
        // The open factory is called during construction, so an override cannot rely on its own
        // class's properties, which are not yet initialized at this point.
        multipleTypeData = createMultipleTypeData()
        // 布局中指定的自定义状态view
        if (emptyLayoutId != -1) {
            // Inflated with no parent, so the layout's root layout_ attributes are not applied;
            // the view is later added to centerLayout.
            multipleTypeData?.emptyData?.contentView = LayoutInflater.from(context).inflate(emptyLayoutId, null, false)
        }
        if (loadErrorLayoutId != -1) {
            multipleTypeData?.loadErrorData?.contentView = LayoutInflater.from(context).inflate(loadErrorLayoutId, null, false)
        }
        if (loadingLayoutId != -1) {
            multipleTypeData?.loadingData?.contentView = LayoutInflater.from(context).inflate(loadingLayoutId, null, false)
        }
        if (netErrorLayoutId != -1) {
            multipleTypeData?.netErrorData?.contentView = LayoutInflater.from(context).inflate(netErrorLayoutId, null, false)
        }
    }

    //当前展示的类型
    fun getShowType() = showType

    fun getMultipleTypeData(): MultipleTypeDataItf? = multipleTypeData

    /**
     * Replays the current type so the new entities show at once.
     */
    fun setMultipleTypeData(data: MultipleTypeDataItf) {
        multipleTypeData = data
        refreshCurrentType()
    }

    /**
     * Before layout the status states only request layout, but showContent still takes effect
     * here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        refreshCurrentType()
    }

    /**
     * 返回绘制的展示布局
     */
    protected open fun createMultipleTypeData(): MultipleTypeDataItf = SimpleMultipleTypeData(context)

    /**
     * 根据展示的类型进行准备
     *
     * @return true:内部view false:自定义view
     */
    private fun prepareAbnormalView(): Boolean {
        // TYPE_CONTENT and TYPE_NONE fall to netErrorData, but only the four status show methods
        // call this.
        val data = when (showType) {
            TYPE_NET_ERROR -> multipleTypeData?.netErrorData
            TYPE_LOAD_ERROR -> multipleTypeData?.loadErrorData
            TYPE_EMPTY -> multipleTypeData?.emptyData
            TYPE_LOADING -> multipleTypeData?.loadingData
            else -> multipleTypeData?.netErrorData
        }
        val otherView = data?.contentView
        // A custom view is handed to showOtherView, which sets visibility itself; the false result
        // tells showNetError to skip setInfo and its own visibility changes.
        if (otherView != null) {
            showOtherView(otherView)
            return false
        } else {
            if (abnormalView == null) {
                abnormalView = MultipleTypeAbnormalView(context)
                abnormalView!!.setOnClickAbnormalActionListener(this)

                val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                abnormalView!!.layoutParams = lp
            }
            // Replaces only the child at index 0. If centerLayout is null, null != 0 is true, but
            // the calls that follow are skipped.
            if (centerLayout?.childCount != 0) {
                centerLayout?.removeViewAt(0)
            }
            centerLayout?.addView(abnormalView)
        }
        return true
    }

    /**
     *
     * 如果当前已经绘制完成，
     * 改变换展示的类型，刷新显示展示类型
     */
    private fun refreshCurrentType() {
        when (showType) {
            TYPE_CONTENT -> showContent()
            TYPE_NONE -> showNone()
            TYPE_NET_ERROR -> showNetError()
            TYPE_LOAD_ERROR -> showLoadError()
            TYPE_EMPTY -> showEmpty()
            TYPE_LOADING -> showLoading()
        }
    }

    /**
     * 数据源
     * 设置展示的状态布局信息
     *
     * @param data 数据源实体类
     */
    private fun setAbnormalViewInfo(data: MultipleTypeDataEntity?) {
        // Title and photoDrawable are asserted non-null, so the entity for the shown state must
        // supply both whenever abnormalView exists.
        if (abnormalView != null) {
            abnormalView!!.setInfo(data!!.title!!, data.info, data.photoDrawable!!,
                    data.btText, data.isShowBt,
                    data.btDrawable, data.infoColor, data.infoSize, data.titleColor,
                    data.infoSize, data.btColor)
        }
    }

    /**
     * 如果是自定义的view
     * 携带的view都被移除,把自定义的view加入
     *
     * @param view 自定义的view
     */
    private fun showOtherView(view: View) {
        // A second post, so the swap lands one message after showType changed; unlike the built-in
        // path, it removes every child of centerLayout.
        Handler().post {
            while (centerLayout!!.childCount > 0) {
                centerLayout!!.removeViewAt(0)
            }
            centerLayout?.addView(view)
            contentView?.visibility = View.GONE
            centerLayout?.visibility = View.VISIBLE
        }
    }

    private fun stopAnimator() {
        for (objectAnimator in animations) {
            objectAnimator.cancel()
        }
    }

    /**
     * Same pattern as prepareAbnormalView, using a lazily created ProgressBar when no custom
     * loading view is set.
     */
    protected fun prepareLoadingView() {
        val otherView = multipleTypeData?.loadingData?.contentView
        if (otherView != null) {
            showOtherView(otherView)
        } else {
            if (loadingView == null) {
                loadingView = ProgressBar(context)
                val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                loadingView!!.layoutParams = lp
            }
            if (centerLayout?.childCount != 0) {
                centerLayout?.removeViewAt(0)
            }
            centerLayout?.addView(loadingView)
        }
    }

    override fun showLoading() {
        Handler().post {
            if (!isLayout) {
                requestLayout()
                return@post
            }
            showType = TYPE_LOADING
            onShowTypeListener?.onShowType(showType)
            stopAnimator()
            prepareLoadingView()
            centerLayout?.visibility = View.VISIBLE
            contentView?.visibility = View.GONE
        }
    }

    /**
     * Passes the current type, so the listener can tell a net-error retry from a load-error retry.
     */
    override fun onClickAbnormalAction() {
        if (onClickListener != null) {
            onClickListener!!.onClickAction(showType)
        }
    }

    override fun showContent() {
        // Does not wait for layout or stop animators; centerLayout is hidden, but its children
        // stay.
        Handler().post {
            showType = TYPE_CONTENT
            onShowTypeListener?.onShowType(showType)
            contentView?.visibility = View.VISIBLE
            centerLayout?.visibility = View.GONE
        }
    }

    override fun showNetError() {
        Handler().post {
            if (!isLayout) {
                requestLayout()
                return@post
            }
            showType = TYPE_NET_ERROR
            onShowTypeListener?.onShowType(showType)
            stopAnimator()
            // A custom net-error view returns here, having already set visibility through
            // showOtherView.
            if (!prepareAbnormalView()) {
                return@post
            }
            setAbnormalViewInfo(multipleTypeData?.netErrorData)
            centerLayout?.visibility = View.VISIBLE
            contentView?.visibility = View.GONE
        }
    }

    override fun showLoadError() {
        Handler().post {
            if (!isLayout) {
                requestLayout()
                return@post
            }
            showType = TYPE_LOAD_ERROR
            onShowTypeListener?.onShowType(showType)
            stopAnimator()
            // The result is ignored, so setInfo and the visibility lines run even when a custom
            // view was chosen.
            prepareAbnormalView()
            setAbnormalViewInfo(multipleTypeData?.loadErrorData)
            centerLayout?.visibility = View.VISIBLE
            contentView?.visibility = View.GONE
        }
    }

    override fun showEmpty() {
        Handler().post {
            if (!isLayout) {
                requestLayout()
                return@post
            }
            showType = TYPE_EMPTY
            onShowTypeListener?.onShowType(showType)
            stopAnimator()
            prepareAbnormalView()
            setAbnormalViewInfo(multipleTypeData?.emptyData)
            centerLayout?.visibility = View.VISIBLE
            contentView?.visibility = View.GONE
        }
    }

    override fun showNone() {
        Handler().post {
            if (!isLayout) {
                requestLayout()
                return@post
            }
            showType = TYPE_NONE
            onShowTypeListener?.onShowType(showType)
            stopAnimator()
            // Clears the status views, so the next status state builds them again.
            releaseStatusView()
            centerLayout?.visibility = View.GONE
            contentView?.visibility = View.GONE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        isLayout = true
        // Setup runs once, guarded by centerLayout being null. With no children it is skipped
        // entirely and centerLayout stays null, so later status states show nothing.
        if (centerLayout == null && childCount != 0) {
            // When replaceContentView set a content view before layout, all other children are
            // discarded.
            if (contentView != null) {
                for (i in childCount - 1 downTo 0) {
                    val childview = getChildAt(i)
                    if (childview != contentView) {
                        removeView(childview)
                    }
                }
            }
            // Two XML children with no content view set reach this throw.
            if (childCount > 1) {
                throw RuntimeException(this.context.getString(R.string.zq_lib_max_view_one))
            }
            if (contentView == null) {
                contentView = getChildAt(0)
            }
            centerLayout = CenterLayout(context)
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            centerLayout!!.layoutParams = lp
            centerLayout!!.visibility = View.GONE
            addView(centerLayout)
            // A non-zero dimension offset wins over the level. For example, an
            // abnormal_offset_value of 24dp ignores abnormal_offset.
            if (abnormalOffsetValue != 0.0f) {
                setAbnormalOffsetValue(abnormalOffsetValue)
            } else {
                setAbnormalOffsetLevel(abnormalOffsetLevel)
            }
            // Replays the type that was current before layout, which the show methods left
            // unchanged while isLayout was false.
            refreshCurrentType()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every animator in the list when the view leaves the window.
        stopAnimator()
    }

    fun setOnClickActionListener(listener: OnClickActionListener) {
        this.onClickListener = listener
    }

    fun setOnShowTypeListener(listener: OnShowTypeListener) {
        this.onShowTypeListener = listener
    }

    /**
     * Applied at once if centerLayout exists; otherwise it is stored and applied in onLayout.
     */
    fun setAbnormalOffsetValue(abnormalOffsetValue: Float) {
        this.abnormalOffsetValue = abnormalOffsetValue
        centerLayout?.setOffsetValue(abnormalOffsetValue)
    }

    fun setAbnormalOffsetLevel(abnormalOffsetLevel: Int) {
        this.abnormalOffsetLevel = abnormalOffsetLevel
        centerLayout?.setOffsetLevel(abnormalOffsetLevel)
    }

    /**
     * 释放位于中心布局的控件
     */
    fun releaseStatusView() {
        // Also detaches this layout as the click listener, and drops both cached views so they are
        // recreated on demand.
        centerLayout?.removeAllViews()
        abnormalView?.setOnClickAbnormalActionListener(null)
        loadingView = null
        abnormalView = null
    }

    fun replaceContentView(newView: View) {
        if (contentView != null) {
            removeView(contentView)
        }
        contentView = newView
        // Index 0 keeps centerLayout after the content, so FrameLayout draws it on top.
        addView(contentView,0)
        refreshCurrentType()
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnClickActionListener {
        fun onClickAction(showType: Int)
    }

    interface OnShowTypeListener{
        fun onShowType(showType: Int)
    }

    companion object {
        /**
         * 展示类型
         */
        const val TYPE_NONE = 0
        /**
         * Values compared by refreshCurrentType and prepareAbnormalView; the starting value comes
         * from the show_type attribute.
         */
        const val TYPE_CONTENT = 1
        const val TYPE_LOAD_ERROR = 2
        const val TYPE_NET_ERROR = 3
        const val TYPE_EMPTY = 4
        const val TYPE_LOADING = 5
    }
}
