/*
 * Binds live room search results into rows with title, lecturer, start time and room number. A
 * status marker is chosen separately for each row from its own zhibo_status. refresh replaces the
 * whole list with a single result, so after it the list shows exactly one row.
 */
package com.elvato.interactiveslives.ui.live.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveSearchData

class LiveSearchAdapter(context: Context?, list: ArrayList<LiveSearchData>?) : BaseRecyclerAdapter<LiveSearchData>(context, list) {
    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_search_live_item, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemView = holder.itemView
        // list must be non-null, or the !! throws.
        val liveSearchData = list!![position]
        itemView.findViewById<TextView>(R.id.tvTitle).text = liveSearchData.title
        itemView.findViewById<TextView>(R.id.tvLecturer).text = "主讲人：" + liveSearchData.username
        itemView.findViewById<TextView>(R.id.tvStartTime).text = "开始时间:" + liveSearchData.start_time
        itemView.findViewById<TextView>(R.id.tvHomeNumber).text = "房间号:" + liveSearchData.home_num
        // Hide every status view and reset the label color before the switch. A recycled row may
        // still show labels from an earlier bind, and one that was status 3 may still have the
        // other label color.
        itemView.findViewById<ImageView>(R.id.ivLivePlaying).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvHuifang).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvLiveStatus).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvLiveStatus).setTextColor(Color.parseColor("#4567EB"))
        // 1 shows the playing indicator and the label in the color set just above. 3 shows the
        // label in a different color. 4 shows tvHuifang. Any other value leaves them all hidden.
        when (liveSearchData.zhibo_status) {
            1 -> {
                itemView.findViewById<ImageView>(R.id.ivLivePlaying).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvLiveStatus).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvLiveStatus).text = "直播中"
                // context must be non-null, or the !! throws.
                Glide.with(context!!)
                        .load(R.drawable.college_video_playing)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .into(itemView.findViewById(R.id.ivLivePlaying))
            }
            3 -> {
                itemView.findViewById<TextView>(R.id.tvLiveStatus).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvLiveStatus).text = "直播结束"
                itemView.findViewById<TextView>(R.id.tvLiveStatus).setTextColor(Color.parseColor("#999999"))
            }
            4 ->                 //录播
                itemView.findViewById<TextView>(R.id.tvHuifang).visibility = View.VISIBLE
            else -> {
            }
        }
    }

    /**
     * Clears all earlier rows and shows only this one. list must be non-null.
     */
    fun refresh(liveSearchData: LiveSearchData) {
        list!!.clear()
        list!!.add(liveSearchData)
        notifyDataSetChanged()
    }
}
