/*
 * Shows a row of SortChildren titles and highlights the one whose value equals
 * selectPositionValue, so the highlight follows the value rather than a fixed index when the list
 * changes. The sortLevel field picks one of four highlight styles, and both fields can be changed
 * after construction. Neither setter refreshes the list, so the caller must notify the adapter
 * afterwards.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.SortChildren

import java.util.ArrayList

/**
 * 首页分类栏的滑动顶部分类标题
 */
class SortTopAdapter(context: Context?, list: ArrayList<SortChildren>?, private var sortLevel: Int) : BaseRecyclerAdapter<SortChildren>(context, list) {

    private var selectPositionValue: String ="" //以Value做判断

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.rlv_home_sort_top_text_view, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val sortDetailTop = holder.itemView.findViewById<TextView>(R.id.tvSortTitle)

        // Recycled rows may carry another row's highlight, so the marker views, text colour and
        // weight are reset before the match check.
        holder.itemView.findViewById<View>(R.id.vTip).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.v_level_one_tips).visibility = View.GONE
        sortDetailTop.setTextColor(Color.parseColor("#666666"))
        sortDetailTop.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        val child = list!![position]
        sortDetailTop.text = child.text

        // Levels -1 and 1 show a marker view on a light grey background, with level 1 also bold
        // and darker; level 2 uses a white background; level 3 changes the text colour; any other
        // level adds no highlight styling.
        if (selectPositionValue == list!![position].value) {
            when (sortLevel) {
                -1 -> {
                    sortDetailTop.setBackgroundColor(Color.parseColor("#F3F4F8"))
                    holder.itemView.findViewById<View>(R.id.vTip).visibility = View.VISIBLE
                }
                1 -> {
                    sortDetailTop.setBackgroundColor(Color.parseColor("#F3F4F8"))
                    sortDetailTop.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    holder.itemView.findViewById<View>(R.id.v_level_one_tips).visibility = View.VISIBLE
                    sortDetailTop.setTextColor(Color.parseColor("#333333"))
                }
                2 -> {
                    sortDetailTop.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    sortDetailTop.setTextColor(Color.parseColor("#333333"))
                }
                3 -> {
                    // A transparent colour lets the row's own background show through.
                    sortDetailTop.setBackgroundColor(Color.TRANSPARENT)
                    sortDetailTop.setTextColor(Color.parseColor("#4567EB"))
                }
                else -> {
                }
            }
        }else{
            sortDetailTop.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun getSortLevel(): Int {
        return sortLevel
    }

    fun setSortLevel(sortLevel: Int) {
        this.sortLevel = sortLevel
    }

    fun getSelectPositionValue(): String {
        return selectPositionValue
    }

    /**
     * Changes only the field; rows pick up the new highlight on their next bind.
     */
    fun setSelectPositionValue(selectPositionValue: String) {
        this.selectPositionValue = selectPositionValue
    }

}
