/*
 * Shows a horizontally scrolling row of removable labels. setData replaces the list and rebuilds
 * one rounded TextView per Tag inside a single horizontal LinearLayout. Tapping a label removes
 * its Tag from tags and its view from container, then reports it to the listener together with
 * whether any labels remain. tags and the container's children stay in the same order, and only
 * setData and the click handler change them.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.commonlib.commonutil.Util

/**
 * 横向滚动的筛选标签, 每个标签带删除; 删掉一个回调 (标签 view, 标签, 是否已全部删完)
 */
class HorizontalTextTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * @param text 显示的文字
     * @param tag 标签携带的数据
     */
    class Tag(var text: String?, var tag: Any?)

    /**
     * HorizontalScrollView holds a single direct child, so every label goes into this row rather
     * than into the view itself.
     */
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private val tags = ArrayList<Tag>()
    private var onDeleteListener: ((view: View, tag: Tag, isAllDelete: Boolean) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        // A WRAP_CONTENT width lets the row grow wider than the view so it can scroll, and the
        // full height lets the row's vertical centering take effect.
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(data: List<Tag>) {
        tags.clear()
        tags.addAll(data)
        container.removeAllViews()
        tags.forEach { container.addView(createTagView(it)) }
    }

    fun setOnDeleteListener(listener: (view: View, tag: Tag, isAllDelete: Boolean) -> Unit) {
        onDeleteListener = listener
    }

    private fun createTagView(tag: Tag): View {
        val padH = Util.dip2px(context, 10f)
        val padV = Util.dip2px(context, 4f)
        return TextView(context).apply {
            // Two spaces and a cross follow the text as the delete mark, and a null text shows
            // only the mark.
            text = "${tag.text ?: ""}  ×"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.parseColor("#4567eb"))
            setPadding(padH, padV, padH, padV)
            background = GradientDrawable().apply {
                cornerRadius = Util.dip2px(context, 12f).toFloat()
                setColor(Color.parseColor("#EDF0FD"))
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { rightMargin = Util.dip2px(context, 8f) }
            setOnClickListener { v ->
                tags.remove(tag)
                container.removeView(v)
                // Tag is a plain class, so remove matches this exact instance even when two tags
                // share a text. isAllDelete is read after the removal, so deleting the last of
                // three labels passes true. An unset listener is skipped.
                onDeleteListener?.invoke(v, tag, tags.isEmpty())
            }
        }
    }
}
