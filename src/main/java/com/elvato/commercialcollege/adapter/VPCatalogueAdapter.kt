/*
 * Binds a video catalogue list: each row shows a title, a status text and a lock or playing icon,
 * and in download mode either a selection check box or download progress with cancel, pause and
 * start buttons. Values stored by the setters (playing id, download mode, learn status, price)
 * decide which branch the binding takes. itemClick toggles per-row selection in download mode,
 * keeps a running count and reports through OnSelectDownloadAll whether every row is selected. The
 * shared flag showAllDownload is then read back at bind time. The download buttons first change
 * their own row's visibility and then forward the tapped button view and position to
 * mOnItemClickListener.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.VideoInfoChildren
import com.elvato.commercialcollege.ipresenter.OnSelectDownloadAll
import com.elvato.commercialcollege.script.stringForTime
import com.elvato.commercialcollege.util.DownloadVideoManager
import com.elvato.commercialcollege.view.DownloadProView

// 视频目录
class VPCatalogueAdapter(context: Context?, list: ArrayList<VideoInfoChildren>?) :
    BaseRecyclerAdapter<VideoInfoChildren>(context, list) {
    /**
     * Read only when userCourseLearnStatus is 0 and courseType is 1: a price above 0 shows the
     * trial label, while 0 or less shows the video duration.
     */
    private var classPrice: Float = 0F

    /**
     * Only the value 0 takes the course-type branch in binding. Any other value, including this
     * default of -1, shows the status derived from learnStatus.
     */
    private var userCourseLearnStatus: Int = -1
    /**
     * Compared with each row's mediaId during binding. The matching row gets the highlight colour
     * and the animated playing icon instead of a status text.
     */
    private var playingId: Int = -1 // 正在播放视频id
    private var showDownload: Boolean = false // 下载可用，展示选择框
    /**
     * Running count of selected rows. itemClick raises or lowers it, and every bind overwrites it
     * with either the list size or 0, depending on showAllDownload.
     */
    private var selectDownload: Int = 0
    private var selectDownloadAll: OnSelectDownloadAll? = null

    companion object {
        /**
         * Lives in the companion object, so every instance of this adapter shares it. itemClick on
         * any instance changes how all instances bind their rows.
         */
        var showAllDownload: Boolean = false // 下载可用，全选下载
    }

    override fun createItemView(parent: ViewGroup?, viewType: Int): View =
        LayoutInflater.from(context).inflate(R.layout.rlv_video_play_catalogue_item, parent, false)

    /**
     * Returns true only in download mode, after flipping the row's isChildSelect and its check
     * icon. Example: with 3 rows and 2 already selected, tapping the third raises the count to 3,
     * which equals the size, so true is reported to the listener.
     */
    override fun itemClick(itemView: View, position: Int): Boolean {
        return if (showDownload) {
            if (list!![position].isChildSelect) {
                itemView.findViewById<ImageView>(R.id.ivCheck)
                    .setImageResource(R.drawable.college_check_un_download)
                selectDownload--
                list!![position].isChildSelect = false
            } else {
                itemView.findViewById<ImageView>(R.id.ivCheck).setImageResource(R.mipmap.zhi_v2_select)
                selectDownload++
                list!![position].isChildSelect = true
            }
            // Reported on every toggle, so deselecting one row of a fully selected list sends
            // false.
            showAllDownload = if (selectDownload == list!!.size) true else false
            selectDownloadAll?.onSelectDownloadStatus(showAllDownload)
            true
        } else false
    }

    /**
     * Binding runs in stages: title and playing or status state first, then download-mode
     * overrides, then the select-all state, and finally fresh button listeners for this position.
     */
    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Positional destructuring relies on the component order of VideoInfoChildren. Reordering
        // that class's properties would silently bind the wrong fields here.
        var (_, mediaId, _, trialType, watchProgress, _, learnStatus, courseType, videoLength, title, size, _, _, _, videoMediaInfo) = list!![position]
        val itemView = holder.itemView

        itemView.findViewById<TextView>(R.id.tvDTitle).text = title

        if (playingId == mediaId) { // 这是一个正在播放的视频
            itemView.findViewById<TextView>(R.id.tvDTitle)
                .setTextColor(context!!.resources.getColor(R.color.zhi20_v2_color_3))
            itemView.findViewById<ImageView>(R.id.ivLockView).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
            // The !! throws if the adapter was built with a null context.
            context!!.let {
                Glide.with(it).load(R.drawable.college_video_playing)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop()
                    .into(itemView.findViewById(R.id.ivLockView))
            }
            itemView.findViewById<TextView>(R.id.tvDCancel).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tvDTitle)
                .setTextColor(context!!.resources.getColor(R.color.zhi20_v2_color_1))

            // Course type picks the display: 1 depends on price, 2 always shows the trial label,
            // and 3 shows the lock icon. Other values change no view in this block. The same holds
            // for trialType values other than 1 or 2, which leave the status text as it was.
            if (userCourseLearnStatus == 0) {
                when (courseType) {
                    1 -> {
                        if (classPrice > 0) {
                            // 显示可试看、可试听筛选
                            when (trialType) {
                                1 -> itemView.findViewById<TextView>(R.id.tvStatus).text = "可试看"
                                2 -> itemView.findViewById<TextView>(R.id.tvStatus).text = "可试听"
                            }
                            itemView.findViewById<TextView>(R.id.tvStatus)
                                .setTextColor(context!!.resources.getColor(R.color.zhi20_v2_color_3))
                        } else {
                            // videoLength is scaled by 1000 as a Long before formatting. For
                            // example, 125 becomes 125000L, and the multiplication cannot overflow
                            // Int.
                            itemView.findViewById<TextView>(R.id.tvStatus).text =
                                stringForTime(videoLength * 1000L)
                            itemView.findViewById<TextView>(R.id.tvStatus)
                                .setTextColor(context!!.resources.getColor(R.color.zhi20_v2_color_5))
                        }
                        itemView.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                    }
                    2 -> {
                        // 显示可试看、可试听筛选
                        when (trialType) {
                            1 -> itemView.findViewById<TextView>(R.id.tvStatus).text = "可试看"
                            2 -> itemView.findViewById<TextView>(R.id.tvStatus).text = "可试听"
                        }
                        itemView.findViewById<TextView>(R.id.tvStatus)
                            .setTextColor(context!!.resources.getColor(R.color.zhi20_v2_color_3))
                        itemView.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                    }
                    3 -> {
                        itemView.findViewById<ImageView>(R.id.ivLockView).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.ivLockView)
                            .setImageResource(R.drawable.college_item_class_lock)
                        itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
                    }
                }
            } else {
                // Other learnStatus values leave the text and colour unchanged, but the lines
                // after the when still show the status text.
                when (learnStatus) {
                    //学习状态（0=未学习，1=学习中，2=已学习）
                    0 -> {
                        itemView.findViewById<TextView>(R.id.tvStatus).text =
                            stringForTime(videoLength * 1000L)
                        itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(
                            context!!.resources.getColor(
                                R.color.zhi20_v2_color_5
                            )
                        )
                    }
                    1 -> {
                        // A watchProgress of 40 renders as "观看至40%".
                        itemView.findViewById<TextView>(R.id.tvStatus).text =
                            "观看至${watchProgress}%"
                        itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(
                            context!!.resources.getColor(
                                R.color.zhi20_v2_color_5
                            )
                        )
                    }
                    2 -> {
                        itemView.findViewById<TextView>(R.id.tvStatus).text = "已学习"
                        itemView.findViewById<TextView>(R.id.tvStatus)
                            .setTextColor(Color.parseColor("#38D37A"))
                    }
                }
                itemView.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
            }

            // tvDStart is hidden only on this non-playing path; the playing path hides only cancel
            // and pause.
            itemView.findViewById<TextView>(R.id.tvDCancel).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE

        }

        // Provisional visibility; the download branch below may hide the check box again for rows
        // that have download info.
        itemView.findViewById<ImageView>(R.id.ivCheck).visibility =
            if (showDownload) View.VISIBLE else View.GONE

        // Download mode always hides the lock or playing icon, whichever branch above showed it.
        if (showDownload) { //视频下载模式
            itemView.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
            // A non-null videoMediaInfo means the row already has a download record. Its
            // downloadStatus chooses between completed, paused, and any other value, which is
            // treated as downloading.
            if (videoMediaInfo != null) { // 有下载信息
                // The progress view receives downloadPro as given, with no scaling here.
                itemView.findViewById<DownloadProView>(R.id.downloadPro)
                    .setSweepAngle(videoMediaInfo.downloadPro)
                itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ivCheck).visibility = View.GONE

                if (videoMediaInfo.downloadStatus == DownloadVideoManager.completed) {
                    //当前Item下载完成
                    itemView.findViewById<TextView>(R.id.tvStatus).text = "已缓存"
                    itemView.findViewById<TextView>(R.id.tvStatus)
                        .setTextColor(Color.parseColor("#38D37A"))
                    itemView.findViewById<TextView>(R.id.tvDCancel).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
                    // Sets the check icon, but the check box is hidden a few lines below.
                    itemView.findViewById<ImageView>(R.id.ivCheck)
                        .setImageResource(R.drawable.iconyixuexi)
                    itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.ivCheck).visibility = View.GONE
                    itemView.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.VISIBLE
                } else {
                    // A paused row shows cancel and start and hides pause, so resuming goes
                    // through tvDStart.
                    if (videoMediaInfo.downloadStatus == DownloadVideoManager.pause) { //当前Item下载暂停
                        itemView.findViewById<DownloadProView>(R.id.downloadPro).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tvDCancel).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tvDStart).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.GONE
                    } else {  // 下载中...
                        itemView.findViewById<DownloadProView>(R.id.downloadPro).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvDCancel).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvDPause).visibility = View.VISIBLE

                        itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.ivCheck).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.GONE
                    }
                }
            } else { // 没有下载信息 可选
                // A row with no download record is selectable and shows its size with an M suffix,
                // e.g. 12.5 becomes "12.5M".
                itemView.findViewById<TextView>(R.id.tvStatus).text = "${size}M"
                itemView.findViewById<TextView>(R.id.tvStatus)
                    .setTextColor(context!!.resources.getColor(R.color.zhi20_v2_color_5))
                itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.ivCheck).visibility = View.VISIBLE

                itemView.findViewById<TextView>(R.id.tvDCancel).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
                itemView.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.GONE

            }

        } else {
            // Outside download mode, every download control is hidden, whatever state the row was
            // in before.
            itemView.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvDCancel).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
            itemView.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.ivCheck).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.GONE
        }

        // Runs on every bind, so selection is re-derived from the shared flag each time. For
        // example, with the flag false, a row selected through itemClick is cleared when it is
        // rebound, and the count drops to 0.
        if (showAllDownload) {
            // Rows that already have download info are not marked selected, yet the count is still
            // set to the full list size.
            if (videoMediaInfo == null) {
                list!![position].isChildSelect = true
                itemView.findViewById<ImageView>(R.id.ivCheck).setImageResource(R.mipmap.zhi_v2_select)
            }
            // Overwritten on each bound row, not accumulated.
            selectDownload = list!!.size
        } else {
            list!![position].isChildSelect = false
            itemView.findViewById<ImageView>(R.id.ivCheck)
                .setImageResource(R.drawable.college_check_un_download)
            selectDownload = 0
        }

        // Captured so the cancel listener restores the size text from this bind.
        val sizeText = size
        // 取消下载
        itemView.findViewById<TextView>(R.id.tvDCancel).setOnClickListener {
            // Listeners are replaced on every bind and capture this bind's position. Cancel resets
            // the row to its no-record look before the tapped cancel view and position are
            // forwarded.
            itemView.findViewById<TextView>(R.id.tvDCancel).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.ivCheck).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvStatus).text = "${sizeText}M"
            itemView.findViewById<TextView>(R.id.tvStatus)
                .setTextColor(context!!.resources.getColor(R.color.zhi20_v2_color_5))

            mOnItemClickListener?.onItemClick(
                itemView.findViewById<TextView>(R.id.tvDCancel),
                position
            )
        }
        // 开始或恢复下载
        itemView.findViewById<TextView>(R.id.tvDStart).setOnClickListener {
            // Start swaps itself for pause and shows cancel, mirroring the downloading layout,
            // then forwards the start view.
            itemView.findViewById<TextView>(R.id.tvDCancel).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvDPause).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE
            mOnItemClickListener?.onItemClick(
                itemView.findViewById<TextView>(R.id.tvDStart),
                position
            )
        }

        // 暂停下载
        itemView.findViewById<TextView>(R.id.tvDPause).setOnClickListener {
            // Pause swaps itself for start, matching the paused layout, then forwards the pause
            // view.
            itemView.findViewById<TextView>(R.id.tvDCancel).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvDStart).visibility = View.VISIBLE
            mOnItemClickListener?.onItemClick(
                itemView.findViewById<TextView>(R.id.tvDPause),
                position
            )
        }
    }

    /**
     * Stores the id only; rows show the change the next time they are bound.
     */
    fun setPlayingId(playingId: Int) {
        this.playingId = playingId
    }

    /**
     * Stores the mode only; it takes effect in the next binding pass and in itemClick.
     */
    fun setShowDownload(showDownload: Boolean) {
        this.showDownload = showDownload
    }

    /**
     * Receives the all-selected status from itemClick; with no listener set, the status is still
     * computed but not reported.
     */
    fun setSelectDownloadAll(selectDownloadAll: OnSelectDownloadAll) {
        this.selectDownloadAll = selectDownloadAll
    }

    /**
     * Only 0 switches binding to the course-type display, and only on the next bind.
     */
    fun setUserCourseLearnStatus(userCourseLearnStatus: Int) {
        this.userCourseLearnStatus = userCourseLearnStatus
    }

    /**
     * Consulted for courseType 1 rows when userCourseLearnStatus is 0, on the next bind.
     */
    fun setClassPrice(classPrice: Float) {
        this.classPrice = classPrice
    }

}
