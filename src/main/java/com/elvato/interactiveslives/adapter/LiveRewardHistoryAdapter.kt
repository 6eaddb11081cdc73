/*
 * Lists gift-reward records, each showing the giver's avatar, name and time, plus a sentence that
 * names the gift and its count with the gift part colored. Each row picks its background from its
 * place in the list, so that together the rows form one rounded group.
 */
package com.elvato.interactiveslives.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.commonlib.commonutil.BitmapUtil
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.GiftUserCountX
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.rlv_item_reward_record.view.*

class LiveRewardHistoryAdapter(context: Context?, list: ArrayList<GiftUserCountX>?) : BaseRecyclerAdapter<GiftUserCountX>(context, list) {


    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_reward_record, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.apply {
            // Destructuring binds by the component order of GiftUserCountX, not by property name,
            // so reordering that class's properties silently mixes up these values.
            val (time, avatar, count, gift, name) = list!![position]
            BitmapUtil.setCircularImage(ivAvatar, avatar, R.mipmap.icon_default_avatar, false)
            tvRewardName.text = name
            val style = SpannableString("打赏了 $gift x$count").apply {
                // The span runs from the space after 打赏了 up to just before " x" and the count. For
                // example, gift 花 and count "5" give 打赏了 花 x5, of length 8, so the end is 8-1-2=5
                // and the color covers indices 3–4.
                setSpan(ForegroundColorSpan(Color.parseColor("#4567EB")), 3, this.length - count.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            tvRewardType.text = style
            tvRewardTime.text = time

            // A single item gets the all-rounded shape. Otherwise the first row rounds its top,
            // the last row rounds its bottom, and middle rows are plain white.
            if (position == 0) {
                if (list!!.size == 1) {
                    parentCon.setBackgroundResource(R.drawable.shape_conrners_10_white)

                } else {
                    parentCon.setBackgroundResource(R.drawable.shape_corners_top_10)
                }
            } else if (position == list!!.size - 1) {
                parentCon.setBackgroundResource(R.drawable.shape_corners_bottom_10)
            } else {
                parentCon.setBackgroundColor(Color.WHITE)
            }
        }
    }
}
