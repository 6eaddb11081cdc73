/*
 * Draws the left-hand category column of the sort page, one row per SortChildren text, with
 * exactly one row shown as selected. The selected index is kept in selectPosition and starts at 0.
 * setSelectPosition redraws the whole list so that the previously highlighted row is reset.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.SortChildren

/**
 * 分类页面左侧adapter
 */
class HomeSortLeftAdapter : BaseRecyclerAdapter<SortChildren> {
    constructor(context: Context?, list: ArrayList<SortChildren>) : super(context, list) {}

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.rlv_college_home_sort_left_item, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemView = holder.itemView
        // Both branches set the background, the tip view and the text colour, because recycled
        // rows would otherwise keep the highlight from an earlier position.
        if (selectPosition == position) {
            itemView.setBackgroundColor(context!!.resources.getColor(R.color.zhi20_v2_color_z_28))
            itemView.findViewById<View>(R.id.leftTipView).visibility = View.VISIBLE
            (holder.containerView.findViewById<View>(R.id.tvSortLeft) as TextView).setTextColor(Color.parseColor("#4567EB"))
        } else {
            itemView.setBackgroundColor(context!!.resources.getColor(R.color.white))
            itemView.findViewById<View>(R.id.leftTipView).visibility = View.GONE
            (holder.containerView.findViewById<View>(R.id.tvSortLeft) as TextView).setTextColor(Color.parseColor("#333333"))
        }
        // Assumes the base list is non-null and covers this position.
        itemView.findViewById<TextView>(R.id.tvSortLeft).text = list!![position].text
    }

    /**
     * There is no range check. An index outside the list simply leaves no row highlighted.
     */
    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        notifyDataSetChanged()
    }

    /**
     * With the default of 0, the first row is highlighted before any call to setSelectPosition.
     */
    private var selectPosition = 0

}
