package com.elvato.commercialcollege.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.VideoInfoChildren
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter

// 播放页下方的课程目录(横向/网格), 点击切换播放的小节
class VideoPlayDirAdapter(context: Context?, list: ArrayList<VideoInfoChildren>?) :
    BaseRecyclerAdapter<VideoInfoChildren>(context, list) {

    /**
     * 用户课程学习状态, 0 = 未购买/未学习, 此时只能看可试看的小节
     */
    private var userCourseLearnStatus: Int = -1

    override fun createItemView(parent: ViewGroup?, viewType: Int): View =
        LayoutInflater.from(context).inflate(R.layout.rlv_video_play_dir_item, parent, false)

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = list!![position]
        holder.itemView.findViewById<TextView>(R.id.tvDirTitle).text = data.title
        // 未购买时, 不可试看的小节(purview 3)显示锁
        holder.itemView.findViewById<ImageView>(R.id.ivDirLock).visibility =
            if (userCourseLearnStatus == 0 && data.purview == 3) View.VISIBLE else View.GONE
    }

    fun setUserCourseLearnStatus(userCourseLearnStatus: Int) {
        this.userCourseLearnStatus = userCourseLearnStatus
    }
}
