/*
 * Displays team members in a RecyclerView, with each row showing the member's name, level, course
 * completion rate, avatar, VIP tag, remind button and pinned marker. The list is replaced through
 * refresh, extended through next, and reordered locally through stick. Row clicks go to
 * callSubMethod or open StudyConditionActivity. A long press offers pinning or unpinning and
 * reports the choice through callStickMethod, but the row only changes once stick is called.
 */
package com.elvato.commercialcollege.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.StudyConditionActivity
import com.elvato.commercialcollege.bean.MineServiceProviderDataDataX
import com.elvato.commercialcollege.view.OptionSelectWindow
import kotlinx.android.synthetic.main.item_my_team_layout.view.*

class MyTeamAdapter(val callStickMethod: (type: Int, teamId: Int) -> Unit,
                    val callSubMethod: (teamId: Int) -> Unit) : RecyclerView.Adapter<MyTeamAdapter.VH>() {
    private val mList by lazy {
        ArrayList<MineServiceProviderDataDataX>()
    }

    override fun getItemCount() = mList.size

    // Appends a page of members and notifies only the new range, e.g. 10 existing plus 5 new gives
    // inserts at positions 10 to 14.
    fun next(list: List<MineServiceProviderDataDataX>) {
        val curSize = mList.size
        mList.addAll(list)
        notifyItemRangeInserted(curSize, list.size)
    }

    override fun onBindViewHolder(p0: VH, p1: Int) {
        p0.setData()
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): VH {
        return VH(LayoutInflater.from(p0.context).inflate(R.layout.item_my_team_layout, p0, false))
    }

    // Replaces the whole list and redraws every row.
    fun refresh(list: List<MineServiceProviderDataDataX>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    // Toggles the pinned state of the first member whose user_id matches. Unpinning leaves the row
    // where it is. Pinning moves it to index 0, e.g. from 3 via notifyItemMoved(3, 0), then
    // rebinds it so the pin tag appears.
    fun stick(userId: Int) {
        mList.forEachIndexed { index, mineServiceProviderDataDataX ->
            if (mineServiceProviderDataDataX.user_id == userId) {
                if (mineServiceProviderDataDataX.is_top == 1) {
                    mineServiceProviderDataDataX.is_top = 0
                    notifyItemChanged(index)
                } else {
                    mineServiceProviderDataDataX.is_top = 1
                    mList.remove(mineServiceProviderDataDataX)
                    mList.add(0, mineServiceProviderDataDataX)
                    notifyItemMoved(index, 0)
                    notifyItemChanged(0)
                }
                // Returning here stops the iteration right after the list was modified, which
                // would otherwise break the ongoing forEachIndexed.
                return
            }
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        /**
         * Horizontal position of the last touch, used as the popup's x offset so it opens under
         * the finger.
         */
        private var mTouchX = 0

        init {
            itemView.apply {
                remindLayout.setOnClickListener(this@VH)
                imgRight.setOnClickListener(this@VH)
                setOnClickListener(this@VH)
                setOnLongClickListener(this@VH)
                setOnTouchListener { v, event ->
                    mTouchX = event.x.toInt()
                    // Returning false lets the click and long-click listeners still receive the
                    // event.
                    false
                }
            }
        }

        override fun onClick(v: View?) {
            // The row's current layoutPosition picks the member, so the lookup follows any moves
            // made by stick.
            val bean = mList[layoutPosition]
            when (v!!.id) {
                R.id.remindLayout -> {
                    callSubMethod(bean.user_id)
                }
                R.id.imgRight -> {
                }
                else -> {
                    StudyConditionActivity.open(v.context, bean.user_id)
                }
            }
        }

        override fun onLongClick(v: View?): Boolean {
            val member = mList[layoutPosition]
            val optionText = if (member.is_top == 1) "取消置顶" else "置顶"
            OptionSelectWindow(v!!.context, {
                // The code is read when the option is chosen: 2 asks to unpin a pinned member, 1
                // asks to pin.
                callStickMethod(if (member.is_top == 1) 2 else 1, member.user_id)
            }, optionText).showAsDropDown(itemView, mTouchX, 0)
            // Consuming the long press keeps onClick from also firing.
            return true
        }

        @SuppressLint("SetTextI18n")
        fun setData() {
            val member = mList[layoutPosition]
            itemView.apply {
                tvName.text = member.username ?: ""
                serviceLevelView.setLevel(member.user_type, member.retail_level, member.level_id, member.type)
                tvCount.text = "完课率：${member.accomplish_course_percentage}"
                BitmapUtil.setCircularBitmap(imgPhoto, member.headimg, R.mipmap.icon_default_avatar)

                //设置等级 适配
                val lp = serviceLevelView.layoutParams as ViewGroup.MarginLayoutParams
                // The VIP tag appears only when user_type is 1 and level_id is 2. The level view's
                // right margin is then removed, otherwise it keeps 13dp.
                if (member.user_type == 1 && member.level_id == 2) {
                    vipTag.visibility = View.VISIBLE
                    lp.rightMargin = 0
                } else {
                    vipTag.visibility = View.GONE
                    lp.rightMargin = Util.dip2px(context, 13f)
                }
                // Assigning the layout params again applies the changed margin.
                serviceLevelView.layoutParams = lp

                // Recycled rows keep their old visibility, so each flag sets both the shown and
                // the hidden state.
                if (member.is_show_remind == 1) {
                    remindLayout.visibility = View.VISIBLE
                } else {
                    remindLayout.visibility = View.GONE
                }

                if (member.is_top == 1) {
                    imgTag.visibility = View.VISIBLE
                } else {
                    imgTag.visibility = View.GONE
                }
            }
        }
    }
}
