/*
 * Shows a popup list of text rows, one per FromDevice or GiftInfo entry; entries of any other type
 * are left unbound. One row can be highlighted: selectType chooses whether the gift position or
 * the device position is compared with the row's position. The highlight is a tinted rounded
 * rectangle, with the top corners rounded on the first row, the bottom corners rounded on the last
 * row, and all four rounded when the list has one entry. setData and setSelectType only store
 * state, which rows pick up when they are next bound.
 */
package com.elvato.interactiveslives.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.FromDevice
import com.elvato.interactiveslives.bean.GiftInfo
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter

class PwRewardHistoryAdapter(context: Context?, list: ArrayList<Any>) :
    BaseRecyclerAdapter<Any>(context, list) {
    /**
     * The initial -1 matches neither 0 nor 1, so no row is highlighted until setSelectType is
     * called.
     */
    private var selectType = -1
    private var selectGiftPosition = 0 //礼物
    private var selectDevicePosition = 0//礼物对象
    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        // Inflating against the parent without attaching it lets the row take the parent's layout
        // params.
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_reward_history_pop, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemView = holder.itemView
        val tv = itemView.findViewById<TextView>(R.id.tvRHP)
        val any = list!![position]
        if (any is FromDevice || any is GiftInfo) {
            if (any is FromDevice) {
                tv.text = any.text

            }
            if (any is GiftInfo) {
                tv.text = any.text
            }
            // && binds tighter than ||, so this reads (type 0 and gift position matches) or (type
            // 1 and device position matches). For example, with type 1 and device position 2, only
            // row 2 is highlighted.
            if (selectType == 0 && selectGiftPosition == position || selectType == 1 && selectDevicePosition == position) {
                tv.setTextColor(Color.parseColor("#4567EB"))
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.setColor(ColorStateList.valueOf(Color.parseColor("#99DAE1FB")))
                // 10dp converted to pixels for the corner radius.
                val radius: Float = Util.dip2px(context, 10f).toFloat()
                if (position == 0) {
                    if (list!!.size == 1) {
                        drawable.cornerRadius = radius
                    } else {
                        // The pairs are x/y radii for the top-left, top-right, bottom-right and
                        // bottom-left corners, so only the top corners are rounded.
                        drawable.cornerRadii = floatArrayOf(
                            radius, radius,
                            radius, radius,
                            0f, 0f,
                            0f, 0f
                        )
                    }
                } else if (position == list!!.size - 1) {
                    drawable.cornerRadii = floatArrayOf(
                        0f, 0f,
                        0f, 0f,
                        radius, radius,
                        radius, radius
                    )
                } else {
                    // Middle rows get square corners.
                    drawable.cornerRadius = 0f
                }
                tv.background = drawable
            } else {
                tv.setTextColor(Color.parseColor("#666666"))
                // A transparent colour clears any earlier highlight.
                tv.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Swaps the list reference without notifying the adapter.
     */
    fun setData(list: ArrayList<Any>) {
        this.list = list
    }

    /**
     * 设置选中类型
     *
     * @param selectType  0礼物 1打赏对象
     * @param selectGiftPosition 选中的礼物position
     * @param selectDevicePosition 选中的设备position
     */
    fun setSelectType(
        selectType: Int,
        selectGiftPosition: Int = this.selectGiftPosition,
        selectDevicePosition: Int = this.selectDevicePosition
    ) {
        // Positions that are left out keep their earlier values through the defaults, so a caller
        // can switch only the type.
        this.selectType = selectType
        this.selectGiftPosition = selectGiftPosition
        this.selectDevicePosition = selectDevicePosition
    }
}
