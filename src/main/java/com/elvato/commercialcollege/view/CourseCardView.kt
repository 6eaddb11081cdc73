/*
 * Builds a course list item that inflates one of two layouts by view type and then binds a
 * ClassListData into it: title, cover image, teacher avatar and name, lesson count, popularity, a
 * price or learning-status line, and a level badge. Views must be inflated before they are bound.
 * setData inflates lazily when nothing is inflated yet, and setViewType re-inflates and rebinds
 * the stored data. The stored data also supplies the course id when a view built with a type is
 * tapped.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.CourseDetailsActivity
import com.elvato.commercialcollege.bean.ClassListData
import com.elvato.commercialcollege.script.formatMoney
import com.elvato.commercialcollege.util.Contants

/**
 * 自定义课程多样化view
 */
class CourseCardView : FrameLayout {
    private var mImgPhoto: ImageView? = null
    private var mImgTeacherPhoto: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mTvTeacherName: TextView? = null
    private var mTvTotalTime: TextView? = null
    private var mTvClassPrice: TextView? = null
    private var mContentView: View? = null
    private var mTvPopularity: TextView? = null
    private var mViewType = VIEW_TYPE_DEFAULT
    private var mTvLevel: TextView? = null
    private var mTvYuanClassPrice: TextView? = null
    private var mTvPriceHead: TextView? = null

    /**
     * Last bound item, kept so setViewType can rebind it and the click listener can read its id;
     * null until setData runs.
     */
    private var mData: ClassListData? = null

    /**
     * Only this constructor stores a type and installs the tap handler; the attribute constructors
     * keep the default type and set no listener.
     */
    constructor(context: Context, viewType: Int) : super(context) {
        mViewType = viewType

        setOnClickListener {
            mData?.let {
                CourseDetailsActivity.open(context, it.id)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Turns a price string into display text: a value that parses to zero shows a string resource,
     * any other number goes through formatMoney, and text that does not parse is caught and yields
     * an empty string, e.g. "0.00" gives the resource and "abc" gives "".
     */
    private fun formatPrice(price: String): String {
        return try {
            if (price.toFloat() == 0.0f) {
                context.getString(R.string.c_q_105)
            } else {
                price.formatMoney()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Fills the price area from user_learn_status: 1 and 3 replace the price with small status
     * text, 2 shows status text with a leading icon, and any other value shows the sale price with
     * an optional struck-through original price.
     */
    private fun setProgressText(item: ClassListData) {
        when (item.user_learn_status) {
            1, 3 -> {
                mTvYuanClassPrice?.visibility = View.GONE
                mTvPriceHead?.visibility = View.GONE
                mTvClassPrice?.text = if (item.user_learn_status == 1) context.getString(R.string.c_q_111) else "课程未学习"
                mTvClassPrice?.setTextColor(ContextCompat.getColor(context, R.color.zhi20_v2_color_7))
                mTvClassPrice?.textSize = 12f
                mTvClassPrice?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            2 -> {
                mTvYuanClassPrice?.visibility = View.GONE
                mTvPriceHead?.visibility = View.VISIBLE
                mTvPriceHead?.text = ""
                mTvClassPrice?.text = context.getString(R.string.c_q_112)
                mTvClassPrice?.setCompoundDrawablesWithIntrinsicBounds(context!!.getDrawable(R.drawable.iconyixuexi), null, null, null)
                mTvPriceHead?.setTextColor(ContextCompat.getColor(context, R.color.zhi20_v2_color_z_32))
                mTvPriceHead?.textSize = 12f
                mTvClassPrice?.setTextColor(ContextCompat.getColor(context, R.color.zhi20_v2_color_z_32))
                mTvClassPrice?.textSize = 12f
            }
            else -> {
                // The original price is shown only when it is above zero.
                mTvYuanClassPrice?.visibility = if (item.shop_price.toInt() > 0) View.VISIBLE else View.GONE
                mTvYuanClassPrice?.text = "¥${item.shop_price.formatMoney()}"
                // Adds strike-through with a bitwise or, so flags already on the paint stay set.
                mTvYuanClassPrice?.paint?.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }

                mTvClassPrice?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                mTvPriceHead?.visibility = View.VISIBLE
                // The currency sign appears only for a positive sale price; a missing or
                // unparsable price counts as 0, e.g. "0" leaves the head blank while formatPrice
                // shows the zero-price resource.
                mTvPriceHead?.text = if ((item.sale_price.toFloatOrNull() ?: 0f) > 0) "¥" else ""
                mTvClassPrice?.text = formatPrice(item.sale_price)
                mTvPriceHead?.setTextColor(ContextCompat.getColor(context, R.color.zhi20_v2_color_7))
                mTvPriceHead?.textSize = 12f

                mTvClassPrice?.setTextColor(ContextCompat.getColor(context, R.color.zhi20_v2_color_7))
                mTvClassPrice?.textSize = 16f
            }
        }
    }

    fun getViewType(): Int {
        return mViewType
    }

    /**
     * Switching type discards the inflated layout and rebinds the stored data into the new one, so
     * callers need not call setData again.
     */
    fun setViewType(type: Int) {
        mViewType = type
        setContentView()
        mData?.let { setData(it) }
    }

    fun setContentView() {
        // Clearing first keeps a single layout child; inflating with this as parent but unattached
        // gives the layout this FrameLayout's params before addView.
        removeAllViews()
        if (mViewType == VIEW_TYPE_CARD) {
            mContentView = LayoutInflater.from(context).inflate(R.layout.view_course_card_layout, this, false)
            addView(mContentView)
        } else if (mViewType == VIEW_TYPE_DEFAULT) {
            mContentView = LayoutInflater.from(context).inflate(R.layout.item_home_search_course, this, false)
            addView(mContentView)
        }
        // View references are looked up again in the new layout; an id absent from the chosen
        // layout leaves its field null, and the null-safe calls elsewhere then skip that view.
        mContentView?.let {
            mTvTitle = it.findViewById(R.id.tvClassTitle)
            mImgPhoto = it.findViewById(R.id.ivClassImg)
            mImgTeacherPhoto = it.findViewById(R.id.ivTeacherAvatar)
            mTvTeacherName = it.findViewById(R.id.tvTeacherName)
            mTvTotalTime = it.findViewById(R.id.tvTotalTime)
            mTvPriceHead = it.findViewById(R.id.tvPriceHead)
            mTvClassPrice = it.findViewById(R.id.tvClassPrice)
            mTvYuanClassPrice = it.findViewById(R.id.tvYuanPrice)
            mTvLevel = it.findViewById(R.id.tvLevel)
            mTvPopularity = it.findViewById(R.id.tvPopularity)
        }
    }

    fun setData(data: ClassListData) {
        // Inflates on first use, so setData works without an earlier setContentView call.
        if (mContentView == null) {
            setContentView()
        }
        mData = data
        if (mContentView != null) {
            mTvTitle?.text = data.title ?: ""
            // The card layout loads the images URL, the default layout loads thumb with corners
            // rounded by 8.
            if (mViewType == VIEW_TYPE_CARD) {
                BitmapUtil.setGlideImage(mImgPhoto, data.images, R.color.transparent)
            } else {
                BitmapUtil.setFilletBitmap(mImgPhoto, context, data.thumb, 8, R.color.transparent)
            }

            BitmapUtil.setCircularBitmap(mImgTeacherPhoto, data.teache_header, R.mipmap.icon_default_avatar)
            mTvTeacherName?.text = data.teache_username ?: ""
            mTvTotalTime?.text = context.getString(R.string.c_q_80, data.course_num_plan)
            mTvPopularity?.text = "${Contants.getPopularityFormat(data.read_num)}人气"
            setProgressText(data)
            // The badge is styled only when the shared list is non-empty and has an entry whose
            // key equals level_id; the first match wins, and with no match or no icon_d the badge
            // keeps its previous look.
            val list = Contants.courseColorList
            if (mTvLevel != null && list != null && list.isNotEmpty()) {
                list.asSequence().filter { it.key == data.level_id }.firstOrNull()?.let { level ->
                    level.color?.icon_d?.let {
                        val d = GradientDrawable()
                        val dd = Util.dip2px(context, 5f).toFloat()
                        // Radii come as x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left, so only the two bottom corners get the 5dp rounding.
                        d.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, dd, dd, dd, dd)
                        it.bg_color?.let {
                            d.setColor(Color.parseColor(it))
                        }
                        it.font_color?.let {
                            findViewById<TextView>(R.id.tvLevel).setTextColor(Color.parseColor(it))
                        }
                        findViewById<TextView>(R.id.tvLevel).setBackgroundDrawable(d)
                        findViewById<TextView>(R.id.tvLevel).text = level.value ?: ""
                    }
                }
            }
        }
    }

    /**
     * Applies dp margins to the inflated layout, converting each with dip2px; it does nothing
     * before a layout is inflated, and creates match-parent/wrap-content params if the layout has
     * none.
     */
    fun setMargin(left: Float, right: Float, top: Float, bottom: Float) {
        mContentView?.let {
            var lp = it.layoutParams as ViewGroup.MarginLayoutParams?
            if (lp == null) {
                lp = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
            }
            lp.topMargin = Util.dip2px(context, top)
            // Start and end margins follow layout direction, so left and right swap in
            // right-to-left layouts.
            lp.marginStart = Util.dip2px(context, left)
            lp.marginEnd = Util.dip2px(context, right)
            lp.bottomMargin = Util.dip2px(context, bottom)
            it.layoutParams = lp
        }
    }

    companion object {
        const val VIEW_TYPE_CARD = 1//卡片式
        const val VIEW_TYPE_DEFAULT = 2//默认
    }
}
