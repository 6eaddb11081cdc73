/*
 * Renders gift-quantity choices as a row of check boxes ending in a custom entry, which is marked
 * internally by the AUTO_COUNT sentinel appended in refresh. One position is selected at a time
 * through mSelectPosition. Choosing a fixed quantity reports it through mCallCountMethod, while
 * choosing or re-tapping the custom entry calls mCallmoreMethod so the caller can send a value
 * back through setMoreCount. Every state change rebinds the whole list, and binding detaches the
 * check listener so that restoring check states does not trigger the callbacks again.
 */
package com.elvato.interactiveslives.ui.live.adapter

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton

import com.elvato.interactiveslives.R

/**
 * 礼物数量适配器
 */

class GiftNumAdapter(val mCallCountMethod: (count: Long) -> Unit, val mCallmoreMethod: () -> Unit) : RecyclerView.Adapter<GiftNumAdapter.VH>() {
    /**
     * 自定义数量
     */
    private var mMoreCount = 0L

    private var mSelectPosition = 0

    private var mHighlight = true

    /**
     * Sentinel quantity that marks the custom row; refresh appends it after the supplied counts.
     */
    private var AUTO_COUNT = -200

    fun isSelectMore():Boolean{
        return mSelectPosition != -1 && mListData[this.mSelectPosition] == AUTO_COUNT
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val number = mListData[position]
        if (number == AUTO_COUNT) {
            // 自定义
            holder.mCheckBox.text = if (position == this.mSelectPosition) mMoreCount.toString() else "自定义"
        } else {
            holder.mCheckBox.text = number.toString()
        }
        // The listener is removed first so that setting isChecked from mSelectPosition does not
        // fire selection callbacks during binding.
        holder.mCheckBox.setOnCheckedChangeListener(null)
        holder.mCheckBox.isChecked = position == mSelectPosition
        if (mHighlight) {
            holder.mCheckBox.setTextColor(Color.WHITE)
            // First, last and middle rows get different shapes so the boxes join into one
            // segmented strip.
            holder.mCheckBox.setBackgroundResource(when (position) {
                0 -> R.drawable.shape_live_29
                itemCount - 1 -> R.drawable.shape_live_31
                else -> R.drawable.shape_live_30
            })
        } else {
            holder.mCheckBox.setTextColor(ContextCompat.getColorStateList(holder.itemView.context, R.color.select_live_4))
            holder.mCheckBox.setBackgroundResource(when (position) {
                0 -> R.drawable.shape_live_23
                itemCount - 1 -> R.drawable.shape_live_24
                else -> R.drawable.shape_live_25
            })
        }
        holder.mCheckBox.setOnCheckedChangeListener(holder.mListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.item_gift_num_layout, parent, false))
    }

    fun refresh(list: List<Int>) {
        mListData.clear()
        mListData.addAll(list)
        mListData.add(AUTO_COUNT)
        // resetSelect reports the first entry at once; with an empty input that entry is the
        // sentinel, so the callback receives -200.
        resetSelect()
    }

    fun resetSelect() {
        mSelectPosition = 0
        mCallCountMethod.invoke(mListData[mSelectPosition].toLong())
        mMoreCount = 0L
        notifyDataSetChanged()
    }

    fun setHighlight(_it: Boolean) {
        mHighlight = _it
        notifyDataSetChanged()
    }

    /**
     * This value is shown only in the custom row, and only while that row is selected.
     */
    fun setMoreCount(_it: Long) {
        mMoreCount = _it
        notifyDataSetChanged()
    }

    private val mListData: MutableList<Int> by lazy { ArrayList<Int>() }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCheckBox = itemView as CheckBox

        /**
         * Unchecking a fixed-quantity row changes nothing, and the rebind at the end re-checks the
         * selected row, so a tap never leaves nothing selected. Unchecking the selected custom row
         * asks for a new custom value again.
         */
        var mListener = CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            if (b) {
                mSelectPosition = this.layoutPosition
                val count = mListData[mSelectPosition]
                if (count != AUTO_COUNT) {
                    mCallCountMethod.invoke(count.toLong())
                    mMoreCount = 0
                } else {
                    mCallmoreMethod.invoke()
                }
            } else {
                if (mSelectPosition == this.layoutPosition && mListData[this.layoutPosition] == AUTO_COUNT) {
                    mCallmoreMethod.invoke()
                }
            }
            notifyDataSetChanged()
        }

        init {
            mCheckBox.setOnCheckedChangeListener(mListener)
        }
    }
}
