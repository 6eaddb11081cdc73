/*
 * Shows course chapters as groups and their lessons as children of an expandable list, in one of
 * two modes chosen by showAllCkx. In browse mode a lesson row shows a lock, trial label, duration
 * or learning progress; in cache mode it shows a tick box, file size and download controls. Tick
 * state lives on the beans (isChildSelect, isGroupSelect) and is mirrored in the running count
 * allLabel, which each tick change compares with the shared allLabelNum and reports through
 * OnSelectDownloadAll. Download buttons set the lesson record's status, call DownloadVideoManager
 * and then refresh the list. Every row is inflated anew on each call, so its click listeners
 * always capture that row's own bean and view.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.CollegeVideoPlayActivity
import com.elvato.commercialcollege.bean.VideoCatalogInfo
import com.elvato.commercialcollege.bean.VideoInfoChildren
import com.elvato.commercialcollege.ipresenter.OnSelectDownloadAll
import com.elvato.commercialcollege.script.log
import com.elvato.commercialcollege.script.stringForTime
import com.elvato.commercialcollege.util.DownloadVideoManager
import com.elvato.commercialcollege.view.DownloadProView

/**
 * childList is indexed in parallel with groupList, so childList[g] holds the lessons of chapter g;
 * userCourseLearnStatus 0 selects the purview-based labels and any other value selects the
 * learning-status labels.
 */
class VideoDirectoryAdapter(
    var context: Context, var groupList: ArrayList<VideoCatalogInfo>,
    var childList: ArrayList<ArrayList<VideoInfoChildren>>, var userCourseLearnStatus: Int
) : BaseExpandableListAdapter() {
    var showAllCkx = false //是否是缓存列表
    /**
     * Counts ticked lessons plus ticked chapters, so a single chapter of 3 lessons with everything
     * ticked gives 3 + 1 = 4; the tick handlers keep it in step and compare it with allLabelNum.
     */
    var allLabel = 0
    var isExam = false //是否是考试
    var examId = -1
    /**
     * Title of the extra last group that appears when CollegeVideoPlayActivity.isExam is true; it
     * is filled in by setExamValue.
     */
    var examName = ""

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList[groupPosition][childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The id is the lesson's index within its chapter, so the same ids repeat in every
        // chapter.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean,
        convertView: View?, parent: ViewGroup?
    ): View {
        val item = childList[groupPosition][childPosition]
        // convertView is never reused, so each call starts from the layout defaults and the
        // listeners set below belong to this fresh view only.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.video_drectory_child_item, parent, false)
        view.findViewById<TextView>(R.id.lTwoTitle).text = item.title
        // medias_type 1 is labelled as video and 2 as audio; any other value keeps the layout's
        // default text.
        if (item.medias_type == 1) {
            view.findViewById<TextView>(R.id.tvTipVideo).text = "视频"
        } else if (item.medias_type == 2) {
            view.findViewById<TextView>(R.id.tvTipVideo).text = "音频"
        }
        // Colours and background are set on every row before the branches below, which only change
        // the tip text, its colour and the visibility of the lock and tip.
        view.findViewById<DownloadProView>(R.id.downloadPro).setGaryBgColor("#EBECF1")
        view.findViewById<TextView>(R.id.tvTipVideo)
            .setTextColor(context.resources.getColor(R.color.text_color_1))
        view.findViewById<TextView>(R.id.tvTipVideo)
            .setBackgroundResource(R.drawable.shape_college_all_class_gary_bg)
        view.findViewById<TextView>(R.id.lTwoTitle)
            .setTextColor(context.resources.getColor(R.color.zhi20_v2_color_5))
        // Status 0 picks the label from the lesson's purview; any other status picks it from the
        // lesson's own play status.
        when (userCourseLearnStatus) {
            0 -> {
                // A purview other than 1, 2 or 3 leaves the lock and tip views as the layout
                // defines them.
                when (item.purview) {
                    3 -> { // 锁定
                        view.findViewById<ImageView>(R.id.ivLockView).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.ivLockView)
                            .setImageResource(R.drawable.college_item_class_lock)
                        view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.GONE
                    }
                    2 -> { // 试听或可试看
                        if (item.medias_type == 1) {
                            view.findViewById<TextView>(R.id.tvStatusTip).text = "可试看"
                        } else if (item.medias_type == 2) {
                            view.findViewById<TextView>(R.id.tvStatusTip).text = "可试听"
                        }
                        view.findViewById<TextView>(R.id.tvStatusTip)
                            .setTextColor(context.resources.getColor(R.color.zhi20_v2_color_3))
                        view.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.VISIBLE
                    }
                    // With a course price above zero, purview 1 lessons still get the trial label;
                    // with a free course they show their length instead.
                    1 -> {
                        if (CollegeVideoPlayActivity.classPrice > 0) {
                            if (item.medias_type == 1) {
                                view.findViewById<TextView>(R.id.tvStatusTip).text = "可试看"
                            } else if (item.medias_type == 2) {
                                view.findViewById<TextView>(R.id.tvStatusTip).text = "可试听"
                            }
                            view.findViewById<TextView>(R.id.tvStatusTip)
                                .setTextColor(context.resources.getColor(R.color.zhi20_v2_color_3))
                        } else {
                            // time_length is taken as seconds and scaled to milliseconds for
                            // stringForTime, e.g. 90 becomes 90000.
                            view.findViewById<TextView>(R.id.tvStatusTip).text =
                                stringForTime(item.time_length.toLong() * 1000)
                            view.findViewById<TextView>(R.id.tvStatusTip)
                                .setTextColor(context.resources.getColor(R.color.zhi20_v2_color_5))
                        }
                        view.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                when (item.status) {
                    2 -> { // 已播放
                        view.findViewById<TextView>(R.id.tvStatusTip).text = "已学习"
                        view.findViewById<TextView>(R.id.tvStatusTip)
                            .setTextColor(Color.parseColor("#38D37A"))
                    }
                    1 -> { // 播放了一部分
                        view.findViewById<TextView>(R.id.tvStatusTip).text =
                            "观看至" + item.percent + "%"
                        view.findViewById<TextView>(R.id.tvStatusTip)
                            .setTextColor(context.resources.getColor(R.color.zhi20_v2_color_5))
                    }
                    0 -> { // 未播放
                        view.findViewById<TextView>(R.id.tvStatusTip).text =
                            stringForTime(item.time_length.toLong() * 1000)
                        view.findViewById<TextView>(R.id.tvStatusTip)
                            .setTextColor(context.resources.getColor(R.color.zhi20_v2_color_5))
                    }
                }
                view.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.VISIBLE
            }
        }
        // This runs after the status branches, so in cache mode the size text replaces whatever
        // they set, e.g. size 12 shows "12M".
        if (showAllCkx) {
            view.findViewById<TextView>(R.id.tvStatusTip).text = item.size.toString() + "M"
            view.findViewById<TextView>(R.id.tvStatusTip)
                .setTextColor(context.resources.getColor(R.color.zhi20_v2_color_5))
            view.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.VISIBLE
        }

        // The tick box and the media-type label are shown in opposite modes: the tick only in
        // cache mode, the type label only outside it.
        view.findViewById<ImageView>(R.id.ivChildSelect)
            .setVisibility(if (showAllCkx) View.VISIBLE else View.GONE)
        view.findViewById<TextView>(R.id.tvTipVideo)
            .setVisibility(if (!showAllCkx) View.VISIBLE else View.GONE)

        if (showAllCkx) {
            // task and fileInfoById both read the same record; the progress view gets its sweep
            // angle from downloadPro whenever a record exists.
            val task = item.videoMediaInfoDb
            val fileInfoById = item.videoMediaInfoDb
            if (fileInfoById != null) {
                val downloadPro = fileInfoById.downloadPro
                view.findViewById<DownloadProView>(R.id.downloadPro).setSweepAngle(downloadPro)
            }
            if (task != null) {
                // completed shows the done icon and the "已缓存" text; downloading and preparing show
                // progress with pause and cancel; pause shows progress with start and cancel. Any
                // other status leaves the views as set above.
                when (task.downloadStatus) {
                    DownloadVideoManager.completed -> {
                        view.findViewById<ImageView>(R.id.ivChildSelect).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.VISIBLE

                        view.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tvDCancel).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tvStatusTip).text = "已缓存"
                        view.findViewById<TextView>(R.id.tvStatusTip)
                            .setTextColor(Color.parseColor("#38D37A"))
                    }
                    DownloadVideoManager.downloading -> {
                        view.findViewById<ImageView>(R.id.ivChildSelect).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.GONE

                        view.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvDCancel).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvDPause).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                    }
                    DownloadVideoManager.preparing -> {
                        view.findViewById<ImageView>(R.id.ivChildSelect).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.GONE

                        view.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvDCancel).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvDPause).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                    }

                    DownloadVideoManager.pause -> {
                        view.findViewById<ImageView>(R.id.ivChildSelect).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.GONE

                        view.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvDCancel).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tvDStart).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                    }
                }
            } else {
                // With no download record the row falls back to the size text and hides every
                // download control.
                view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.VISIBLE

                view.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvDCancel).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvStatusTip).text = item.size.toString() + "M"
                view.findViewById<TextView>(R.id.tvStatusTip)
                    .setTextColor(context.resources.getColor(R.color.zhi20_v2_color_5))
                view.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.VISIBLE
            }
        } else {
            // Browse mode hides the tick, the done icon and all download controls regardless of
            // any record.
            view.findViewById<ImageView>(R.id.ivChildSelect).visibility = View.GONE
            view.findViewById<ImageView>(R.id.ivDownloadOk).visibility = View.GONE

            view.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvDCancel).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE
        }

        // The tick image follows isChildSelect in both modes, even though it is only visible in
        // cache mode.
        view.findViewById<ImageView>(R.id.ivChildSelect)
            .setBackgroundResource(if (item.isChildSelect) R.mipmap.zhi_v2_select else R.mipmap.zhi_v2_unselect)
        if (showAllCkx) {
            // Row clicks toggle the tick only in cache mode. Unticking a lesson also unticks its
            // chapter and takes that chapter's one off allLabel; ticking the last unticked lesson
            // ticks the chapter and adds one. E.g. in a 3-lesson chapter with 2 ticked, ticking
            // the third sets num to 3, which equals children.size, so allLabel rises by 2 in
            // total.
            view.setOnClickListener {
                item.isChildSelect = !item.isChildSelect
                allLabel = if (item.isChildSelect) allLabel + 1 else allLabel - 1
                if (!item.isChildSelect) {
                    if (groupList[groupPosition].isGroupSelect) {
                        groupList[groupPosition].isGroupSelect = false
                        allLabel--
                    }
                } else {
                    var num = 0
                    // The ticks are counted over childList[groupPosition] but compared with
                    // groupList[groupPosition].children.size, so the two lists must hold the same
                    // number of lessons for the chapter tick to be set.
                    for (i in childList[groupPosition]) {
                        if (i.isChildSelect) num++
                    }
                    if (num == groupList[groupPosition].children.size) {
                        if (!groupList[groupPosition].isGroupSelect) {
                            groupList[groupPosition].isGroupSelect = true
                            allLabel++
                        }
                    }
                }
                // Invalidating rebuilds every row, so the chapter tick image changes along with
                // the lesson's.
                notifyDataSetInvalidated()
                val selectDownloadAll1 = selectDownloadAll
                if (selectDownloadAll1 != null) {
                    // Reports true only when the running count equals the shared total, meaning
                    // every lesson and chapter is ticked.
                    selectDownloadAll1.onSelectDownloadStatus(allLabel == allLabelNum)
                }
                log("2---------------------$allLabel----------$allLabelNum")
            }
        }

        // Start shows pause, cancel and progress on this view at once, marks the record as
        // preparing, resumes it through DownloadVideoManager.carryOnDownload, then refreshes so
        // the row is redrawn from that status.
        view.findViewById<TextView>(R.id.tvDStart).setOnClickListener {
            view.findViewById<TextView>(R.id.tvDPause).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvDCancel).visibility = View.VISIBLE
            view.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.VISIBLE
            val task = item.videoMediaInfoDb
            if (task != null) {
                task.downloadStatus = DownloadVideoManager.preparing
                DownloadVideoManager.carryOnDownload(task, context)
            }

            notifyDataSetChanged()
        }

        // Pause swaps pause for start on this view, marks the record paused and hands it to
        // DownloadVideoManager.pauseDownload before refreshing.
        view.findViewById<TextView>(R.id.tvDPause).setOnClickListener {
            view.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvDStart).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvDCancel).visibility = View.VISIBLE
            view.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.VISIBLE
            val task = item.videoMediaInfoDb
            if (task != null) {
                task.downloadStatus = DownloadVideoManager.pause
                DownloadVideoManager.pauseDownload(context, task)
            }
            notifyDataSetChanged()
        }

        // Cancel hides every download control, shows the tick box and the size again, and then
        // cancels the download through DownloadVideoManager.
        view.findViewById<TextView>(R.id.tvDCancel).setOnClickListener {
            view.findViewById<TextView>(R.id.tvDPause).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvDStart).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvDCancel).visibility = View.GONE
            view.findViewById<DownloadProView>(R.id.downloadPro).visibility = View.GONE

            view.findViewById<ImageView>(R.id.ivChildSelect).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvStatusTip).text = item.size.toString() + "M"
            view.findViewById<TextView>(R.id.tvStatusTip)
                .setTextColor(context.resources.getColor(R.color.zhi20_v2_color_5))
            view.findViewById<ImageView>(R.id.ivLockView).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvStatusTip).visibility = View.VISIBLE

            val task = item.videoMediaInfoDb
            if (task != null) {
                // The record is marked paused before DownloadVideoManager.cancelDownload receives
                // it.
                task.downloadStatus = DownloadVideoManager.pause
                DownloadVideoManager.cancelDownload(context, task)
            }

            if (item.isChildSelect) {
                allLabel--
                if (groupList[groupPosition].isGroupSelect) {
                    groupList[groupPosition].isGroupSelect = false
                    allLabel--
                }
            }
            item.isChildSelect = false
            // Clearing the record sends the rebuilt row to the no-record branch, which shows the
            // size again. Unticking here lowers allLabel and clears the group tick as well.
            item.videoMediaInfoDb = null
            notifyDataSetChanged()
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Counts come from childList alone, independent of the group count below.
        return childList[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groupList[groupPosition]
    }

    override fun getGroupCount(): Int {
        // With an exam, one group is added after the chapters, e.g. 4 chapters give 5 groups and
        // index 4 is the exam row.
        return if (CollegeVideoPlayActivity.isExam) groupList.size + 1 else groupList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.video_drectory_group_item, parent, false)
        // The last group in exam mode shows only examName: its arrow is hidden and it gets no tick
        // listener.
        if (CollegeVideoPlayActivity.isExam && groupPosition == groupCount - 1) {
            view.findViewById<ImageView>(R.id.ivDirTip).visibility = View.GONE
            view.findViewById<TextView>(R.id.lOneTitle).text = examName
        } else {
            view.findViewById<ImageView>(R.id.ivDirTip).visibility = View.VISIBLE
            // An expanded chapter gets the fold arrow and a tinted background; a collapsed one
            // gets the expand arrow and white.
            if (isExpanded) {
                view.findViewById<ImageView>(R.id.ivDirTip)
                    .setBackgroundResource(R.drawable.college_list_fold)
                view.setBackgroundResource(R.color.zhi20_v2_color_z_28)
            } else {
                view.findViewById<ImageView>(R.id.ivDirTip)
                    .setBackgroundResource(R.drawable.college_list_expend)
                view.setBackgroundResource(R.color.white)
            }
            view.findViewById<TextView>(R.id.lOneTitle).text = groupList[groupPosition].title
            view.findViewById<ImageView>(R.id.ivGroupSelect)
                .setVisibility(if (showAllCkx) View.VISIBLE else View.GONE)
            view.findViewById<ImageView>(R.id.ivGroupSelect)
                .setBackgroundResource(if (groupList[groupPosition].isGroupSelect) R.mipmap.zhi_v2_select else R.mipmap.zhi_v2_unselect)
            // A chapter tick adds or removes one for the chapter itself and one for each lesson
            // whose tick actually changes, so the count is never double-counted. E.g. ticking a
            // chapter of 3 lessons with 1 already ticked adds 1 + 2 = 3.
            view.findViewById<ImageView>(R.id.ivGroupSelect).setOnClickListener {
                groupList[groupPosition].isGroupSelect = !groupList[groupPosition].isGroupSelect
                allLabel =
                    if (groupList[groupPosition].isGroupSelect) allLabel + 1 else allLabel - 1
                if (groupList[groupPosition].isGroupSelect) {
                    for (it1 in groupList[groupPosition].children) {
                        if (!it1.isChildSelect) allLabel++
                        it1.isChildSelect = true
                    }
                } else {
                    for (it2 in groupList[groupPosition].children) {
                        if (it2.isChildSelect) allLabel--
                        it2.isChildSelect = false
                    }
                }
                // Invalidating redraws the lesson rows so their tick images follow the chapter.
                notifyDataSetInvalidated()
                log("1---------------------$allLabel----------$allLabelNum")
                val selectDownloadAll1 = selectDownloadAll
                if (selectDownloadAll1 != null) {
                    selectDownloadAll1.onSelectDownloadStatus(allLabel == allLabelNum)
                }
            }
        }

        return view
    }

    override fun hasStableIds(): Boolean {
        // Ids are positions, so an item's id is the index it is shown at.
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Stays null until setSelectDownloadAll is called; the tick handlers skip the report while it
     * is null.
     */
    private var selectDownloadAll: OnSelectDownloadAll? = null
    var allSelect = false

    fun setSelectDownloadAll(selectDownloadAll: OnSelectDownloadAll) {
        this.selectDownloadAll = selectDownloadAll
    }

    /**
     * The stored name appears in the exam group the next time the list is drawn.
     */
    fun setExamValue(mExamId: Int, mExamName: String) {
        examId = mExamId
        examName = mExamName
    }

    companion object {
        /**
         * Expected value of allLabel when every lesson and chapter is ticked; it lives in the
         * companion, so every adapter instance shares it, and nothing in this class assigns it.
         */
        var allLabelNum = 0
    }
}
