/*
 * Shows a placeholder state made of an image, a title, an info line and an optional action button
 * inside a FrameLayout. Starting content and styling come from XML attributes read in init, and
 * setInfo later replaces the whole state at once. Both paths store values in the fields and then
 * call resetView, the only method that pushes them onto the child views, hiding any child whose
 * content is null or empty. Button clicks are forwarded to the listener set through
 * setOnClickAbnormalActionListener.
 */
package com.zq.zlib.view.multipleType

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zq.zlib.R
import com.zq.zlib.util.DensityUtil

/**
 * 多类型的异常视图
 */
class MultipleTypeAbnormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {


    /**
     * Pending display state read by resetView; a null color, size or button drawable means that
     * view keeps whatever it last had.
     */
    private var imgDrawable: Drawable? = null
    private var infoText: String? = ""
    private var titleText: String? = ""
    private var isShowBt = false
    private var btText: String? = null
    private var btDrawable: Drawable? = null
    private var infoColor: Int? = null
    /**
     * Sizes are stored in pixels, not sp.
     */
    private var infoSize: Int? = null
    private var titleColor: Int? = null
    private var titleSize: Int? = null
    private var btColor: Int? = null

    // Declared before init so their initializers do not overwrite the views bound there
    private var contentView: View? = null

    private var imgPhoto: ImageView? = null

    private var tvInfo: TextView? = null

    private var tvTitle: TextView? = null

    private var btAction: Button? = null

    private var onClickAbnormalAction: OnClickAbnormalActionListener? = null

    init {

        val attr =
            context.obtainStyledAttributes(attrs, R.styleable.MultipleTypeAbnormalView)
        imgDrawable = attr.getDrawable(R.styleable.MultipleTypeAbnormalView_img)
        infoText = attr.getString(R.styleable.MultipleTypeAbnormalView_info)
        titleText = attr.getString(R.styleable.MultipleTypeAbnormalView_title)
        isShowBt = attr.getBoolean(R.styleable.MultipleTypeAbnormalView_is_show_bt, false)
        btDrawable = attr.getDrawable(R.styleable.MultipleTypeAbnormalView_bt_drawable)
        // getDimension returns pixels as a float and toInt truncates, so a 16.7px value becomes
        // 16.
        titleSize = attr.getDimension(
            R.styleable.MultipleTypeAbnormalView_title_size,
            DensityUtil.dip2px(16).toFloat()
        ).toInt()
        titleColor = attr.getColor(
            R.styleable.MultipleTypeAbnormalView_title_color,
            resources.getColor(R.color.zq_font_main)
        )
        infoSize = attr.getDimension(
            R.styleable.MultipleTypeAbnormalView_info_size,
            DensityUtil.dip2px(12).toFloat()
        ).toInt()
        infoColor = attr.getColor(
            R.styleable.MultipleTypeAbnormalView_info_color,
            resources.getColor(R.color.zq_font_assist)
        )
        // Recycled only after every attribute has been read, since the TypedArray cannot be used
        // afterwards.
        attr.recycle()
        // Inflated with attachToRoot false and then added with addView, so the layout root gets
        // layout params generated by this FrameLayout.
        contentView =
            LayoutInflater.from(context).inflate(R.layout.zq_multiple_type_abnormal_layout, this,
                false)

        addView(contentView)
        // The lookups work because contentView was already added, so findViewById searches its
        // subtree.
        imgPhoto = findViewById(R.id.imgPhoto)
        tvInfo = findViewById(R.id.tvInfo)
        tvTitle = findViewById(R.id.tvTitle)
        btAction = findViewById(R.id.btAction)
        btAction?.setOnClickListener(this)
        resetView()
    }

    private fun resetView() {
        // A null drawable is skipped rather than cleared, so the previous background stays.
        if (btDrawable != null) btAction?.background = btDrawable
        when {
            // getString returns null when the attribute is absent, and null or empty text both
            // hide the view.
            infoText.isNullOrEmpty() -> {
                tvInfo?.visibility = View.GONE
            }
            else -> {
                tvInfo?.visibility = View.VISIBLE
                tvInfo?.text = infoText
                // When the color is null this block is skipped, so the TextView keeps its earlier
                // color.
                infoColor?.apply {
                    tvInfo?.setTextColor(this)
                }
                infoSize?.apply {
                    // Pixel units are used because the stored size is already in pixels; the
                    // default sp unit would scale it a second time.
                    tvInfo?.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.toFloat())
                }
            }
        }
        when {
            titleText.isNullOrEmpty() -> {
                tvTitle?.visibility = View.GONE
            }
            else -> {
                tvTitle?.visibility = View.VISIBLE
                tvTitle?.text = titleText
                titleColor?.apply {
                    tvTitle?.setTextColor(this)
                }
                titleSize?.apply {
                    tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.toFloat())
                }
            }
        }

        when {
            isShowBt -> {
                // btText is only set by setInfo, so a button shown from XML alone has empty text.
                btAction?.text = btText ?: ""
                btAction?.visibility = View.VISIBLE
                btColor?.apply {
                    btAction?.setTextColor(this)
                }
            }
            else -> {
                btAction?.visibility = View.GONE
            }

        }
        when (imgDrawable == null) {
            true -> {
                imgPhoto?.visibility = View.GONE
            }
            else -> {
                imgPhoto?.visibility = View.VISIBLE
                imgPhoto?.setImageDrawable(imgDrawable)
            }
        }
    }

    /**
     * Reached through the button registered in init; nothing happens when no listener is set.
     */
    override fun onClick(v: View?) {
        onClickAbnormalAction?.onClickAbnormalAction()
    }


    /**
     * Every field is overwritten, so omitted optional arguments become null and resetView leaves
     * those styles as they were, for example a title color from XML survives a call that passes no
     * titleColor.
     */
    fun setInfo(
        title: String, info: String, img: Drawable, btText: String, isShowBt: Boolean,
        btDrawable: Drawable? = null, infoColor: Int? = null, infoSize: Int? = null,
        titleColor: Int? = null, titleSize: Int? = null, btColor: Int? = null
    ) {
        this.imgDrawable = img
        this.infoText = info
        this.titleText = title
        this.isShowBt = isShowBt
        this.btText = btText
        this.btDrawable = btDrawable
        this.infoColor = infoColor
        this.infoSize = infoSize
        this.titleColor = titleColor
        this.titleSize = titleSize
        this.btColor = btColor
        resetView()
    }


    /**
     * 异常视图按钮点击回调
     */
    interface OnClickAbnormalActionListener {
        fun onClickAbnormalAction()
    }

    /**
     * Passing null stops the callbacks.
     */
    fun setOnClickAbnormalActionListener(listener: OnClickAbnormalActionListener?) {
        this.onClickAbnormalAction = listener
    }
}
