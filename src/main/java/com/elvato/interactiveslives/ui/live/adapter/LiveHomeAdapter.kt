/*
 * Binds live room rows for the BaseRecyclerAdapter list: title, lecturer, start time and room
 * number, plus a status decoration. The decoration comes from one showType that applies to every
 * row alike. The last row, or the only row, gets a background rounded at the bottom and no
 * divider, so the list reads as one card. setShowType only stores the value, so rows already shown
 * change only when they are bound again.
 */
package com.elvato.interactiveslives.ui.live.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveListData

/**
 * 直播间
 */
class LiveHomeAdapter(context: Context?, list: ArrayList<LiveListData>?) : BaseRecyclerAdapter<LiveListData>(context, list) {
    /**
     * 直播是否显示，1直播中，2直播未开始，3直播结束，4录播
     */
    private var showType = -1

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.rlv_live_home_list_item, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemView = holder.itemView
        // Views are recycled, so every bind first returns the divider and status views to their
        // default state. Otherwise views shown by an earlier bind would stay visible.
        itemView.findViewById<View>(R.id.vBottomLine).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvHuifang).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.ivLivePlaying).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvHomeLiveStatus).visibility = View.GONE
        // list must be non-null here, or the !! throws.
        val liveListData = list!![position]
        itemView.findViewById<TextView>(R.id.tvTitle).text = liveListData.title
        itemView.findViewById<TextView>(R.id.tvLecturer).text = "主讲人：" + liveListData.username
        itemView.findViewById<TextView>(R.id.tvStartTime).text = "开始时间：" + liveListData.start_time
        itemView.findViewById<TextView>(R.id.tvHomeNumber).text = "房间号：" + liveListData.home_num
        // Only 1 and 3 change the row. 1 shows the playing indicator and the status label, and 3
        // shows tvHuifang. Any other value, including the initial -1, keeps the defaults.
        when (showType) {
            1 -> {
                itemView.findViewById<ImageView>(R.id.ivLivePlaying).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvHomeLiveStatus).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvHomeLiveStatus).text = "直播中 "
                // context must be non-null, or the !! throws. Disk caching is turned off for this
                // local drawable.
                Glide.with(context!!)
                        .load(R.drawable.college_video_playing)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .into(itemView.findViewById(R.id.ivLivePlaying))
            }
            3 -> {
                itemView.findViewById<TextView>(R.id.tvHuifang).visibility = View.VISIBLE
            }
            else -> {
            }
        }
        // Example: with 3 items, positions 0 and 1 get a white background and keep the divider,
        // while position 2 gets the rounded bottom and no divider. With a single item, that item
        // is treated as the last one.
        if (!list.isNullOrEmpty() && list!!.size == 1) {
            itemView.findViewById<LinearLayout>(R.id.parentLiveLine).setBackgroundResource(R.drawable.shape_corners_bottom_5)
            itemView.findViewById<View>(R.id.vBottomLine).visibility = View.GONE
        } else if (list!!.size > 1) {
            if (position == list!!.size - 1) {
                itemView.findViewById<LinearLayout>(R.id.parentLiveLine).setBackgroundResource(R.drawable.shape_corners_bottom_5)
                itemView.findViewById<View>(R.id.vBottomLine).visibility = View.GONE
            } else {
                // Setting white here undoes the rounded background that a recycled view may have
                // kept from an earlier bind as the last row.
                itemView.findViewById<LinearLayout>(R.id.parentLiveLine).setBackgroundColor(Color.WHITE)
            }
        }
    }

    /**
     * 直播是否显示，1直播中，2直播未开始，3直播结束，4录播
     */
    fun setShowType(type: Int) {
        this.showType = type
    }
}
