/*
 * Shows a list of OptionBean answers as one inflated row per option in a vertical LinearLayout,
 * and keeps the selection state in those beans. prepareOptions stores the caller's list, rebuilds
 * the rows and paints them. Each row's click handler edits isSelect on the shared beans, repaints
 * every row through setOptionsItemStatus and then notifies the listener. Row i is painted from
 * mOptions[i], so the list must not change size without calling prepareOptions again.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.util.ExamFontHelper

class TopicAnswerOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Holds the caller's own list reference, not a copy, so selection changes made here show up in
     * the list that was passed in. Reading it before the first prepareOptions throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOptions: MutableList<OptionBean>
    private var mIsMultipleChoice = false
    /**
     * When false, row clicks return early and leave both the selection and the listener untouched;
     * repainting and the getters still work.
     */
    private var mOptionEnable = true
    private var mOnOptionChangeListener: OnOptionChangeListener? = null
    private var fontSize = 16


    init {
        orientation = VERTICAL
    }

    private fun prepareOptionsView() {
        // Clears the old rows first so that calling prepareOptions again does not append a second
        // set.
        removeAllViews()
        if (mOptions.isNotEmpty()) {
            mOptions.indices.forEach { i ->
                LayoutInflater.from(context).inflate(R.layout.view_topic_option_layout, this, false).apply {
                    findViewById<TextView>(R.id.tvText).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                    addView(this)
                    setOnClickListener {
                        if (!mOptionEnable) {
                            return@setOnClickListener
                        }
                        // The index i is captured when the row is built, so the handler reads
                        // whatever bean sits at that position when the row is clicked.
                        val clickOptionsBean = mOptions[i]
                        if (mIsMultipleChoice) {
                            clickOptionsBean.isSelect = !clickOptionsBean.isSelect
                        } else {
                            // In single choice, tapping the selected option clears it and leaves
                            // nothing selected, while tapping another selects only that one: with
                            // B selected, tapping C makes A false, B false and C true.
                            if (clickOptionsBean.isSelect) {
                                clickOptionsBean.isSelect = false
                            } else {
                                mOptions.forEach {
                                    // The identity check stops equal-valued data class copies from
                                    // being selected together.
                                    it.isSelect = it === clickOptionsBean
                                }
                            }
                        }
                        // Repaints before the callback so the listener runs after the rows already
                        // match the bean state.
                        setOptionsItemStatus()
                        mOnOptionChangeListener?.onOptionChange(clickOptionsBean, i)
                    }
                }
            }
        }
        // Paints the initial state, including any isSelect that is already true in the passed
        // beans.
        setOptionsItemStatus()
    }

    private fun setOptionsItemStatus() {
        (0 until childCount).forEach { i ->
            val viewAt = getChildAt(i)
            // Indexes mOptions by child position, which relies on prepareOptionsView adding
            // exactly one row per option.
            val optionBean = mOptions[i]
            // A selected row shows an empty icon with the error drawable when isError is set, or
            // the select drawable otherwise; an unselected row shows its tag text on the plain
            // background.
            if (optionBean.isSelect) {
                viewAt.findViewById<TextView>(R.id.tvIcon).text = ""
                viewAt.findViewById<TextView>(R.id.tvIcon)
                        .setBackgroundResource(if (optionBean.isError) R.drawable.ic_exam_10 else R.mipmap.zhi_v2_select)
            } else {
                viewAt.findViewById<TextView>(R.id.tvIcon).text = optionBean.tag
                viewAt.findViewById<TextView>(R.id.tvIcon)
                        .setBackgroundResource(R.drawable.shape_topic_option_bg)
            }
            viewAt.findViewById<TextView>(R.id.tvText).text = optionBean.text
        }
    }

    fun getOptions(): List<OptionBean> {
        return mOptions
    }

    /**
     * Builds a new list on each call with the selected beans in display order; the list is empty
     * when nothing is selected.
     */
    fun getSelectOptions(): MutableList<OptionBean> {
        val selectOptions = mutableListOf<OptionBean>()
        mOptions.forEach {
            if (it.isSelect) {
                selectOptions.add(it)
            }
        }
        return selectOptions
    }

    fun prepareOptions(options: MutableList<OptionBean>?, multipleChoice: Boolean, fontSize: Int = 16) {
        // A null list becomes an empty one, which gives a view with no rows.
        mOptions = options ?: arrayListOf()
        mIsMultipleChoice = multipleChoice
        this.fontSize = fontSize
        prepareOptionsView()
    }

    fun setFontLevel(level: Int) {
        // Works out the size from the level, with 16 passed as the second argument, and resizes
        // the existing rows in place; a later prepareOptions replaces fontSize with its own
        // argument.
        fontSize = ExamFontHelper.fontSizeLevelToSize(level, 16)
        (0 until childCount).forEach { i ->
            val viewAt = getChildAt(i)
            viewAt.findViewById<TextView>(R.id.tvText)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        }
    }

    fun setOnOptionChangeListener(listener: OnOptionChangeListener) {
        mOnOptionChangeListener = listener
    }

    fun setOptionEnable(enable: Boolean) {
        mOptionEnable = enable
    }

    data class OptionBean(var tag: String, var text: String, var isSelect: Boolean, var option: String, var isError: Boolean)

    interface OnOptionChangeListener {
        fun onOptionChange(option: OptionBean, position: Int)
    }
}
